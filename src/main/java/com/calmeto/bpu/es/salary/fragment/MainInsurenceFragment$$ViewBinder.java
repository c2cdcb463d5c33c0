/*
 * Looks up five views in MainInsurenceFragment's layout, stores them in its fields, and sets
 * debounced click listeners that call four navigation methods. The query, pay and repay views are
 * both stored and clickable, the icon and name views are only stored, and the apply-medical view
 * is only clickable. unbind nulls exactly the five stored fields.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class MainInsurenceFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.MainInsurenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener. The description names both, so a missing
    // id reports every binding that depends on it.
    view = finder.findRequiredView(source, R.id.ll_query, "field 'llQuery' and method 'onQuery'");
    target.llQuery = finder.castView(view, R.id.ll_query, "field 'llQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQuery();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPay();
      }
    });
    // ivIcon and tvName are stored without listeners.
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_repay, "field 'llRepay' and method 'onRepay'");
    target.llRepay = finder.castView(view, R.id.ll_repay, "field 'llRepay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRepay();
      }
    });
    // Method-only binding: no field is assigned, so unbind has nothing to reset for this view.
    view = finder.findRequiredView(source, R.id.ll_apply_medical, "method 'onApplyMedical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onApplyMedical();
      }
    });
  }

  /**
   * Clears the fields in the order bind set them, so the fragment drops the views when its view is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.llQuery = null;
    target.llPay = null;
    target.ivIcon = null;
    target.tvName = null;
    target.llRepay = null;
  }
}
