package com.calmeto.bpu.es.salary;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets android.widget.TabHost run its own code instead of Robolectric's ShadowTabHost, which drops tab indicators. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * TabSpec is unshadowed too, so setIndicator runs the framework code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
