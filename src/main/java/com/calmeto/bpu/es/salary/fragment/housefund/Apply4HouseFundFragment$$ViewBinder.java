/*
 * Looks up the application form's views by id, stores them in the fields of
 * Apply4HouseFundFragment, and sends taps on the submit button and the protocol text to
 * submitApply and checkDocuments. unbind clears the stored view fields again.
 */
package com.calmeto.bpu.es.salary.fragment.housefund;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class Apply4HouseFundFragment$$ViewBinder<T extends Apply4HouseFundFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, using the quoted description in its
    // message. castView then casts the view to the declared type of the field.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'tvErrorMessage'");
    target.tvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'tvErrorMessage'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_bak_phone, "field 'etBakPhone'");
    target.etBakPhone = finder.castView(view, R.id.et_bak_phone, "field 'etBakPhone'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitApply'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener ignores taps that come right after an accepted one, so a quick
    // double tap calls submitApply only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitApply();
      }
    });
    // tv_protocol is bound only for its click, so no field is stored for it.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'checkDocuments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkDocuments();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled; the click listeners remain set on the views.
    target.tvName = null;
    target.tvErrorMessage = null;
    target.tvId = null;
    target.etPhone = null;
    target.etBakPhone = null;
    target.btnSubmit = null;
  }
}
