/*
 * ButterKnife view binder for AuthActivity. bind looks up the name field, the ID-number field and
 * the next button in the source, and casts each into its field on the target. It also routes
 * button clicks to onAuth. unbind clears those three fields.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class AuthActivity$$ViewBinder<T extends com.calmeto.bpu.es.salary.ui.AuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field in
    // the error.
    view = finder.findRequiredView(source, R.id.input_name, "field 'inputRealName'");
    target.inputRealName = finder.castView(view, R.id.input_name, "field 'inputRealName'");
    view = finder.findRequiredView(source, R.id.input_id_num, "field 'inputIdNum'");
    target.inputIdNum = finder.castView(view, R.id.input_id_num, "field 'inputIdNum'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onAuth'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAuth();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references keeps the target from holding its views after unbinding.
    target.inputRealName = null;
    target.inputIdNum = null;
    target.btnNext = null;
  }
}
