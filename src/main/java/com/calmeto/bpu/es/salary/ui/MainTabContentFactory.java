package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.TabHost;

/**
 * Should never be created directly.
 */
final class MainTabContentFactory implements TabHost.TabContentFactory {
    private final MainActivity activity;

    /**
     * Constructor
     * @param activity instance of MainActivity
     */
    private MainTabContentFactory(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * create TabContentFactory
     * @param activity instance of MainActivity
     * @return TabContentFactory
     */
    public static TabHost.TabContentFactory create(final MainActivity activity) {
        return new MainTabContentFactory(activity);
    }

    @Override
    public View createTabContent(final String tag) {
        // TabHost passes the tag given in the tab's spec. The returned view becomes that tab's
        // content.
        return activity.createPlaceholderView(tag);
    }
}
