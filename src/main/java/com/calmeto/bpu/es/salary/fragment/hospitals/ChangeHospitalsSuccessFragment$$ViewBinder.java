/*
 * Connects the two buttons of the success layout to ChangeHospitalsSuccessFragment: btn_to_main
 * goes to the btnToMain field and calls toMain, btn_to_continue goes to btnToContinue and calls
 * toContinue. unbind nulls both fields.
 */
package com.calmeto.bpu.es.salary.fragment.hospitals;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class ChangeHospitalsSuccessFragment$$ViewBinder<T extends ChangeHospitalsSuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_to_main, "field 'btnToMain' and method 'toMain'");
    target.btnToMain = finder.castView(view, R.id.btn_to_main, "field 'btnToMain'");
    // The listener is set on view before view is reassigned below; swapping the order would put
    // both listeners on the continue button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMain();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_to_continue, "field 'btnToContinue' and method 'toContinue'");
    target.btnToContinue = finder.castView(view, R.id.btn_to_continue, "field 'btnToContinue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toContinue();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnToMain = null;
    target.btnToContinue = null;
  }
}
