/*
 * Scroll view that forwards every change of scroll position to one optional ScrollListener,
 * passing itself along with the new and old offsets.
 */
package com.calmeto.bpu.es.salary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.calmeto.bpu.es.salary.listener.ScrollListener;

/**
 * 可监听滚动的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollViewListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds a single listener; a new call replaces the old one, and null detaches it.
     */
    public void setScrollViewListener(ScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The framework's own handling runs before the listener hears of the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
