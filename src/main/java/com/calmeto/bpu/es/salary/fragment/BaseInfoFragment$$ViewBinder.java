/*
 * Connects a BaseInfoFragment's twelve EditText fields to the views with matching ids in a given
 * source. It also attaches click handlers on two buttons that forward to the fragment's
 * onPersonInfoEdit and onAccountInfoEdit methods. bind runs once per inflated view, and unbind
 * later nulls the twelve fields. The two buttons are not stored on the fragment, so unbind has
 * nothing to clear for them.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class BaseInfoFragment$$ViewBinder<T extends BaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws when no view with that id exists and
   * uses the description string in its message. castView then casts to the field's declared type,
   * so a layout whose view under that id is not an EditText fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_id, "field 'etId'");
    target.etId = finder.castView(view, R.id.et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_account_properties, "field 'etAccountProperties'");
    target.etAccountProperties = finder.castView(view, R.id.et_account_properties, "field 'etAccountProperties'");
    view = finder.findRequiredView(source, R.id.et_account_name, "field 'etAccountName'");
    target.etAccountName = finder.castView(view, R.id.et_account_name, "field 'etAccountName'");
    view = finder.findRequiredView(source, R.id.et_account_id, "field 'etAccountId'");
    target.etAccountId = finder.castView(view, R.id.et_account_id, "field 'etAccountId'");
    view = finder.findRequiredView(source, R.id.et_account_card, "field 'etAccountCard'");
    target.etAccountCard = finder.castView(view, R.id.et_account_card, "field 'etAccountCard'");
    view = finder.findRequiredView(source, R.id.et_account_bank_namel, "field 'etAccountBankNamel'");
    target.etAccountBankNamel = finder.castView(view, R.id.et_account_bank_namel, "field 'etAccountBankNamel'");
    view = finder.findRequiredView(source, R.id.et_account_brunch_bank_name, "field 'etAccountBrunchBankName'");
    target.etAccountBrunchBankName = finder.castView(view, R.id.et_account_brunch_bank_name, "field 'etAccountBrunchBankName'");
    view = finder.findRequiredView(source, R.id.et_account_bank_phone, "field 'etAccountBankPhone'");
    target.etAccountBankPhone = finder.castView(view, R.id.et_account_bank_phone, "field 'etAccountBankPhone'");
    // The local variable view is reused from here on to hold a button rather than a field's view,
    // and the button only gets a listener.
    view = finder.findRequiredView(source, R.id.btn_person_info, "method 'onPersonInfoEdit'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // processed, so a fast double tap toggles edit mode once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onPersonInfoEdit(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_account_info, "method 'onAccountInfoEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onAccountInfoEdit(v);
      }
    });
  }

  /**
   * Clears each field set in bind, in the same order; the button listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etId = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etAddress = null;
    target.etAccountProperties = null;
    target.etAccountName = null;
    target.etAccountId = null;
    target.etAccountCard = null;
    target.etAccountBankNamel = null;
    target.etAccountBrunchBankName = null;
    target.etAccountBankPhone = null;
  }
}
