/*
 * Binds the four text columns of a contribution-detail row to the ViewHolder fields tvItem,
 * tvBase, tvPerson and tvCompany. Each view is looked up as a required view and then cast. unbind
 * sets all four fields back to null.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class PayInfoAdapter$ViewHolder$$ViewBinder<T extends PayInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.tv_base, "field 'tvBase'");
    target.tvBase = finder.castView(view, R.id.tv_base, "field 'tvBase'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
  }

  @Override public void unbind(T target) {
    target.tvItem = null;
    target.tvBase = null;
    target.tvPerson = null;
    target.tvCompany = null;
  }
}
