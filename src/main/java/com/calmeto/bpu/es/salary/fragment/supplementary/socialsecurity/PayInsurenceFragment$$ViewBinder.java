/*
 * Connects the pay-insurance fragment to its layout. bind looks up six required views by id, casts
 * them into the fragment's fields, and attaches click listeners to five more views that forward to
 * fragment methods. unbind clears only the six view fields. The fragment's onDestroyView reaches
 * unbind through ButterKnife.unbind.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.socialsecurity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

/**
 * ButterKnife finds this binder by the fragment's class name followed by $$ViewBinder.
 */
public class PayInsurenceFragment$$ViewBinder<T extends PayInsurenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // findRequiredView fails when the id is missing from the layout and uses the quoted text in
    // its error; castView then casts the view to the field's declared type.
    target.etAccountProperties = finder.castView((View) finder.findRequiredView(source, R.id.et_account_properties, "field 'etAccountProperties'"), R.id.et_account_properties, "field 'etAccountProperties'");

    target.etAddressPayInsurence = finder.castView((View) finder.findRequiredView(source, R.id.et_address_pay_insurence, "field 'etAddressPayInsurence'"), R.id.et_address_pay_insurence, "field 'etAddressPayInsurence'");

    target.etBaseInsurence = finder.castView((View) finder.findRequiredView(source, R.id.et_base_insurence, "field 'etBaseInsurence'"), R.id.et_base_insurence, "field 'etBaseInsurence'");

    target.cbFirstMonth = finder.castView((View) finder.findRequiredView(source, R.id.cb_first_month, "field 'cbFirstMonth'"), R.id.cb_first_month, "field 'cbFirstMonth'");

    target.cbSecondMonth = finder.castView((View) finder.findRequiredView(source, R.id.cb_second_month, "field 'cbSecondMonth'"), R.id.cb_second_month, "field 'cbSecondMonth'");

    target.cbThirdMonth = finder.castView((View) finder.findRequiredView(source, R.id.cb_third_month, "field 'cbThirdMonth'"), R.id.cb_third_month, "field 'cbThirdMonth'");

    ((View) finder.findRequiredView(source, R.id.btn_insurence_lowest, "method 'setInsurenceBase'")).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap runs the
      // handler once.
      @Override
      public void doClick(View view) {
        target.setInsurenceBase();
      }});

    ((View) finder.findRequiredView(source, R.id.tv_protocol, "method 'checkDocuments'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkDocuments();
      }});

    ((View) finder.findRequiredView(source, R.id.btn_submit_order, "method 'onSubmit'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmit();
      }});

    ((View) finder.findRequiredView(source, R.id.Ll_pay_address, "method 'onAddressSos'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Only this handler is passed the clicked view.
        target.onAddressSos(view);
      }});

    ((View) finder.findRequiredView(source, R.id.Ll_account_properties, "method 'onChooseProperty'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChooseProperty();
      }});


  }

  @Override
  public void unbind(T target) {

    // Nulling the fields lets the destroyed view hierarchy be released; the click listeners remain
    // on the views.
    target.etAccountProperties = null;

    target.etAddressPayInsurence = null;

    target.etBaseInsurence = null;

    target.cbFirstMonth = null;

    target.cbSecondMonth = null;

    target.cbThirdMonth = null;


  }
}
