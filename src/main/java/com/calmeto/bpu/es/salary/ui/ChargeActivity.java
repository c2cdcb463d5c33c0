/*
 * Runs a charge flow inside one container view: initData creates the ChargeFragment and opens a
 * transaction, and initView commits it, so initData must run first. Payment results come back
 * through onActivityResult under Pingpp's request code. A successful payment swaps in
 * PaySuccessFragment with the static amount, and any other outcome except a cancel shows an error
 * dialog. The amount is saved to and restored from the instance state so that it outlives
 * re-creation of the activity.
 */
package com.calmeto.bpu.es.salary.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pingplusplus.android.Pingpp;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.fragment.ADFragment;
import com.calmeto.bpu.es.salary.fragment.ChargeFragment;
import com.calmeto.bpu.es.salary.fragment.PaySuccessFragment;

public class ChargeActivity extends BaseActivity {

  /**
   * Static and shared, so it is read when a payment result arrives; it is kept in the saved state
   * under "amountText" so that it is not lost.
   */
  public static String amount = "";
  private FragmentManager fragmentManager;
  private FragmentTransaction fragmentTransaction;
  private ChargeFragment chargeFragment;
  private PaySuccessFragment resultFragment;
  private ADFragment adFragment;
  private String url = "http://www.bjrbj.gov.cn/csibiz/indinfo/reset_password.jsp";

  @Override public void initView() {
    // Commits the transaction that initData began; a transaction can be committed only once, and
    // the show methods open fresh ones.
    fragmentTransaction.add(R.id.container, chargeFragment).commit();
  }

  public void showChargeResult(String amount) {
    resultFragment = new PaySuccessFragment();
    Bundle args = new Bundle();
    args.putString("amount", amount);
    resultFragment.setArguments(args);
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    // On the back stack, so Back returns to the charge form.
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.replace(R.id.container, resultFragment);
    // Allows state loss because this runs from onActivityResult, which can come after the state
    // has been saved; a plain commit would throw there.
    fragmentTransaction.commitAllowingStateLoss();
  }

  public void showErrorDialog(String code, String message, String exception_msg) {
    // Empty or null parts are skipped, e.g. code "fail", message "" and exception "timeout" give
    // "fail\ntimeout".
    String str = code;
    if (message != null && message.length() != 0) {
      str = str + "\n" + message;
    }
    if (exception_msg != null && exception_msg.length() != 0) {
      str = str + "\n" + exception_msg;
    }
    android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(str);
    builder.setTitle("提示");
    builder.setPositiveButton("确定", null);
    builder.create().show();
  }

  @Override public void initData() {
    chargeFragment = new ChargeFragment();
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
  }

  @Override protected int getLayoutRes() {
    return R.layout.activity_base_layer;
  }

  public void onEmptyAction() {

  }

  public void showForgetPage() {
    adFragment = new ADFragment();
    Bundle args = new Bundle();
    args.putString("url", this.url);
    // The title is passed as a string resource id, not as text.
    args.putInt("title", R.string.insurence_forget);
    adFragment.setArguments(args);
    fragmentManager = getSupportFragmentManager();
    fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.replace(R.id.container, adFragment);
    fragmentTransaction.commit();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
      // -1 is Activity.RESULT_OK
      if (resultCode == -1) {
        String result = data.getExtras().getString("pay_result");
        if (result.equals("success")) {
          showChargeResult(amount);
        } else {
          String errorMsg = data.getExtras().getString("error_msg");
          String extraMsg = data.getExtras().getString("extra_msg");
          // A "cancel" result is dropped silently; every other non-success value is shown with
          // both messages.
          if (!"cancel".equals(result)) {
            showErrorDialog(result, errorMsg, extraMsg);
          }
        }
      }
    }
  }

  @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      // Falls back to "" when the key is absent.
      amount = savedInstanceState.getString("amountText", "");
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("amountText", amount);
  }
}
