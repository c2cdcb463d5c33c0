/*
 * ButterKnife binder that finds the required lv_settings view in the source, casts it into the
 * fragment's lvSettings field, and clears that field on unbind; a missing view makes the lookup
 * fail.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SafeSettingsFragment$$ViewBinder<T extends SafeSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_settings, "field 'lvSettings'");
    target.lvSettings = finder.castView(view, R.id.lv_settings, "field 'lvSettings'");
  }

  @Override public void unbind(T target) {
    target.lvSettings = null;
  }
}
