/*
 * Turns a swipe-to-refresh gesture into a call to the given activity's refreshMessages, holding
 * that activity for as long as the listener lives; instances come only from the static create
 * factory.
 */
package com.calmeto.bpu.es.salary.ui.message;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshMessagesListener implements SwipeRefreshLayout.OnRefreshListener {

  private final MyMessageActivity activity;

  private RefreshMessagesListener(MyMessageActivity activity) {
    this.activity = activity;
  }

  @Override public void onRefresh() {
    activity.refreshMessages();
  }

  public static SwipeRefreshLayout.OnRefreshListener create(MyMessageActivity activity) {
    return new RefreshMessagesListener(activity);
  }
}
