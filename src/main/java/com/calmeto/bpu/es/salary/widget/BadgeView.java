/*
 * Badge text view whose background is a rounded rectangle of a single colour.
 */
package com.calmeto.bpu.es.salary.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 圆角数字角标
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts the radius from dp to pixels for this screen, so 4 dp at density 2.0 gives 8 px.
     * The call at the end goes to View.setBackground(Drawable), not back into this overload.
     */
    public void setBackground(int dipRadius, int badgeColor) {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipRadius,
                getResources().getDisplayMetrics());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(badgeColor);
        setBackground(drawable);
    }
}
