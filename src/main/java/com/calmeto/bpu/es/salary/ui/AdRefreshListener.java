package com.calmeto.bpu.es.salary.ui;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Should never be created directly.
 */
final class AdRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ADActivity activity;

    /**
     * Constructor.
     * @param activity instance of ADActivity
     */
    private AdRefreshListener(final ADActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * create refresh listener
     * @param activity instance of ADActivity
     * @return refresh listener
     */
    public static SwipeRefreshLayout.OnRefreshListener create(final ADActivity activity) {
        // Each call returns a new listener bound to that activity.
        return new AdRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        // Each swipe-to-refresh gesture reloads the page. The spinner stays visible until
        // something calls setRefreshing(false).
        activity.reloadPage();
    }
}
