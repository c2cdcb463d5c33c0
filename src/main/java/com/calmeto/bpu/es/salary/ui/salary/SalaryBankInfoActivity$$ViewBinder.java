/*
 * Binds SalaryBankInfoActivity's three text-view fields to the views with matching ids in the
 * source and nulls them on unbind. Each lookup is required, and its description names the field
 * for the error raised when the view is absent.
 */
package com.calmeto.bpu.es.salary.ui.salary;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SalaryBankInfoActivity$$ViewBinder<T extends com.calmeto.bpu.es.salary.ui.salary.SalaryBankInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvId = null;
    target.tvCard = null;
  }
}
