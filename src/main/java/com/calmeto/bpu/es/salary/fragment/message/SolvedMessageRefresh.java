/*
 * Turns a pull-to-refresh gesture into a call to refreshList on the SolvedMessagesFragment it
 * holds; instances are built only through create.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class SolvedMessageRefresh implements OnRefreshListener {
  private final SolvedMessagesFragment fragment;

  private SolvedMessageRefresh(SolvedMessagesFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(SolvedMessagesFragment fragment) {
    return new SolvedMessageRefresh(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshList();
  }
}
