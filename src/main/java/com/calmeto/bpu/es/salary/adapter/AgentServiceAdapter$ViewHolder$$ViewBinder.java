/*
 * Fills the icon, name and status views of an agent-service row into its ViewHolder, and clears
 * them. bind requires each view to exist under its id and casts it to the field's type: an
 * ImageView for the icon and TextViews for the two labels. unbind nulls all three fields.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class AgentServiceAdapter$ViewHolder$$ViewBinder<T extends AgentServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_service_icon, "field 'ivServiceIcon'");
    target.ivServiceIcon = finder.castView(view, R.id.iv_service_icon, "field 'ivServiceIcon'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_service_status, "field 'tvServiceStatus'");
    target.tvServiceStatus = finder.castView(view, R.id.tv_service_status, "field 'tvServiceStatus'");
  }

  @Override public void unbind(T target) {
    target.ivServiceIcon = null;
    target.tvServiceName = null;
    target.tvServiceStatus = null;
  }
}
