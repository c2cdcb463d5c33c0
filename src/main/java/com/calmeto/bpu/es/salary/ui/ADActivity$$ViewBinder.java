/*
 * Binds ADActivity's views for ButterKnife. On bind it finds the swipe refresh layout and the
 * progress web view in the source by id, casts them and stores them in the activity's fields. On
 * unbind it clears both fields. findRequiredView fails with the given field description if an id
 * is missing.
 */
package com.calmeto.bpu.es.salary.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.widget.ProgressWebView;

public class ADActivity$$ViewBinder<T extends ADActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.wvIndex = finder.castView((View) finder.findRequiredView(source, R.id.wv_index, "field 'wvIndex'"), R.id.wv_index, "field 'wvIndex'");
    }

    /**
     * Nulling the fields drops the activity's references to its views once it is unbound.
     */
    @Override public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.wvIndex = null;
    }
}
