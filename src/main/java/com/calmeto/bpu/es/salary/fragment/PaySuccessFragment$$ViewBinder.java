/*
 * Binds the success screen's amount text and complete button into the fragment, sends complete
 * clicks to onComplete and check-orders clicks to onCheckOrders, and clears the two fields on
 * unbind.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class PaySuccessFragment$$ViewBinder<T extends PaySuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onComplete();
      }
    });
    // The check-orders button is looked up only to attach its listener. No field holds it, so
    // unbind has nothing to clear for it, yet binding still fails if the layout lacks it.
    view = finder.findRequiredView(source, R.id.btn_check_orders, "method 'onCheckOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCheckOrders();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAmount = null;
    target.btnComplete = null;
  }
}
