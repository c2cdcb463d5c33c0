/*
 * Pull-to-refresh listener that passes each refresh gesture to the AllOrderFragment given at
 * creation by calling its refreshNone; instances come only from the static create factory.
 */
package com.calmeto.bpu.es.salary.fragment.order.order;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllOrderNoneRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final AllOrderFragment fragment;

  private AllOrderNoneRefreshListener(AllOrderFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(AllOrderFragment fragment) {
    return new AllOrderNoneRefreshListener(fragment);
  }

  @Override public void onRefresh() {
    fragment.refreshNone();
  }
}
