/*
 * Sets debounced click listeners on three views in MainSalaryFragment's layout, and each listener
 * calls one fragment method. Nothing is stored on the fragment, so unbind is empty. A missing id
 * makes findRequiredView throw, with the method name in its message.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class MainSalaryFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.MainSalaryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_tax, "method 'toTax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTax();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_apply, "method 'toApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toApply();
      }
    });
    // tlSlary is used here exactly as it is named in the fragment, so renaming it means changing
    // both places.
    view = finder.findRequiredView(source, R.id.ll_salary, "method 'tlSlary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tlSlary();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
