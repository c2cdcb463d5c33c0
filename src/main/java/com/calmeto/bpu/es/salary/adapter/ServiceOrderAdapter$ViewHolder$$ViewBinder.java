/*
 * Binds the title, state, layout, time and content fields of ServiceOrderAdapter.ViewHolder to
 * their ids in the order row. It throws with the quoted field name if any id is missing, and
 * unbind sets all five fields to null.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class ServiceOrderAdapter$ViewHolder$$ViewBinder<T extends ServiceOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'mTvTittle'");
    target.mTvTittle = finder.castView(view, R.id.tv_tittle, "field 'mTvTittle'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  /**
   * Setting the fields to null means the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.mTvTittle = null;
    target.mTvState = null;
    target.mLinearLayout = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
