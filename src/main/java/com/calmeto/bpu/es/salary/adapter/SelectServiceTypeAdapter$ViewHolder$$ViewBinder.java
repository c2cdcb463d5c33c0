/*
 * Sets the name, description and charge description text views of a SelectServiceTypeAdapter row,
 * and clears them on unbind. All three ids are required in the row layout.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SelectServiceTypeAdapter$ViewHolder$$ViewBinder<T extends SelectServiceTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its id is missing or has another type. The quoted text names the field
   * in that exception message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_chargeDesc, "field 'tvChargeDesc'");
    target.tvChargeDesc = finder.castView(view, R.id.tv_chargeDesc, "field 'tvChargeDesc'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvDesc = null;
    target.tvChargeDesc = null;
  }
}
