/*
 * Binds AccountSettingsFragment views: it assigns lv_settings to the package-visible lvSettings
 * field and routes btn_logout clicks to logout. Clicks pass through DebouncingOnClickListener,
 * which ignores repeat clicks until the main thread re-enables it. unbind clears only the field.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class AccountSettingsFragment$$ViewBinder<T extends AccountSettingsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_settings, "field 'lvSettings'");
    target.lvSettings = finder.castView(view, R.id.lv_settings, "field 'lvSettings'");
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvSettings = null;
  }
}
