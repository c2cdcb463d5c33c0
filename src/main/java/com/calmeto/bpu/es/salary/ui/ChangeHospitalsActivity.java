/*
 * Puts a hospital change screen behind a login check. The layout and the first fragment depend on
 * the login state, which is read when the activity is created and read again in initData.
 * Logged-out users are sent to the login screen at once and also get a button that sends them
 * there again. A result with request code 1 adds the change fragment to the container.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.fragment.hospitals.ChangeHospitalsFragment;

public class ChangeHospitalsActivity extends BaseActivity {
  private Button loginButton;
  private FragmentManager fragmentManager;
  private FragmentTransaction fragmentTransaction;
  private ChangeHospitalsFragment hospitalsFragment;
  private AppContext appContext;
  private boolean showContent = false;
  /**
   * Read once at construction and refreshed in initData.
   */
  private boolean loggedIn = AppContext.getInstance().isLoggedIn();

  void onLoginClick(View v) {
    goToLogin();
  }

  @Override public void initView() {
    if (loggedIn) {
      // showContent starts false and nothing in this class sets it, so logged-in users see
      // fragment_nomore and no fragment is added.
      if (showContent) {
        showHospitalsFragment();
      }
    } else {
      goToLogin();
      loginButton = (Button) findViewById(R.id.btn_to_login);
      loginButton.setOnClickListener(this::onLoginClick);
    }
  }

  @Override public void initData() {
    appContext = AppContext.getInstance();
    loggedIn = appContext.isLoggedIn();
  }

  @Override protected boolean isBackEnabled() {
    return true;
  }

  @Override protected boolean isTitleVisible() {
    return true;
  }

  @Override protected int getTitleRes() {
    return R.string.change_hospital;
  }

  @Override protected int getLayoutRes() {
    return loggedIn ? showContent ? R.layout.activity_base_layer : R.layout.fragment_nomore
        : R.layout.fragment_no_login;
  }

  public void goToLogin() {
    AppContext.getInstance().goToLogin(this);
  }

  public void showHospitalsFragment() {
    hospitalsFragment = new ChangeHospitalsFragment();
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.container, hospitalsFragment).commit();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // The result code is not checked; request code 1 alone adds the fragment.
      case 1:
        showHospitalsFragment();
        break;
    }
  }
}
