/*
 * ButterKnife binder for ChargeFragment. It binds the amount field and the channel radio group,
 * and it routes clicks on the charge button to onCharge through a debouncing listener, which
 * swallows rapid repeat taps. A missing or wrongly typed view fails at bind time.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class ChargeFragment$$ViewBinder<T extends ChargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.rg_channel, "field 'rgChannel'");
    target.rgChannel = finder.castView(view, R.id.rg_channel, "field 'rgChannel'");
    view = finder.findRequiredView(source, R.id.btn_charge, "method 'onCharge'");
    // The button is not kept as a field; unbind below clears only the two fields, so this listener
    // stays attached to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCharge();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etAmount = null;
    target.rgChannel = null;
  }
}
