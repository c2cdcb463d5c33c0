/*
 * Connects BillsActivity's list view and empty-state layout to its fields through ButterKnife.
 * bind looks up each view by id, fails with the field description if the view is absent, and casts
 * it. unbind clears both fields so the activity no longer holds the views.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class BillsActivity$$ViewBinder<T extends com.calmeto.bpu.es.salary.ui.BillsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_orders, "field 'lvOrders'");
    target.lvOrders = finder.castView(view, R.id.lv_orders, "field 'lvOrders'");
    view = finder.findRequiredView(source, R.id.ll_no_orders, "field 'llNoOrders'");
    target.llNoOrders = finder.castView(view, R.id.ll_no_orders, "field 'llNoOrders'");
  }

  @Override public void unbind(T target) {
    target.lvOrders = null;
    target.llNoOrders = null;
  }
}
