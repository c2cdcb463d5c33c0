/*
 * Binds the order detail screen's container field to the view with id container, and sets the
 * field back to null on unbind.
 */
package com.calmeto.bpu.es.salary.ui.order;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If no view with this id exists, ButterKnife's findRequiredView throws, and the quoted text
    // names the field in the error.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.container = null;
  }
}
