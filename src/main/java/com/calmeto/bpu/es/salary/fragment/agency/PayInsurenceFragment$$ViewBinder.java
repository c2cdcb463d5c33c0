/*
 * Attaches the views of a PayInsurenceFragment's layout to its 23 fields and wires nine clickable
 * views to the fragment's handler methods. bind looks up each id inside source and casts the view
 * to the field's declared type. Where a view also drives a method, bind attaches a debouncing
 * click listener that calls that method on target. unbind nulls the same 23 fields. The quoted
 * descriptions name the field, and the method where there is one, so that a missing or mistyped
 * view can be identified in the error.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class PayInsurenceFragment$$ViewBinder<T extends PayInsurenceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in the order written. The first id that cannot be found or cast stops
   * binding, which leaves the fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account_properties, "field 'etAccountProperties'");
    target.etAccountProperties = finder.castView(view, R.id.et_account_properties, "field 'etAccountProperties'");
    // The listener goes on the Ll_account_properties view rather than on et_account_properties, so
    // onChooseProperty fires for clicks on that view.
    view = finder.findRequiredView(source, R.id.Ll_account_properties, "field 'LlAccountProperties' and method 'onChooseProperty'");
    target.LlAccountProperties = finder.castView(view, R.id.Ll_account_properties, "field 'LlAccountProperties'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onChooseProperty();
        }
      });
    view = finder.findRequiredView(source, R.id.et_address_pay_insurence, "field 'etAddressPayInsurence'");
    target.etAddressPayInsurence = finder.castView(view, R.id.et_address_pay_insurence, "field 'etAddressPayInsurence'");
    // onAddressSos is passed the clicked view p0, as is onBeginYearPicker further down. The other
    // handlers here take no argument.
    view = finder.findRequiredView(source, R.id.Ll_pay_address, "field 'LlPayAddress' and method 'onAddressSos'");
    target.LlPayAddress = finder.castView(view, R.id.Ll_pay_address, "field 'LlPayAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAddressSos(p0);
        }
      });
    // textView2 is bound as a field only, with no handler.
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    // onclick runs only through this click listener, so it is called when the view is clicked, not
    // when its state is changed from code. The same holds for onclickhouse below.
    view = finder.findRequiredView(source, R.id.cb_insurence, "field 'cbInsurence' and method 'onclick'");
    target.cbInsurence = finder.castView(view, R.id.cb_insurence, "field 'cbInsurence'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick();
        }
      });
    view = finder.findRequiredView(source, R.id.cb_house_fund, "field 'cbHouseFund' and method 'onclickhouse'");
    target.cbHouseFund = finder.castView(view, R.id.cb_house_fund, "field 'cbHouseFund'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclickhouse();
        }
      });
    view = finder.findRequiredView(source, R.id.et_base_insurence, "field 'etBaseInsurence'");
    target.etBaseInsurence = finder.castView(view, R.id.et_base_insurence, "field 'etBaseInsurence'");
    // The two "lowest" buttons are paired with the two base fields: this one calls
    // setInsurenceBase, beside et_base_insurence, and btn_house_fund_lowest calls
    // setHouseFundBase, beside et_base_house_fund.
    view = finder.findRequiredView(source, R.id.btn_insurence_lowest, "field 'btnInsurenceLowest' and method 'setInsurenceBase'");
    target.btnInsurenceLowest = finder.castView(view, R.id.btn_insurence_lowest, "field 'btnInsurenceLowest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setInsurenceBase();
        }
      });
    // RlInsurece and RLHouseFund are bound as fields only, with no click handler.
    view = finder.findRequiredView(source, R.id.Rl_insurece, "field 'RlInsurece'");
    target.RlInsurece = finder.castView(view, R.id.Rl_insurece, "field 'RlInsurece'");
    view = finder.findRequiredView(source, R.id.et_base_house_fund, "field 'etBaseHouseFund'");
    target.etBaseHouseFund = finder.castView(view, R.id.et_base_house_fund, "field 'etBaseHouseFund'");
    view = finder.findRequiredView(source, R.id.btn_house_fund_lowest, "field 'btnHouseFundLowest' and method 'setHouseFundBase'");
    target.btnHouseFundLowest = finder.castView(view, R.id.btn_house_fund_lowest, "field 'btnHouseFundLowest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setHouseFundBase();
        }
      });
    view = finder.findRequiredView(source, R.id.RL_house_fund, "field 'RLHouseFund'");
    target.RLHouseFund = finder.castView(view, R.id.RL_house_fund, "field 'RLHouseFund'");
    view = finder.findRequiredView(source, R.id.et_pay_type, "field 'etPayType'");
    target.etPayType = finder.castView(view, R.id.et_pay_type, "field 'etPayType'");
    // LlPayType calls onclick1, while the et_pay_type field above it gets no listener of its own.
    view = finder.findRequiredView(source, R.id.Ll_pay_type, "field 'LlPayType' and method 'onclick1'");
    target.LlPayType = finder.castView(view, R.id.Ll_pay_type, "field 'LlPayType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick1();
        }
      });
    view = finder.findRequiredView(source, R.id.et_begin_year, "field 'etBeginYear'");
    target.etBeginYear = finder.castView(view, R.id.et_begin_year, "field 'etBeginYear'");
    // tvNotice sits between the begin-year field and its clickable view in lookup order, but it is
    // bound as a field only.
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.Ll_begin_year, "field 'LlBeginYear' and method 'onBeginYearPicker'");
    target.LlBeginYear = finder.castView(view, R.id.Ll_begin_year, "field 'LlBeginYear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBeginYearPicker(p0);
        }
      });
    // etEndYear has no clickable view or picker wired here, unlike etBeginYear.
    view = finder.findRequiredView(source, R.id.et_end_year, "field 'etEndYear'");
    target.etEndYear = finder.castView(view, R.id.et_end_year, "field 'etEndYear'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // The id btn_submit_order is also used by OrderFragment's binder. There is no clash, because
    // each binder searches only within its own source view.
    view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onSubmit'");
    target.btnSubmitOrder = finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.et_residence_properties, "field 'etResidenceProperties'");
    target.etResidenceProperties = finder.castView(view, R.id.et_residence_properties, "field 'etResidenceProperties'");
    // LlResidenceProperties is the only Ll view bound here without a click handler.
    view = finder.findRequiredView(source, R.id.Ll_residence_properties, "field 'LlResidenceProperties'");
    target.LlResidenceProperties = finder.castView(view, R.id.Ll_residence_properties, "field 'LlResidenceProperties'");
  }

  /**
   * Nulls every field that bind set. The listeners attached in bind stay on their views and still
   * hold target through their captured reference.
   */
  @Override public void unbind(T target) {
    target.etAccountProperties = null;
    target.LlAccountProperties = null;
    target.etAddressPayInsurence = null;
    target.LlPayAddress = null;
    target.textView2 = null;
    target.cbInsurence = null;
    target.cbHouseFund = null;
    target.etBaseInsurence = null;
    target.btnInsurenceLowest = null;
    target.RlInsurece = null;
    target.etBaseHouseFund = null;
    target.btnHouseFundLowest = null;
    target.RLHouseFund = null;
    target.etPayType = null;
    target.LlPayType = null;
    target.etBeginYear = null;
    target.tvNotice = null;
    target.LlBeginYear = null;
    target.etEndYear = null;
    target.etRemark = null;
    target.btnSubmitOrder = null;
    target.etResidenceProperties = null;
    target.LlResidenceProperties = null;
  }
}
