package com.calmeto.bpu.es.salary.fragment.message;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Turns a pull-to-refresh gesture into a call to refreshEmptyView on the SuspendMessageFragment it
 * holds, reloading with the empty-state spinner; instances are built only through create.
 */
final class SuspendMessageNoneRefresh implements OnRefreshListener {
  private final SuspendMessageFragment fragment;

  private SuspendMessageNoneRefresh(SuspendMessageFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(SuspendMessageFragment fragment) {
    return new SuspendMessageNoneRefresh(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshEmptyView();
  }
}
