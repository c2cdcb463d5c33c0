/*
 * Connects the fields of SelectedHospitalAdapter.ViewHolder to views by their ids. bind looks up
 * each required view in the given source and casts it to the field's type. unbind clears the same
 * four fields, so the holder stops pointing at the row's views.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SelectedHospitalAdapter$ViewHolder$$ViewBinder<T extends SelectedHospitalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field text when the id is not in the
    // inflated row, so every id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.tv_hospital_type, "field 'tvHospitalType'");
    target.tvHospitalType = finder.castView(view, R.id.tv_hospital_type, "field 'tvHospitalType'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
  }

  @Override public void unbind(T target) {
    target.tvIndex = null;
    target.tvHospital = null;
    target.tvHospitalType = null;
    target.ivDelete = null;
  }
}
