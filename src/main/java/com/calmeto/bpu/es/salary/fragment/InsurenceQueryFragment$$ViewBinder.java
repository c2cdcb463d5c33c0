/*
 * Wires the views of InsurenceQueryFragment's layout to its fields and click methods, then clears
 * those fields again. bind looks up each id in source, casts the view into the matching field, and
 * attaches click listeners that call back into the fragment. unbind undoes only the field half.
 * bind needs the layout to exist already, and unbind belongs where the views go away, as in the
 * fragment's onDestroyView through ButterKnife.unbind.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class InsurenceQueryFragment$$ViewBinder<T extends InsurenceQueryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.input_id_num, "field 'inputIdNum'");
    target.inputIdNum = finder.castView(view, R.id.input_id_num, "field 'inputIdNum'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.cb_remember, "field 'cbRemember'");
    target.cbRemember = finder.castView(view, R.id.cb_remember, "field 'cbRemember'");
    view = finder.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onQuery'");
    target.btnQuery = finder.castView(view, R.id.btn_query, "field 'btnQuery'");
    // DebouncingOnClickListener suppresses a repeated click that arrives before the earlier one
    // has been handled, so one tap starts one query.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onQuery();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'protocol'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.protocol();
        }
      });
    view = finder.findRequiredView(source, R.id.rg_action, "field 'rgAction'");
    target.rgAction = finder.castView(view, R.id.rg_action, "field 'rgAction'");
    // This view and the two radio buttons below get only a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_test, "method 'toCaculater'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toCaculater();
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_regist, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // register and forget receive the clicked view, while the other handlers take no
          // argument.
          target.register(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_forget, "method 'forget'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.forget(p0);
        }
      });
  }

  /**
   * Listeners set in bind stay on the views; only the seven field references are cleared.
   */
  @Override public void unbind(T target) {
    target.inputIdNum = null;
    target.inputPassword = null;
    target.cbAgree = null;
    target.cbRemember = null;
    target.btnQuery = null;
    target.tvProtocol = null;
    target.rgAction = null;
  }
}
