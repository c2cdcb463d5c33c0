package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class MyExpandableListAdapter$ChildViewHolder$$ViewBinder<T extends MyExpandableListAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.lv_phfs, "field 'lvPhfs'");
    target.lvPhfs = finder.castView(view, R.id.lv_phfs, "field 'lvPhfs'");
    view = finder.findRequiredView(source, R.id.iv_to_detail, "field 'ivToDetail'");
    target.ivToDetail = finder.castView(view, R.id.iv_to_detail, "field 'ivToDetail'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvId = null;
    target.tvCenter = null;
    target.lvPhfs = null;
    target.ivToDetail = null;
  }
}
