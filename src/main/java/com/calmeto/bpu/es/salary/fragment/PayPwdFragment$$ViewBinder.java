/*
 * Binds the password fragment's notice text, password grid and next button from the source view,
 * sends next-button clicks to next(), and clears those three fields on unbind.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class PayPwdFragment$$ViewBinder<T extends PayPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_top_notice, "field 'tvTopNotice'");
    target.tvTopNotice = finder.castView(view, R.id.tv_top_notice, "field 'tvTopNotice'");
    view = finder.findRequiredView(source, R.id.pswView, "field 'pswView'");
    target.pswView = finder.castView(view, R.id.pswView, "field 'pswView'");
    // If a view with any of these IDs is missing, binding fails instead of leaving a null field.
    // The debounced listener keeps a fast double tap from calling next() twice, which would
    // otherwise advance the multi-step flow by two steps.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.next();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTopNotice = null;
    target.pswView = null;
    target.btnNext = null;
  }
}
