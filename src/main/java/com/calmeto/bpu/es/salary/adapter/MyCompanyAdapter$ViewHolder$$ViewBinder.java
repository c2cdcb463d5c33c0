/*
 * Binds the single company-name TextView of a MyCompanyAdapter row holder by id, failing with the
 * quoted field name if it is missing. unbind sets the field back to null.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class MyCompanyAdapter$ViewHolder$$ViewBinder<T extends MyCompanyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
  }

  @Override public void unbind(T target) {
    target.tvCompanyName = null;
  }
}
