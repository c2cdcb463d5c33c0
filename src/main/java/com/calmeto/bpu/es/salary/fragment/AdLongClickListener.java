/*
 * Shared, stateless long-click listener that reports every long press as handled, so the view's
 * default long-press behaviour does not run.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

final class AdLongClickListener implements View.OnLongClickListener {
  private static final AdLongClickListener INSTANCE = new AdLongClickListener();

  private AdLongClickListener() {
  }

  public static View.OnLongClickListener getInstance() {
    return INSTANCE;
  }

  @Override public boolean onLongClick(View view) {
    return true;
  }
}
