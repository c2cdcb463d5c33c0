package com.calmeto.bpu.es.salary.fragment.message;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/**
 * Turns a pull-to-refresh gesture into a call to refreshList on the SuspendMessageFragment it
 * holds, reloading with the list's own spinner; instances are built only through create.
 */
final class SuspendMessageRefresh implements OnRefreshListener {
  private final SuspendMessageFragment fragment;

  private SuspendMessageRefresh(SuspendMessageFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(SuspendMessageFragment fragment) {
    return new SuspendMessageRefresh(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshList();
  }
}
