/*
 * ButterKnife binder for BaseInfoAcitivty. bind finds the required container view, throwing if it
 * is absent, and casts it into the target field; unbind clears that field.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class BaseInfoAcitivty$$ViewBinder<T extends com.calmeto.bpu.es.salary.ui.BaseInfoAcitivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
  }
}
