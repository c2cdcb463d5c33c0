/*
 * Editor-action listener that passes each IME action from a text field to the given
 * LoginFragment's handleEditorAction and returns its result, which tells the TextView whether the
 * action was consumed.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
  private final LoginFragment fragment;

  private LoginEditorActionListener(LoginFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(LoginFragment fragment) {
    return new LoginEditorActionListener(fragment);
  }

  @Override public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return fragment.handleEditorAction(view, actionId, event);
  }
}
