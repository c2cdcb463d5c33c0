/*
 * FragmentTabHost subclass with only the two-argument constructor used when inflating from XML; it
 * adds no behaviour of its own.
 */
package com.calmeto.bpu.es.salary.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

public class MyFragmentTabHost extends FragmentTabHost {

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
