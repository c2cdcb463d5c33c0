/*
 * Connects SelectMonthActivity's view fields to the inflated layout and routes taps on the
 * completion button to its onComplete method. bind must run before the activity reads those
 * fields, and unbind clears them so the activity stops holding the views.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class SelectMonthActivity$$ViewBinder<T extends SelectMonthActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.lv_select_month, "field 'lvSelectMonth'");
        target.lvSelectMonth = finder.castView(view, R.id.lv_select_month, "field 'lvSelectMonth'");
        view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onComplete'");
        target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
        // ButterKnife's debouncing listener suppresses further clicks until the current one has
        // been handled, so a double tap calls onComplete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onComplete();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_count_month, "field 'tvCountMonth'");
        target.tvCountMonth = finder.castView(view, R.id.tv_count_month, "field 'tvCountMonth'");
    }

    @Override public void unbind(T target) {
        target.lvSelectMonth = null;
        target.btnComplete = null;
        target.tvCountMonth = null;
    }
}
