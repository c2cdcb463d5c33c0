/*
 * Generated ButterKnife binder that wires RegisterFragment's layout views into its package-visible
 * fields and click handlers. bind runs once per root view. Each id is fetched with
 * findRequiredView and cast to the field's declared type with castView. Where the fragment has a
 * handler, the view also gets a DebouncingOnClickListener that forwards the click. unbind nulls
 * the same fields so the fragment keeps no view references after teardown. The description strings
 * only feed the exceptions ButterKnife throws when an id is missing or has the wrong type.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_new_loginid, "field 'inputLoginid'");
    target.inputLoginid = finder.castView(view, R.id.input_new_loginid, "field 'inputLoginid'");
    view = finder.findRequiredView(source, R.id.input_new_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_new_password, "field 'inputPassword'");
    view = finder.findRequiredView(source, R.id.input_new_validate, "field 'inputValidate'");
    target.inputValidate = finder.castView(view, R.id.input_new_validate, "field 'inputValidate'");
    // This view serves both as the linkSignup field and as the trigger for attemptRegister, hence
    // the combined description. attemptRegister takes no View, so the clicked view p0 is not
    // passed on.
    view = finder.findRequiredView(source, R.id.link_new_signup, "field 'linkSignup' and method 'attemptRegister'");
    target.linkSignup = finder.castView(view, R.id.link_new_signup, "field 'linkSignup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.attemptRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.link_new_login, "field 'linkLogin' and method 'login'");
    target.linkLogin = finder.castView(view, R.id.link_new_login, "field 'linkLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // login, onSendMsg and checkServiceProtocol each receive the clicked view, matching their
        // View parameter.
        target.login(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_val, "field 'btnVal' and method 'onSendMsg'");
    target.btnVal = finder.castView(view, R.id.btn_val, "field 'btnVal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendMsg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_account_type, "field 'rgAccountType'");
    target.rgAccountType = finder.castView(view, R.id.rg_account_type, "field 'rgAccountType'");
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd' and method 'onShowPassword'");
    target.btnPwd = finder.castView(view, R.id.btn_pwd, "field 'btnPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    // tv_protocol gets only a click listener and no field, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'checkServiceProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkServiceProtocol(p0);
      }
    });
  }

  /**
   * Nulls only the fields; the click listeners set in bind stay on the views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.inputLoginid = null;
    target.inputPassword = null;
    target.inputValidate = null;
    target.linkSignup = null;
    target.linkLogin = null;
    target.btnVal = null;
    target.rgAccountType = null;
    target.btnPwd = null;
    target.cbAgree = null;
  }
}
