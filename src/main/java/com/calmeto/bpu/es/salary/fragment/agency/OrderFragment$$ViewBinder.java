/*
 * Attaches the views of an OrderFragment's layout to that fragment's fields and makes the submit
 * button call onNext. OrderFragment calls bind from onCreateView and unbind from onDestroyView, so
 * the fields are usable only between those two calls. For each id, bind asks the finder for the
 * view inside source, then casts it to the field's declared type. The quoted description names the
 * member the view is for. That name appears in the error raised when the id is missing or the view
 * has the wrong type.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewStep is declared as a plain View, so it is assigned directly without a cast, unlike
    // every other field here.
    view = finder.findRequiredView(source, R.id.view_step, "field 'viewStep'");
    target.viewStep = view;
    view = finder.findRequiredView(source, R.id.tv_paymoney, "field 'tvPaymoney'");
    target.tvPaymoney = finder.castView(view, R.id.tv_paymoney, "field 'tvPaymoney'");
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
    // The description names both the field and onNext because this single view is stored in a
    // field and also drives the click handler.
    view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onNext'");
    target.btnSubmitOrder = finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onNext twice. The listener captures target, which is why bind declares it final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNext();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
  }

  /**
   * Clears each field that bind set, so the fragment keeps no references to views after its view
   * is destroyed. The click listener stays attached to the button view itself.
   */
  @Override public void unbind(T target) {
    target.viewStep = null;
    target.tvPaymoney = null;
    target.tvPaymoneyMonth = null;
    target.lvPayinfo = null;
    target.tvPaymoneyUser = null;
    target.tvPaymoneyCompay = null;
    target.layoutIsShow = null;
    target.tvServiceMoney = null;
    target.tvDiscountAmount = null;
    target.btnSubmitOrder = null;
    target.tvServiceType = null;
    target.tvMonth = null;
  }
}
