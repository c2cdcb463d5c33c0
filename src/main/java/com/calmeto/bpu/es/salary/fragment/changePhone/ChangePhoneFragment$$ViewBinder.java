/*
 * Binds the labels, the two phone inputs and the Next button of a ChangePhoneFragment from its
 * layout, and routes Next's click to onChangePhone. bind finds, casts and stores each view in
 * turn. unbind nulls all six fields after the view is destroyed.
 */
package com.calmeto.bpu.es.salary.fragment.changePhone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class ChangePhoneFragment$$ViewBinder<T extends ChangePhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id. Only
    // btn_next also gets a listener, because it is the only view bound to a method.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'tvErrorMessage'");
    target.tvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'tvErrorMessage'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.et_old_phone, "field 'etOldPhone'");
    target.etOldPhone = finder.castView(view, R.id.et_old_phone, "field 'etOldPhone'");
    view = finder.findRequiredView(source, R.id.et_new_phone, "field 'etNewPhone'");
    target.etNewPhone = finder.castView(view, R.id.et_new_phone, "field 'etNewPhone'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onChangePhone'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // Debounced, so a fast double tap on Next sends a single update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePhone();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the fragment does not hold views after onDestroyView.
    target.tvName = null;
    target.tvErrorMessage = null;
    target.tvId = null;
    target.etOldPhone = null;
    target.etNewPhone = null;
    target.btnNext = null;
  }
}
