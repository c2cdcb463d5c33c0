/*
 * Pull-to-refresh listener that passes each refresh gesture to the CancelFragment given at
 * creation by calling its refreshNone; instances come only from the static create factory.
 */
package com.calmeto.bpu.es.salary.fragment.order.order;

import android.support.v4.widget.SwipeRefreshLayout;

final class CancelNoneRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final CancelFragment fragment;

  private CancelNoneRefreshListener(CancelFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(CancelFragment fragment) {
    return new CancelNoneRefreshListener(fragment);
  }

  @Override public void onRefresh() {
    fragment.refreshNone();
  }
}
