/*
 * Binds the single month check box of a SelectMonthAdapter row when ButterKnife.bind runs in the
 * holder, and nulls it on unbind. The cb_month id must be present in the row layout.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SelectMonthAdapter$ViewHolder$$ViewBinder<T extends SelectMonthAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_month, "field 'cbMonth'");
    target.cbMonth = finder.castView(view, R.id.cb_month, "field 'cbMonth'");
  }

  @Override public void unbind(T target) {
    target.cbMonth = null;
  }
}
