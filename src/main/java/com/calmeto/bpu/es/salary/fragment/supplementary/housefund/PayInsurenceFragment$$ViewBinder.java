/*
 * Connects the views of the PayInsurenceFragment layout to that fragment's fields and click
 * handlers, and detaches the fields again on unbind. bind looks up each required view by id in
 * source and casts it to the field's widget type. It attaches DebouncingOnClickListener instances
 * that forward taps to the fragment's methods, and some views act as both a field and a click
 * target. unbind clears only the seven field references.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.housefund;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

/**
 * The type parameter lets this binder also serve subclasses of PayInsurenceFragment, since it
 * touches only the fields and methods they inherit.
 */
public class PayInsurenceFragment$$ViewBinder<T extends PayInsurenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every view that needs both a field and a listener, so a single lookup supplies
    // both the cast and the click target.
    View view;
    target.etAccountProperties = (TextView) finder.castView(finder.findRequiredView(source, R.id.et_account_properties, "field 'etAccountProperties'"), R.id.et_account_properties, "field 'etAccountProperties'");
    target.etAddressPayInsurence = (TextView) finder.castView(finder.findRequiredView(source, R.id.et_address_pay_insurence, "field 'etAddressPayInsurence'"), R.id.et_address_pay_insurence, "field 'etAddressPayInsurence'");
    target.etBaseInsurence = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_base_insurence, "field 'etBaseInsurence'"), R.id.et_base_insurence, "field 'etBaseInsurence'");
    target.cbHaveToPayMonth = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.cb_have_to_pay_month, "field 'cbHaveToPayMonth'"), R.id.cb_have_to_pay_month, "field 'cbHaveToPayMonth'");
    // The description names both the field and the method, so a failed lookup reports every use of
    // the missing id.
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'ivFresh' and method 'getMonths'");
    target.ivFresh = (ImageView) finder.castView(view, R.id.iv_refresh, "field 'ivFresh'");
    // The debouncing listener ignores a tap that comes before the previous one has finished on the
    // main thread, so a double tap calls getMonths once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMonths();
      }
    });
    target.tvCountNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_count_num, "field 'tvCountNum'"), R.id.tv_count_num, "field 'tvCountNum'");
    view = finder.findRequiredView(source, R.id.Ll_account_properties, "field 'llAccountProperties' and method 'onChooseProperty'");
    target.llAccountProperties = (LinearLayout) finder.castView(view, R.id.Ll_account_properties, "field 'llAccountProperties'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseProperty();
      }
    });
    // Views used only as click targets are looked up, given a listener and never stored on target,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_insurence_lowest, "method 'setInsurenceBase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInsurenceBase();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_introduce, "method 'onIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntroduce();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_month, "method 'selectMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonth();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit_order, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'checkDocuments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkDocuments();
      }
    });
    // This is the only handler here that passes the clicked view on to the fragment method.
    view = finder.findRequiredView(source, R.id.Ll_pay_address, "method 'onAddressSos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressSos(p0);
      }
    });
  }

  /**
   * Only views stored in fields are nulled, which releases the fragment's hold on the view tree
   * when it is torn down.
   */
  @Override
  public void unbind(T target) {
    target.etAccountProperties = null;
    target.etAddressPayInsurence = null;
    target.etBaseInsurence = null;
    target.cbHaveToPayMonth = null;
    target.ivFresh = null;
    target.tvCountNum = null;
    target.llAccountProperties = null;
  }
}
