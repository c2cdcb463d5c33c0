/*
 * Looks up the four text views of a bill row (summary, creation date, amount and balance) and
 * stores them in the row's ViewHolder. Each lookup uses a required-view find followed by a cast to
 * the field type. unbind resets all four fields to null so the holder no longer refers to them.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class BillAdapter$ViewHolder$$ViewBinder<T extends BillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
    target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
  }

  @Override public void unbind(T target) {
    target.tvSummary = null;
    target.tvCreateDate = null;
    target.tvAmount = null;
    target.tvBalance = null;
  }
}
