/*
 * Turns a swipe-to-refresh gesture into a call to the given activity's refreshData; instances come
 * only from the static create factory, since the constructor is private.
 */
package com.calmeto.bpu.es.salary.ui.message;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshDataListener implements SwipeRefreshLayout.OnRefreshListener {

  private final MyMessageActivity activity;

  private RefreshDataListener(MyMessageActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    activity.refreshData();
  }

  public static SwipeRefreshLayout.OnRefreshListener create(MyMessageActivity activity) {
    return new RefreshDataListener(activity);
  }
}
