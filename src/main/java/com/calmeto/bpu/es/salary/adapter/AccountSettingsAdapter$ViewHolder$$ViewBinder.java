/*
 * Binds the name and status text views of an account-setting row into its ViewHolder, and clears
 * them again. bind finds each view by id as a required view and casts it into its field. unbind
 * sets both fields to null.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class AccountSettingsAdapter$ViewHolder$$ViewBinder<T extends AccountSettingsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_name, "field 'tvSettingName'");
    target.tvSettingName = finder.castView(view, R.id.tv_setting_name, "field 'tvSettingName'");
    view = finder.findRequiredView(source, R.id.tv_current_status, "field 'tvCurrentStatus'");
    target.tvCurrentStatus = finder.castView(view, R.id.tv_current_status, "field 'tvCurrentStatus'");
  }

  @Override public void unbind(T target) {
    target.tvSettingName = null;
    target.tvCurrentStatus = null;
  }
}
