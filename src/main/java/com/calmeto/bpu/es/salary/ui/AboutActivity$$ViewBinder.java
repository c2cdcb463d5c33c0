/*
 * Binds AboutActivity's container FrameLayout by id for ButterKnife and clears the field on
 * unbind. The activity's fragment transactions place their fragments into this container.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.container = finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
    }

    @Override public void unbind(T target) {
        target.container = null;
    }
}
