/*
 * Binds the name text, icon and divider image fields of SettingsAdapter.ViewHolder to
 * tv_setting_name, iv_icon_setting and iv_divider in the settings row. Each lookup fails with the
 * quoted field name if its view is missing, and unbind sets all three fields back to null.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SettingsAdapter$ViewHolder$$ViewBinder<T extends SettingsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_name, "field 'tvSettingName'");
    target.tvSettingName = finder.castView(view, R.id.tv_setting_name, "field 'tvSettingName'");
    view = finder.findRequiredView(source, R.id.iv_icon_setting, "field 'ivIconSetting'");
    target.ivIconSetting = finder.castView(view, R.id.iv_icon_setting, "field 'ivIconSetting'");
    // The divider must be present too, since getView toggles its visibility on every row.
    view = finder.findRequiredView(source, R.id.iv_divider, "field 'ivDivider'");
    target.ivDivider = finder.castView(view, R.id.iv_divider, "field 'ivDivider'");
  }

  @Override public void unbind(T target) {
    target.tvSettingName = null;
    target.ivIconSetting = null;
    target.ivDivider = null;
  }
}
