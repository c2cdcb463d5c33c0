/*
 * ButterKnife binding: bind finds the required swipe_refresh_layout view in source, casts it and
 * stores it in the fragment; unbind clears the field.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class ADFragment$$ViewBinder<T extends ADFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field description is used in the error raised when the view is absent.
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
    }
}
