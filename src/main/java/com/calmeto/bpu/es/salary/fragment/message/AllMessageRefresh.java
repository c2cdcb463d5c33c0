/*
 * Turns a pull-to-refresh gesture into a call to refreshList on the AllMesageFragment it holds;
 * instances are built only through create.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class AllMessageRefresh implements OnRefreshListener {
  private final AllMesageFragment fragment;

  private AllMessageRefresh(AllMesageFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(AllMesageFragment fragment) {
    return new AllMessageRefresh(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshList();
  }
}
