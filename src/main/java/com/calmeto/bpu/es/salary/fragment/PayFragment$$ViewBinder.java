/*
 * Wires the pay fragment's layout to its fields. bind looks up each view by resource ID inside the
 * given source, casts it to the field's type, stores it on the target and hooks the confirm
 * button's click to onSurePay. unbind clears the same eleven fields. bind has to run before the
 * fragment reads any of these fields.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class PayFragment$$ViewBinder<T extends PayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the ID is not
    // found in the source. A layout missing any of these views therefore breaks binding at once
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rb_company, "field 'rbCompany'");
    target.rbCompany = finder.castView(view, R.id.rb_company, "field 'rbCompany'");
    // One view serves both a field and a click method, so the description names both.
    view = finder.findRequiredView(source, R.id.btn_sure_pay, "field 'btnSurePay' and method 'onSurePay'");
    target.btnSurePay = finder.castView(view, R.id.btn_sure_pay, "field 'btnSurePay'");
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables clicks, so a fast double tap reaches onSurePay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSurePay();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_showamount, "field 'tvShowAmount'");
    target.tvShowAmount = finder.castView(view, R.id.tv_showamount, "field 'tvShowAmount'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.pay_time, "field 'payTime'");
    target.payTime = finder.castView(view, R.id.pay_time, "field 'payTime'");
    view = finder.findRequiredView(source, R.id.tb_pay_service, "field 'tbPayService'");
    target.tbPayService = finder.castView(view, R.id.tb_pay_service, "field 'tbPayService'");
    view = finder.findRequiredView(source, R.id.Rbt_yeepay_way, "field 'RbtYeepayWay'");
    target.RbtYeepayWay = finder.castView(view, R.id.Rbt_yeepay_way, "field 'RbtYeepayWay'");
    view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    target.viewStep = finder.castView(view, R.id.view_step, "field 'viewStep'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_month, "field 'tvPaymoneyMonth'");
    target.tvPaymoneyMonth = finder.castView(view, R.id.tv_paymoney_month, "field 'tvPaymoneyMonth'");
    view = finder.findRequiredView(source, R.id.tv_Service_money, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tv_Service_money, "field 'tvServiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_discountAmount, "field 'tvDiscountAmount'");
    target.tvDiscountAmount = finder.castView(view, R.id.tv_discountAmount, "field 'tvDiscountAmount'");
  }

  /**
   * Only the fields are cleared; the click listener set on the button in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.rbCompany = null;
    target.btnSurePay = null;
    target.tvShowAmount = null;
    target.tvServiceType = null;
    target.payTime = null;
    target.tbPayService = null;
    target.RbtYeepayWay = null;
    target.viewStep = null;
    target.tvPaymoneyMonth = null;
    target.tvServiceMoney = null;
    target.tvDiscountAmount = null;
  }
}
