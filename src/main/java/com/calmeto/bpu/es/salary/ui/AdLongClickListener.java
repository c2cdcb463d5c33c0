/*
 * Hands out one shared long-click listener with no per-view state, so the same instance can be
 * attached to any number of views.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;

/**
 * Should never be created directly.
 */
final class AdLongClickListener implements View.OnLongClickListener {
    private static final AdLongClickListener INSTANCE = new AdLongClickListener();

    /**
     * Constructor
     */
    private AdLongClickListener() {
        super();
    }

    /**
     * create OnLongClickListener
     * @return OnLongClickListener
     */
    public static View.OnLongClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onLongClick(final View view) {
        // The boolean from ADActivity.returnTrue tells Android whether this long press was
        // consumed.
        return ADActivity.returnTrue(view);
    }
}
