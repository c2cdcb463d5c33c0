/*
 * Pull-to-refresh listener that passes each refresh gesture to the SolvedOrderFragment given at
 * creation by calling its refreshNone; instances come only from the static create factory.
 */
package com.calmeto.bpu.es.salary.fragment.order.order;

import android.support.v4.widget.SwipeRefreshLayout;

final class SolvedNoneRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final SolvedOrderFragment fragment;

  private SolvedNoneRefreshListener(SolvedOrderFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SolvedOrderFragment fragment) {
    return new SolvedNoneRefreshListener(fragment);
  }

  @Override public void onRefresh() {
    fragment.refreshNone();
  }
}
