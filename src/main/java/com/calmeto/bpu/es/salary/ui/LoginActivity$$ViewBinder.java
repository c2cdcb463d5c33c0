/*
 * Binds LoginActivity's container and exit button from the layout and routes clicks on the exit
 * button to exit(View); unbind clears both fields.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'exit'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    // ButterKnife's debouncing listener ignores repeated taps that arrive within the same frame,
    // so exit runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.exit(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.container = null;
    target.btnExit = null;
  }
}
