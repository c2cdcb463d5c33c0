/*
 * Click listener tied to one PayPwdFragment that passes every click, with the clicked view, to
 * that fragment's onFindPwdClick; instances are built through create.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

final class PayPwdClickListener implements View.OnClickListener {
  private final PayPwdFragment fragment;

  private PayPwdClickListener(PayPwdFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PayPwdFragment fragment) {
    return new PayPwdClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.onFindPwdClick(view);
  }
}
