/*
 * Binds the title text and MyGridView fields of ServiceListAdapter.ViewHolder to the ids tv_title
 * and gv_content. Each lookup fails if its id is missing from the row, and unbind sets both fields
 * back to null.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class ServiceListAdapter$ViewHolder$$ViewBinder<T extends ServiceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.gv_content, "field 'gvContent'");
    target.gvContent = finder.castView(view, R.id.gv_content, "field 'gvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.gvContent = null;
  }
}
