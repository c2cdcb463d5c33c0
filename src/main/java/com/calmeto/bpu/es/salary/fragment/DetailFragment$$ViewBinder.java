/*
 * ButterKnife binder for DetailFragment. It binds the required llDetail container on bind and
 * clears it on unbind; a missing or wrongly typed view fails when binding.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class DetailFragment$$ViewBinder<T extends DetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
  }

  @Override public void unbind(T target) {
    target.llDetail = null;
  }
}
