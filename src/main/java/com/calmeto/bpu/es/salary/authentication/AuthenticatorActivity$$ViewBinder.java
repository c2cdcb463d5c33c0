/*
 * Wires the authenticator screen's views into the activity. bind finds the status text, the code
 * text and the switch button as required views and casts each into its field. It also attaches a
 * debouncing click listener to the button that calls the activity's onSwitch, which filters out
 * rapid repeated taps. unbind nulls the three fields.
 */
package com.calmeto.bpu.es.salary.authentication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class AuthenticatorActivity$$ViewBinder<T extends AuthenticatorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus'");
    target.tvAuthStatus = finder.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'");
    view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode'");
    target.tvAuthCode = finder.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'");
    view = finder.findRequiredView(source, R.id.btn_auth_switch, "field 'btnAuthSwitch' and method 'onSwitch'");
    target.btnAuthSwitch = finder.castView(view, R.id.btn_auth_switch, "field 'btnAuthSwitch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSwitch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAuthStatus = null;
    target.tvAuthCode = null;
    target.btnAuthSwitch = null;
  }
}
