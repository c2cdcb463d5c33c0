/*
 * Wires the views of SelectHospitalActivity's layout into its fields and click handlers, and
 * clears those fields again. bind looks up each id in the source with findRequiredView, casts the
 * result to the field's type and assigns it. The two clickable views also get debounced listeners
 * that forward to the activity's search methods. unbind nulls the same eighteen fields, so it
 * pairs with an earlier bind.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SelectHospitalActivity$$ViewBinder<T extends com.calmeto.bpu.es.salary.ui.SelectHospitalActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is what the finder searches, the activity itself when bound from onCreate.
     * findRequiredView fails with an error naming the description string when an id is missing, so
     * every id here must exist in the layout.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      // One view local is reused, and each lookup overwrites it, so a listener must be attached
      // before the next lookup.
      View view;
      view = finder.findRequiredView(source, R.id.iv_up, "field 'ivUp'");
      target.ivUp = finder.castView(view, R.id.iv_up, "field 'ivUp'");
      view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
      target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
      // The description names both a field and a method because this view feeds both.
      view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'hidSearch'");
      target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
      // DebouncingOnClickListener swallows further clicks until the current one has been handled,
      // so a fast double tap calls hidSearch once.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.hidSearch();
          }
        });
      view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
      target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
      view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'showSearch'");
      target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
      // Same debounced pattern, forwarding taps on the placeholder text to showSearch.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.showSearch();
          }
        });
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.rl_topbar, "field 'rlTopbar'");
      target.rlTopbar = finder.castView(view, R.id.rl_topbar, "field 'rlTopbar'");
      view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
      target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
      view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'");
      target.linearlayout = finder.castView(view, R.id.linearlayout, "field 'linearlayout'");
      view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
      target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
      view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
      target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
      view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
      target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
      view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
      target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
      view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
      target.tvHospital = finder.castView(view, R.id.tv_hospital, "field 'tvHospital'");
      view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
      target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
      view = finder.findRequiredView(source, R.id.tv_street_hospital, "field 'tvStreetHospital'");
      target.tvStreetHospital = finder.castView(view, R.id.tv_street_hospital, "field 'tvStreetHospital'");
      view = finder.findRequiredView(source, R.id.tv_street_num, "field 'tvStreetNum'");
      target.tvStreetNum = finder.castView(view, R.id.tv_street_num, "field 'tvStreetNum'");
    }

    /**
     * Only the fields are nulled; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
      target.ivUp = null;
      target.etSearch = null;
      target.btnCancel = null;
      target.llSearch = null;
      target.tvSearch = null;
      target.btnBack = null;
      target.tvTitle = null;
      target.rlTopbar = null;
      target.btnPay = null;
      target.linearlayout = null;
      target.tabLayout = null;
      target.viewPager = null;
      target.coordinatorLayout = null;
      target.bottom = null;
      target.tvHospital = null;
      target.tvNum = null;
      target.tvStreetHospital = null;
      target.tvStreetNum = null;
    }
  }
