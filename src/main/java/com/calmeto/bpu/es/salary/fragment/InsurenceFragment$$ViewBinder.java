/*
 * Binds sixteen InsurenceFragment view fields to the views with matching ids inside a given root,
 * and sends clicks from six views to fragment methods. Three of those six views also fill fields
 * (btnPwd, btnRefresh, fabScrollToTop). The other three (tv_hid, tv_refresh, fl_detail) are looked
 * up only to attach a listener. Each view is found with findRequiredView and then cast to its
 * field's type. The description string names the field or method the id is for, so a missing view
 * is reported by that name. bind must run before the fragment reads any of these fields, and
 * unbind clears the same sixteen fields afterwards.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class InsurenceFragment$$ViewBinder<T extends com.calmeto.bpu.es.salary.fragment.InsurenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_progress_notice, "field 'tvProgressNotice'");
    target.tvProgressNotice = finder.castView(view, R.id.tv_progress_notice, "field 'tvProgressNotice'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    // One view serves both a field and a click method, so its description names both.
    view = finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd' and method 'onShowPassword'");
    target.btnPwd = finder.castView(view, R.id.btn_pwd, "field 'btnPwd'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending. A
    // quick double tap therefore calls onShowPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'refresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = finder.findRequiredView(source, R.id.sp_year, "field 'spYear'");
    target.spYear = finder.castView(view, R.id.sp_year, "field 'spYear'");
    view = finder.findRequiredView(source, R.id.lv_insurence_result_table, "field 'lvInsurenceResultTable'");
    target.lvInsurenceResultTable = finder.castView(view, R.id.lv_insurence_result_table, "field 'lvInsurenceResultTable'");
    view = finder.findRequiredView(source, R.id.fab_scroll_to_top, "field 'fabScrollToTop' and method 'scrollToTop'");
    target.fabScrollToTop = finder.castView(view, R.id.fab_scroll_to_top, "field 'fabScrollToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTop();
      }
    });
    view = finder.findRequiredView(source, R.id.sv_content, "field 'svContent'");
    target.svContent = finder.castView(view, R.id.sv_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.iv_to_detail, "field 'ivToDetail'");
    target.ivToDetail = finder.castView(view, R.id.iv_to_detail, "field 'ivToDetail'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // No field holds this view, so unbind has nothing to clear for it. Only its listener is set.
    view = finder.findRequiredView(source, R.id.tv_hid, "method 'onShowPasswording'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPasswording();
      }
    });
    // Like btn_refresh, this view routes to a separate method with the same body, so both controls
    // restart a load.
    view = finder.findRequiredView(source, R.id.tv_refresh, "method 'refreshing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshing();
      }
    });
    // fl_detail calls detail, which passes the current orderId and detailSos to the host activity.
    view = finder.findRequiredView(source, R.id.fl_detail, "method 'detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvProgressNotice = null;
    target.pbProgress = null;
    target.tvProgress = null;
    target.llProgress = null;
    target.tvMoney = null;
    target.tvMonth = null;
    target.btnPwd = null;
    target.btnRefresh = null;
    target.spYear = null;
    target.lvInsurenceResultTable = null;
    target.fabScrollToTop = null;
    target.svContent = null;
    target.ivToDetail = null;
    target.tvName = null;
    target.tvId = null;
    target.tvCenter = null;
  }
}
