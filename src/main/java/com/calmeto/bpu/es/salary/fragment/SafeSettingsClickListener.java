/*
 * Click listener that routes a click to SafeSettingsFragment.finishActivity, which finishes the
 * host activity; SafeSettingsFragment.initView attaches it to the title bar's back button.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

final class SafeSettingsClickListener implements View.OnClickListener {
  private final SafeSettingsFragment fragment;

  private SafeSettingsClickListener(SafeSettingsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SafeSettingsFragment fragment) {
    return new SafeSettingsClickListener(fragment);
  }

  @Override public void onClick(View view) {
    fragment.finishActivity(view);
  }
}
