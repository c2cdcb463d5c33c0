package com.calmeto.bpu.es.salary.ui;

import android.view.View;

/**
 * Should never be created directly.
 */
final class ChangePhoneClickListener implements View.OnClickListener {
    private final ChangePhoneActivity activity;

    /**
     * Constructor
     * @param activity instance of ChangePhoneActivity
     */
    private ChangePhoneClickListener(final ChangePhoneActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Create OnClickListener
     * @param activity instance of ChangePhoneActivity
     * @return OnClickListener
     */
    public static View.OnClickListener create(final ChangePhoneActivity activity) {
        return new ChangePhoneClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        // Every click goes to onLoginClick with the clicked view, so the activity must tell apart
        // the views sharing it.
        activity.onLoginClick(v);
    }
}
