package com.calmeto.bpu.es.salary.ui;

import android.view.View;

/**
 * Should never be created directly.
 */
final class ApplyHouseFundClickListener implements View.OnClickListener {
    private final ApplyHouseFundActivity activity;

    /**
     * Constructor
     * @param activity instance of ApplyHouseFundActivity
     */
    private ApplyHouseFundClickListener(final ApplyHouseFundActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Create OnClickListener
     * @param activity instance of ApplyHouseFundActivity
     * @return OnClickListener
     */
    public static View.OnClickListener create(final ApplyHouseFundActivity activity) {
        return new ApplyHouseFundClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        // Every click goes to onLoginClick with the clicked view, so the activity must tell apart
        // the views sharing this listener.
        activity.onLoginClick(v);
    }
}
