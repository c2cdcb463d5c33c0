/*
 * Butter Knife binder that looks up each view in AccountInfoActivity's layout by id, casts it to
 * the field's declared type and stores it on the activity. Only the login and register buttons
 * also get a DebouncingOnClickListener, which forwards clicks to the activity's toLogin and
 * toRegister. bind must run after the layout is in place, because findRequiredView fails when an
 * id is absent and the quoted description ends up in that error message. unbind clears the ten
 * fields, but it does not detach the two click listeners that bind attached to the views.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.widget.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class AccountInfoActivity$$ViewBinder<T extends AccountInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses the same pattern: find the view through the Finder, which can read from an
    // Activity or a View depending on source, then cast it to the field's type.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.lv_settings, "field 'lvSettings'");
    target.lvSettings = finder.castView(view, R.id.lv_settings, "field 'lvSettings'");
    view = finder.findRequiredView(source, R.id.btn_user_status, "field 'btnUserStatus'");
    target.btnUserStatus = finder.castView(view, R.id.btn_user_status, "field 'btnUserStatus'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.btn_to_login, "field 'btnToLogin' and method 'toLogin'");
    target.btnToLogin = finder.castView(view, R.id.btn_to_login, "field 'btnToLogin'");
    // Debouncing keeps a quick double tap from calling toLogin twice. The listener captures
    // target, so it keeps the activity reachable for as long as the view holds it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_to_register, "field 'btnToRegister' and method 'toRegister'");
    target.btnToRegister = finder.castView(view, R.id.btn_to_register, "field 'btnToRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_to_login, "field 'llToLogin'");
    target.llToLogin = finder.castView(view, R.id.ll_to_login, "field 'llToLogin'");
    view = finder.findRequiredView(source, R.id.tv_comanyname, "field 'tvComanyname'");
    target.tvComanyname = finder.castView(view, R.id.tv_comanyname, "field 'tvComanyname'");
    view = finder.findRequiredView(source, R.id.Ll_is_login, "field 'mLlIsLogin'");
    target.mLlIsLogin = finder.castView(view, R.id.Ll_is_login, "field 'mLlIsLogin'");
  }

  /**
   * Only the field references are cleared. The views themselves and their click listeners are left
   * untouched.
   */
  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvAccount = null;
    target.tvName = null;
    target.lvSettings = null;
    target.btnUserStatus = null;
    target.btnToLogin = null;
    target.btnToRegister = null;
    target.llToLogin = null;
    target.tvComanyname = null;
    target.mLlIsLogin = null;
  }
}
