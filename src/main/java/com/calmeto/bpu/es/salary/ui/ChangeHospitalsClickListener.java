package com.calmeto.bpu.es.salary.ui;

import android.view.View;

/**
 * Should never be created directly.
 */
final class ChangeHospitalsClickListener implements View.OnClickListener {
    private final ChangeHospitalsActivity activity;

    /**
     * Constructor
     * @param activity instance of ChangeHospitalsActivity
     */
    private ChangeHospitalsClickListener(final ChangeHospitalsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Create OnClickListener
     * @param activity instance of ChangeHospitalsActivity
     * @return OnClickListener
     */
    public static View.OnClickListener create(final ChangeHospitalsActivity activity) {
        return new ChangeHospitalsClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        // Every click goes to onLoginClick with the clicked view, so the activity must tell apart
        // the views sharing this listener.
        activity.onLoginClick(v);
    }
}
