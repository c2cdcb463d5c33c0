/*
 * Binds MyServiceActivity's two row layouts to its fields and routes their debounced clicks to
 * onOrder and onServiceOrder. Both ids are required, so a layout missing either one fails inside
 * bind.
 */
package com.calmeto.bpu.es.salary.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class MyServiceActivity$$ViewBinder<T extends MyServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onOrder'");
    target.llMyOrder = finder.castView(view, R.id.ll_my_order, "field 'llMyOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_service_order, "field 'llMyServiceOrder' and method 'onServiceOrder'");
    target.llMyServiceOrder = finder.castView(view, R.id.ll_my_service_order, "field 'llMyServiceOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onServiceOrder();
        }
      });
  }

  /**
   * Clears only the two field references; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.llMyOrder = null;
    target.llMyServiceOrder = null;
  }
}
