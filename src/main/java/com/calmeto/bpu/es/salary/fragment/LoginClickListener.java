/*
 * Click listener bound to one LoginFragment that forwards each click, with its view, to
 * onFindPwdClick; instances come only from create.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
  private final LoginFragment fragment;

  private LoginClickListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(LoginFragment fragment) {
    return new LoginClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onFindPwdClick(view);
  }
}
