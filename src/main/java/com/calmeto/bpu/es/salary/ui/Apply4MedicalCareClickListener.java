package com.calmeto.bpu.es.salary.ui;

import android.view.View;

/**
 * Should never be created directly.
 */
final class Apply4MedicalCareClickListener implements View.OnClickListener {
    private final Apply4MedicalCareActivity activity;

    /**
     * Constructor
     * @param activity instance of Apply4MedicalCareActivity
     */
    private Apply4MedicalCareClickListener(final Apply4MedicalCareActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Create OnClickListener
     * @param activity instance of Apply4MedicalCareActivity
     * @return OnClickListener
     */
    public static View.OnClickListener create(final Apply4MedicalCareActivity activity) {
        return new Apply4MedicalCareClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        // Every click goes to onLoginClick with the clicked view, so the activity must tell apart
        // the views sharing this listener.
        activity.onLoginClick(v);
    }
}
