package com.calmeto.bpu.es.salary.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores IllegalArgumentException thrown during touch handling
 */
public class ViewPagerFixed extends ViewPager {
    /**
     * Constructor-1
     *
     * @param context context of the view
     */
    public ViewPagerFixed(Context context) {
        super(context);
    }

    /**
     * Constructor-2
     *
     * @param context context of the view
     * @param attrs attributes of the view
     */
    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    /**
     * 触摸事件处理中抛出IllegalArgumentException时返回false
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // False here means the pager does not intercept, so the touch continues to its children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // False means the event is not consumed. For a down event, the rest of that gesture is not
        // delivered here.
        return false;
    }
}
