/*
 * ButterKnife binder for FeedbackFragment. It binds the feedback text field and sends clicks on
 * the submit button to onSubmit through a debouncing listener, which drops rapid repeat taps. A
 * missing or mistyped view fails at bind time.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSubmit();
      }
    });
  }

  /**
   * Clears only the field; the submit listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.etFeedback = null;
  }
}
