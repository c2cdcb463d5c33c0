/*
 * Pull-to-refresh listener for the fragment's empty-state layout: each gesture calls
 * SuspendOrderFragment.refreshEmptyView, which reloads orders using that layout's spinner.
 */
package com.calmeto.bpu.es.salary.fragment.order.order;

import android.support.v4.widget.SwipeRefreshLayout;

final class SuspendNoneRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final SuspendOrderFragment fragment;

  private SuspendNoneRefreshListener(SuspendOrderFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SuspendOrderFragment fragment) {
    return new SuspendNoneRefreshListener(fragment);
  }

  @Override public void onRefresh() {
    fragment.refreshEmptyView();
  }
}
