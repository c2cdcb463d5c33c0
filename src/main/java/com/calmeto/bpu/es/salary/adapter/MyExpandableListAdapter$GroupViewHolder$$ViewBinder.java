package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class MyExpandableListAdapter$GroupViewHolder$$ViewBinder<T extends MyExpandableListAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.btn_company_status, "field 'btnCompanyStatus'");
    target.btnCompanyStatus = finder.castView(view, R.id.btn_company_status, "field 'btnCompanyStatus'");
    view = finder.findRequiredView(source, R.id.iv_indicator, "field 'ivIndicator'");
    target.ivIndicator = finder.castView(view, R.id.iv_indicator, "field 'ivIndicator'");
  }

  @Override public void unbind(T target) {
    target.tvCompanyName = null;
    target.btnCompanyStatus = null;
    target.ivIndicator = null;
  }
}
