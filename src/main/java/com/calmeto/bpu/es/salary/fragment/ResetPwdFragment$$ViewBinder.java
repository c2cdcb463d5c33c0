/*
 * Generated ButterKnife binder for ResetPwdFragment. bind looks up four views by id, failing with
 * the description text if one is absent or of the wrong type, and stores them in the fragment's
 * fields. It also attaches debouncing click listeners that call onShowPassword and setPwd. unbind
 * clears the same four fields.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class ResetPwdFragment$$ViewBinder<T extends ResetPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_old, "field 'inputOld'");
    target.inputOld = finder.castView(view, R.id.input_old, "field 'inputOld'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = finder.castView(view, R.id.input_password, "field 'inputPassword'");
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd' and method 'onShowPassword'");
    target.btnPwd = finder.castView(view, R.id.btn_pwd, "field 'btnPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShowPassword();
      }
    });
    // btn_next is both stored as btnNext and routed to setPwd, which receives the clicked view.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setPwd'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setPwd(p0);
      }
    });
  }

  /**
   * Listeners attached in bind are not removed here; only the fragment's references to the views
   * are dropped.
   */
  @Override public void unbind(T target) {
    target.inputOld = null;
    target.inputPassword = null;
    target.btnPwd = null;
    target.btnNext = null;
  }
}
