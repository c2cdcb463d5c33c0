/*
 * ButterKnife binder for LoginFragment. It casts four required views into fields and attaches
 * debouncing click listeners that call onShowPassword, attemptLogin and register. A missing or
 * wrongly typed view fails at bind time, and each description string names the field or method it
 * serves.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_loginid, "field 'inputLoginid'");
    target.inputLoginid = finder.castView(view, R.id.input_loginid, "field 'inputLoginid'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
    // btn_pwd is both kept as a field and given a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd' and method 'onShowPassword'");
    target.btnPwd = finder.castView(view, R.id.btn_pwd, "field 'btnPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'attemptLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.attemptLogin();
      }
    });
    // link_forget is bound only as a field; LoginFragment attaches its click listener itself in
    // initViews.
    view = finder.findRequiredView(source, R.id.link_forget, "field 'linkForget'");
    target.linkForget = finder.castView(view, R.id.link_forget, "field 'linkForget'");
    view = finder.findRequiredView(source, R.id.link_signup, "method 'register'");
    // Of the handlers here, only register receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.inputLoginid = null;
    target.inputPassword = null;
    target.btnPwd = null;
    target.linkForget = null;
  }
}
