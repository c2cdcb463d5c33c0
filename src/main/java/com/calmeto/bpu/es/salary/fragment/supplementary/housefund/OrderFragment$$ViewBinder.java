/*
 * Connects OrderFragment's annotated fields to the views in its layout and wires the next button
 * to the fragment's onNext. bind finds each id in source, casts it where the field has a specific
 * type and stores it on target. unbind clears the same thirteen fields.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.housefund;

import android.view.View;

import com.calmeto.bpu.es.salary.R;

public class OrderFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.supplementary.housefund.OrderFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    // viewStep is stored as a plain View, so no cast is needed.
    target.viewStep = view;
    view = finder.findRequiredView(source, R.id.tv_paymoney, "field 'tvPaymoney'");
    // castView converts the found view to the field's declared type; findRequiredView fails with
    // the quoted description if the id is missing from the layout.
    target.tvPaymoney = finder.castView(view, R.id.tv_paymoney, "field 'tvPaymoney'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_month, "field 'tvPaymoneyMonth'");
    target.tvPaymoneyMonth = finder.castView(view, R.id.tv_paymoney_month, "field 'tvPaymoneyMonth'");
    view = finder.findRequiredView(source, R.id.lv_payinfo, "field 'lvPayinfo'");
    target.lvPayinfo = finder.castView(view, R.id.lv_payinfo, "field 'lvPayinfo'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_user, "field 'tvPaymoneyUser'");
    target.tvPaymoneyUser = finder.castView(view, R.id.tv_paymoney_user, "field 'tvPaymoneyUser'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_compay, "field 'tvPaymoneyCompay'");
    target.tvPaymoneyCompay = finder.castView(view, R.id.tv_paymoney_compay, "field 'tvPaymoneyCompay'");
    view = finder.findRequiredView(source, R.id.layout_isShow, "field 'layoutIsShow'");
    target.layoutIsShow = finder.castView(view, R.id.layout_isShow, "field 'layoutIsShow'");
    view = finder.findRequiredView(source, R.id.tv_Service_money, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tv_Service_money, "field 'tvServiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_discountAmount, "field 'tvDiscountAmount'");
    target.tvDiscountAmount = finder.castView(view, R.id.tv_discountAmount, "field 'tvDiscountAmount'");
    // Only btn_next gets a click listener; the debouncing listener drops a second tap that comes
    // right after the first, so a quick double tap runs onNext once.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNext();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    // Because each lookup throws on a missing id, the first missing view stops bind, and later
    // fields stay unassigned.
    view = finder.findRequiredView(source, R.id.pay_time, "field 'payTime'");
    target.payTime = finder.castView(view, R.id.pay_time, "field 'payTime'");
  }

  @Override
  public void unbind(T target) {
    target.viewStep = null;
    target.tvPaymoney = null;
    target.tvType = null;
    target.tvPaymoneyMonth = null;
    target.lvPayinfo = null;
    target.tvPaymoneyUser = null;
    target.tvPaymoneyCompay = null;
    target.layoutIsShow = null;
    target.tvServiceMoney = null;
    target.tvDiscountAmount = null;
    target.btnNext = null;
    target.tvServiceType = null;
    target.payTime = null;
  }
}
