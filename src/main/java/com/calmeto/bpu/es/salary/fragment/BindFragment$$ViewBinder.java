/*
 * Connects a BindFragment's two input fields and two buttons to the views with matching ids.
 * Clicks on the code button go to onSendMsg and clicks on the next button go to bind. unbind nulls
 * all four fields.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class BindFragment$$ViewBinder<T extends BindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_new_loginid, "field 'inputNewLoginid'");
    target.inputNewLoginid = finder.castView(view, R.id.input_new_loginid, "field 'inputNewLoginid'");
    view = finder.findRequiredView(source, R.id.input_new_validate, "field 'inputNewValidate'");
    target.inputNewValidate = finder.castView(view, R.id.input_new_validate, "field 'inputNewValidate'");
    // The same view both fills the field and gets a listener, so the description names both, and a
    // missing view fails with that combined text.
    view = finder.findRequiredView(source, R.id.btn_val, "field 'btnVal' and method 'onSendMsg'");
    target.btnVal = finder.castView(view, R.id.btn_val, "field 'btnVal'");
    // Debouncing drops a click that arrives before the previous one is handled, so a double tap
    // sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onSendMsg(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'bind'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.bind(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.inputNewLoginid = null;
    target.inputNewValidate = null;
    target.btnVal = null;
    target.btnNext = null;
  }
}
