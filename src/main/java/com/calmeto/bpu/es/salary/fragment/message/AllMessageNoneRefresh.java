/*
 * Turns a pull-to-refresh gesture into a call to refreshNoneList on the AllMesageFragment it
 * holds; instances are built only through create.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class AllMessageNoneRefresh implements OnRefreshListener {
  private final AllMesageFragment fragment;

  private AllMessageNoneRefresh(AllMesageFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(AllMesageFragment fragment) {
    return new AllMessageNoneRefresh(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshNoneList();
  }
}
