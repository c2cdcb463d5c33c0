/*
 * Loads housing-fund status each time the activity starts and picks the screen from the reply.
 * onStart calls queryHouseFund, which passes an ApiSubscriber to LoginService.loadPhfStatus. The
 * reply decides between the query form, which gets the auth methods and an optional oId, the fund
 * result, or a toast. authMethods is shared state: initData fills it with five defaults, each
 * reply overwrites it with the server's list, and the later fallbacks reuse it. The detail and
 * protocol pages go onto the back stack, while the form and the result replace the container
 * without it.
 */
package com.calmeto.bpu.es.salary.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.OIdType;
import com.calmeto.bpu.es.salary.bean.PhfCompanyInfo;
import com.calmeto.bpu.es.salary.bean.PhfTotalInfo;
import com.calmeto.bpu.es.salary.fragment.ADFragment;
import com.calmeto.bpu.es.salary.fragment.DetailFragment;
import com.calmeto.bpu.es.salary.fragment.HouseFundFragment;
import com.calmeto.bpu.es.salary.fragment.HouseFundQueryFragment;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.LoginService;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class HouseFundQueryAcitvity extends BaseActivity {

  /**
   * Picks both the layout and whether onStart runs the query.
   */
  boolean loggedIn = true;
  private FragmentManager fragmentManager;
  private FragmentTransaction fragmentTransaction;
  private HouseFundQueryFragment queryFragment;
  private ADFragment adFragment;
  private DetailFragment detailFragment;
  private HouseFundFragment houseFundFragment;
  /**
   * Kept so that onPause can cancel the request in flight.
   */
  private Subscriber subscription;
  private String protocolUrl = "https://www.salary-portal.example/cms/p/agree_gjj";
  private List<OIdType> authMethods;

  private void queryHouseFund() {
    subscription = new ApiSubscriber<Data>() {
      @Override public void onStart() {
        // Runs before the request, so every path below must hide the wait dialog.
        showWaitDialog(R.string.notice_query_wait);
      }

      @Override protected void onError(ApiException e) {
        hideWaitDialog();
        Toast.makeText(HouseFundQueryAcitvity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT)
            .show();
        // After a general failure, returns to a blank form with the last known auth methods and no
        // oId.
        showQueryForm(authMethods, null);
      }

      @Override protected void onAuthError(ApiException e) {
        hideWaitDialog();
        Toast.makeText(HouseFundQueryAcitvity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT)
            .show();
        // Auth failures go to login instead of back to the form.
        AppContext.getInstance().goToLogin(HouseFundQueryAcitvity.this);
      }

      @Override protected void onCauseError(ApiException e) {
        hideWaitDialog();
        // Shows the wrapped cause's message rather than the display message.
        Toast.makeText(HouseFundQueryAcitvity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT)
            .show();
        showQueryForm(authMethods, null);
      }

      @Override public void onCompleted() {
        hideWaitDialog();
      }

      @Override public void onNext(Data data) {
        String status = data.getStatus();
        // Overwritten before any branch, so even an error reply replaces the default list.
        authMethods = data.getoIdTypeList();
        String oId;
        if (status.equals("error")) {
          oId = data.getoId();
          if (!StringUtils.isEmpty(data.getMsg())) {
            Toast.makeText(HouseFundQueryAcitvity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
          }
          // Reopens the form with the server's oId preset, and a toast first only if there is a
          // message.
          showQueryForm(authMethods, oId);
        } else {
          List<PhfCompanyInfo> infoList = data.getPhfCompanyInfo();
          PhfTotalInfo totalInfo = data.getPhfTotalInfo();
          // Both parts are needed; e.g. a list with no total falls to the failure toast.
          if (infoList != null && totalInfo != null) {
            String remember = data.getRemember();
            if (remember.equals("yes")) {
              showHouseFundResult(infoList, totalInfo);
            } else if (remember.equals("no")) {
              oId = data.getoId();
              showQueryForm(authMethods, oId);
            }
          } else {
            Toast.makeText(HouseFundQueryAcitvity.this, "查询失败请稍后再试！", Toast.LENGTH_SHORT).show();
            showQueryForm(authMethods, null);
          }
        }
      }
    };
    LoginService.getInstance().loadPhfStatus(subscription);
  }

  @Override public void initView() {
    if (loggedIn) {
    }
  }

  public void showDetail(PhfCompanyInfo company) {
    detailFragment = new DetailFragment();
    Bundle args = new Bundle();
    args.putSerializable("phfCompanyInfo", company);
    detailFragment.setArguments(args);
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    // Pushed on the back stack, so Back returns to the result list.
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.replace(R.id.container, detailFragment);
    fragmentTransaction.commit();
  }

  public void showHouseFundResult(List<PhfCompanyInfo> list, PhfTotalInfo total) {
    houseFundFragment = new HouseFundFragment();
    Bundle args = new Bundle();
    // The cast throws ClassCastException unless the list's class implements Serializable, as
    // ArrayList does.
    args.putSerializable("phfCompanyInfoList", (Serializable) list);
    args.putSerializable("phfTotalInfo", total);
    houseFundFragment.setArguments(args);
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    // Not on the back stack, so Back does not return to the query form.
    fragmentTransaction.replace(R.id.container, houseFundFragment).commit();
  }

  public void showQueryForm(List<OIdType> authMethods, String oId) {
    queryFragment = new HouseFundQueryFragment();
    Bundle args = new Bundle();
    args.putSerializable("oIdTypes", (Serializable) authMethods);
    // Only a non-empty oId is passed, so the fragment sees no key instead of an empty string.
    if (!StringUtils.isEmpty(oId)) {
      args.putSerializable("oId", oId);
    }
    queryFragment.setArguments(args);
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.container, queryFragment).commit();
  }

  @Override public void initData() {
    AppContext.getInstance().requireLogin(this);
    authMethods = buildAuthMethods();
  }

  @Override protected int getLayoutRes() {
    return loggedIn ? R.layout.activity_base_layer : R.layout.fragment_nomore;
  }

  public List<OIdType> buildAuthMethods() {
    String[] methodsName = getResources().getStringArray(R.array.auth_method);
    authMethods = new ArrayList<OIdType>();
    // Codes are paired with the auth_method array by position; that array needs at least five
    // entries or this throws ArrayIndexOutOfBoundsException.
    authMethods.add(new OIdType("NC", methodsName[0]));
    authMethods.add(new OIdType("IC", methodsName[1]));
    authMethods.add(new OIdType("ID", methodsName[2]));
    authMethods.add(new OIdType("MO", methodsName[3]));
    authMethods.add(new OIdType("PP", methodsName[4]));
    return authMethods;
  }

  public void showProtocol() {
    adFragment = new ADFragment();
    Bundle args = new Bundle();
    args.putString("url", protocolUrl);
    args.putInt("title", R.string.house_fund_protocol);
    adFragment.setArguments(args);
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.replace(R.id.container, adFragment);
    fragmentTransaction.commit();
  }

  public void showHouseFundFragment() {
    houseFundFragment = new HouseFundFragment();
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    // Adds on top of the container instead of replacing its contents.
    fragmentTransaction.add(R.id.container, houseFundFragment).commit();
  }

  @Override public void onPause() {
    if (subscription != null) {
      // Cancels delivery so that no callback touches the paused UI, and hides the dialog itself
      // because onCompleted will not arrive.
      subscription.unsubscribe();
      hideWaitDialog();
    }
    super.onPause();
  }

  @Override protected void onStart() {
    super.onStart();
    if (loggedIn) {
      // Runs on every start, so returning to the activity reloads the status.
      queryHouseFund();
    }
  }
}
