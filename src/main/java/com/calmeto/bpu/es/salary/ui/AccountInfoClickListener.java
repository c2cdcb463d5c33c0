package com.calmeto.bpu.es.salary.ui;

import android.view.View;

/**
 * Should never be created directly.
 */
final class AccountInfoClickListener implements View.OnClickListener {
    /**
     * Keeps a reference to the activity for as long as a view keeps this listener.
     */
    private final AccountInfoActivity activity;

    /**
     * Constructor
     * @param activity instance of AccountInfoActivity
     */
    private AccountInfoClickListener(final AccountInfoActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Create OnClickListener
     * @param activity instance of AccountInfoActivity
     * @return OnClickListener
     */
    public static View.OnClickListener create(final AccountInfoActivity activity) {
        return new AccountInfoClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        // Every click goes to onAuthClick with the clicked view, so the activity must tell its
        // views apart.
        activity.onAuthClick(v);
    }
}
