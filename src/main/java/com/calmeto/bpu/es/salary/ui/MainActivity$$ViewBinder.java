/*
 * Wires a MainActivity's views to its fields once its layout is set, and clears those fields again
 * on unbind. bind looks up each view by resource id in the given source through the Finder, casts
 * it to the field's declared type and stores it on the target. For the query-order and left
 * buttons it also attaches a click listener that calls the target's onQueryOrder or showLeft.
 * unbind nulls every field that bind set. The description strings passed to the Finder name the
 * field and method, and they appear in the error raised when a required view is missing.
 */
package com.calmeto.bpu.es.salary.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.widget.BadgeView;
import com.calmeto.bpu.es.salary.widget.MyFragmentTabHost;
import com.calmeto.bpu.es.salary.widget.ObservableScrollView;

/**
 * The type parameter lets this one binder serve MainActivity and any subclass of it.
 * ButterKnife.bind finds the class through its $$ViewBinder name suffix.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is looked up and cast before the next
    // one, so a failure reports its own description string.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every field here
    // is non-null once bind returns.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, android.R.id.tabhost, "field 'tabhost'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_query_order, "field 'btnQueryOrder' and method 'onQueryOrder'");
    target.btnQueryOrder = finder.castView(view, R.id.btn_query_order, "field 'btnQueryOrder'");
    // The listener calls the captured target, not the view. DebouncingOnClickListener drops clicks
    // that arrive while an earlier one is still being handled, so a quick double tap reaches
    // onQueryOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'showLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_action_bar, "field 'flActionBar'");
    target.flActionBar = finder.castView(view, R.id.fl_action_bar, "field 'flActionBar'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.bv_task, "field 'bvTask'");
    target.bvTask = finder.castView(view, R.id.bv_task, "field 'bvTask'");
    view = finder.findRequiredView(source, R.id.bv_message, "field 'bvMessage'");
    target.bvMessage = finder.castView(view, R.id.bv_message, "field 'bvMessage'");
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = finder.castView(view, R.id.realtabcontent, "field 'realtabcontent'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners set in bind stay attached to their
    // views.
    target.tabhost = null;
    target.tvTitle = null;
    target.btnQueryOrder = null;
    target.btnRight = null;
    target.drawerLayout = null;
    target.btnLeft = null;
    target.flActionBar = null;
    target.navView = null;
    target.bvTask = null;
    target.bvMessage = null;
    target.realtabcontent = null;
  }
}
