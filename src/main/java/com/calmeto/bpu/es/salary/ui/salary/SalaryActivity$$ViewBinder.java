/*
 * Binds SalaryActivity's annotated view fields to the views with matching ids in the given source,
 * and clears those fields again in unbind. bind looks up each view with ButterKnife's Finder and
 * casts it to the field's type. The year text view also gets a click listener that calls the
 * activity's onSelectYear.
 */
package com.calmeto.bpu.es.salary.ui.salary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

/**
 * Takes any SalaryActivity subtype as the target, so fields it inherits are bound the same way.
 */
public class SalaryActivity$$ViewBinder<T extends com.calmeto.bpu.es.salary.ui.salary.SalaryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the tvYear field and the onSelectYear click handler, so the
    // description names both for the error raised when the required view is absent.
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onSelectYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // being handled, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectYear();
      }
    });
    // Each remaining view is required and bound only as a field, with no listener.
    view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan'");
    target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.ll_salary, "field 'llSalary'");
    target.llSalary = finder.castView(view, R.id.ll_salary, "field 'llSalary'");
    view = finder.findRequiredView(source, R.id.ll_no_salary, "field 'llNoSalary'");
    target.llNoSalary = finder.castView(view, R.id.ll_no_salary, "field 'llNoSalary'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_unusable, "field 'llUnusable'");
    target.llUnusable = finder.castView(view, R.id.ll_unusable, "field 'llUnusable'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout_for_none, "field 'swipeRefreshLayoutForNone'");
    target.swipeRefreshLayoutForNone = finder.castView(view, R.id.swipe_refresh_layout_for_none, "field 'swipeRefreshLayoutForNone'");
    view = finder.findRequiredView(source, R.id.lv_salary, "field 'lvSalary'");
    target.lvSalary = finder.castView(view, R.id.lv_salary, "field 'lvSalary'");
    view = finder.findRequiredView(source, R.id.sv_salary, "field 'svSalary'");
    target.svSalary = finder.castView(view, R.id.sv_salary, "field 'svSalary'");
  }

  @Override
  public void unbind(T target) {
    target.tvYear = null;
    target.btnScan = null;
    target.chart = null;
    target.llSalary = null;
    target.llNoSalary = null;
    target.swipeRefreshLayout = null;
    target.llUnusable = null;
    target.swipeRefreshLayoutForNone = null;
    target.lvSalary = null;
    target.svSalary = null;
  }
}
