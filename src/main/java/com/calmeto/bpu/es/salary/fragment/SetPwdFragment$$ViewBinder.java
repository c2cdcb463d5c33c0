/*
 * ButterKnife binder for SetPwdFragment: bind looks up four required views, casts them into the
 * fragment's fields, and wires btn_pwd to onShowPassword and btn_next to setPwd through debouncing
 * click listeners. unbind nulls the four fields but leaves the click listeners on the views. The
 * description strings only label the view in the error raised when a required view is missing.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class SetPwdFragment$$ViewBinder<T extends SetPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_new_loginid, "field 'inputNewLoginid'");
    target.inputNewLoginid = finder.castView(view, R.id.input_new_loginid, "field 'inputNewLoginid'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd' and method 'onShowPassword'");
    target.btnPwd = finder.castView(view, R.id.btn_pwd, "field 'btnPwd'");
    // DebouncingOnClickListener drops further clicks until the main thread runs its reset, so a
    // fast double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onShowPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setPwd'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // setPwd receives the clicked view, while onShowPassword takes no arguments.
        target.setPwd(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.inputNewLoginid = null;
    target.inputPassword = null;
    target.btnPwd = null;
    target.btnNext = null;
  }
}
