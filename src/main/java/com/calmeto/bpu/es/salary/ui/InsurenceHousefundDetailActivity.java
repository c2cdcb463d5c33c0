/*
 * Picks one fixed layout from the login state and two flags; it sets up no views or data of its
 * own.
 */
package com.calmeto.bpu.es.salary.ui;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;

public class InsurenceHousefundDetailActivity extends BaseActivity {
  boolean showDetail = false;
  boolean showContent = true;
  private boolean loggedIn = AppContext.getInstance().isLoggedIn();

  @Override public void initView() {

  }

  @Override public void initData() {
    showDetail = false;
    showContent = true;
    loggedIn = AppContext.getInstance().isLoggedIn();
  }

  @Override protected boolean isBackEnabled() {
    return true;
  }

  @Override protected boolean isTitleVisible() {
    return true;
  }

  @Override protected int getTitleRes() {
    return R.string.agent_service_51manage;
  }

  @Override protected int getLayoutRes() {
    // initData resets the flags, so a logged-in user gets fragment_nomore and anyone else gets
    // fragment_no_login; the two detail layouts need showDetail true.
    return !loggedIn ? R.layout.fragment_no_login
        : showDetail ? showContent ? R.layout.fragment_51_detail : R.layout.activity_salary
            : R.layout.fragment_nomore;
  }
}
