/*
 * Sets debounced click listeners on four views in MainHouseFragment's layout, each calling one
 * navigation method on the fragment. No fields are assigned, so unbind has nothing to clear.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class MainHouseFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.MainHouseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names only the method because no field depends on this id. findRequiredView
    // throws with that text if ll_query is absent.
    view = finder.findRequiredView(source, R.id.ll_query, "method 'onQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQuery();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "method 'onPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repay, "method 'onRepay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRepay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pick, "method 'onPick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPick();
      }
    });
  }

  /**
   * Empty because bind stores no references on the target. The listeners are held by the views,
   * not by the fragment.
   */
  @Override public void unbind(T target) {
  }
}
