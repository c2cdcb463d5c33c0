/*
 * Connects MainFragment to its layout: bind looks up twelve views by id, stores each in the
 * matching fragment field, and sets click listeners on nine of them that call the fragment's
 * navigation methods, while unbind clears the same twelve fields. ButterKnife.bind in
 * MainFragment.onCreateView runs bind, and ButterKnife.unbind in onDestroyView runs unbind, so the
 * fields are only non-null between those two calls. The notice text, the icon and the name view
 * are stored but get no listener.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class MainFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that the Finder searches for each id. target is final so the anonymous
   * listeners below can capture it and call back into the same fragment instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is absent, so a
    // layout without btn_test fails here rather than leaving a null field. The one view found is
    // used for both the field and the listener.
    view = finder.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'toCaculater'");
    target.btnTest = finder.castView(view, R.id.btn_test, "field 'btnTest'");
    // DebouncingOnClickListener ignores a further debounced click that arrives before the previous
    // one has been processed, so a quick double tap starts one activity, not two. The clicked view
    // p0 is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCaculater();
      }
    });
    // Field-only binding: no listener is set, so tvNotice is just made reachable from the
    // fragment.
    target.tvNotice = finder.castView(finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'"), R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.ll_insurence, "field 'llInsurence' and method 'toInsurence'");
    target.llInsurence = finder.castView(view, R.id.ll_insurence, "field 'llInsurence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toInsurence();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_house, "field 'llHouse' and method 'toHouse'");
    target.llHouse = finder.castView(view, R.id.ll_house, "field 'llHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toHouse();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tax, "field 'llTax' and method 'toTax'");
    target.llTax = finder.castView(view, R.id.ll_tax, "field 'llTax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTax();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_medical, "field 'llMedical' and method 'toMedical'");
    target.llMedical = finder.castView(view, R.id.ll_medical, "field 'llMedical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMedical();
      }
    });
    // ivIcon and tvName are also stored without listeners.
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_quick, "field 'llQuick' and method 'toQuick'");
    target.llQuick = finder.castView(view, R.id.ll_quick, "field 'llQuick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toQuick();
      }
    });
    // Each of the three image views follows the same lookup, cast and listener pattern and
    // dispatches to its own plan method.
    view = finder.findRequiredView(source, R.id.iv_ad_one, "field 'ivAdOne' and method 'toPlanForStart'");
    target.ivAdOne = finder.castView(view, R.id.iv_ad_one, "field 'ivAdOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toPlanForStart();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad_two, "field 'ivAdTwo' and method 'toPlanForCompany'");
    target.ivAdTwo = finder.castView(view, R.id.iv_ad_two, "field 'ivAdTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toPlanForCompany();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ad_three, "field 'ivAdThree' and method 'toPlanForStaff'");
    target.ivAdThree = finder.castView(view, R.id.iv_ad_three, "field 'ivAdThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toPlanForStaff();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment keeps no references to views after its
   * view is torn down. Listeners set in bind are not removed; they stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnTest = null;
    target.tvNotice = null;
    target.llInsurence = null;
    target.llHouse = null;
    target.llTax = null;
    target.llMedical = null;
    target.ivIcon = null;
    target.tvName = null;
    target.llQuick = null;
    target.ivAdOne = null;
    target.ivAdTwo = null;
    target.ivAdThree = null;
  }
}
