/*
 * Runs a multi-step housing-fund top-up flow whose pages are fragments placed in one container,
 * while the activity holds the user data those pages collect. initData reads the login state and
 * creates an empty UserBaseInfo, then initViews shows the payment page when logged in or opens
 * login otherwise. setBaseInfo and setIdInfo fill userInfo, and showOrder and showAddUserMessage
 * push further pages. The Pingpp payment result returns through onActivityResult, which shows a
 * success page or an error dialog. The static amount is what the success page displays, and it is
 * saved and restored with instance state.
 */
package com.calmeto.bpu.es.salary.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.qqtheme.framework.util.LogUtils;

import com.pingplusplus.android.Pingpp;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.fragment.PaySuccessFragment;
import com.calmeto.bpu.es.salary.fragment.supplementary.housefund.AddUserMessageFragment;
import com.calmeto.bpu.es.salary.fragment.supplementary.housefund.OrderFragment;
import com.calmeto.bpu.es.salary.fragment.supplementary.housefund.PayInsurenceFragment;

public class Supplementary4HouseFundActivity extends BaseActivity {
    /**
     * Static, so one value is shared by all instances and outlives the activity; it has to hold
     * the right figure before a successful payment returns.
     */
    public static String amount="";
    private UserBaseInfo userInfo;
    private AppContext appContext;
    private boolean insuranceEnabled;
    private PaySuccessFragment chargeResultFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;

    /**
     * Returns true only when both bitmaps are non-null and both writes finish without throwing.
     * The target paths come from userInfo, so setIdInfo must have set them first. Any exception is
     * logged and gives false, even if the front image was already written.
     */
    public Boolean saveIdPortraits(Bitmap front, Bitmap back) {
        Boolean result = false;
        try {
            if (front != null && back != null) {
                ConfigStore.saveBitmap(front, userInfo.getIdFrontPortraitFile());
                ConfigStore.saveBitmap(back, userInfo.getIdBackPortraitFile());
                result = true;
            }
        } catch (Exception e) {
            LogUtils.error("保存图片出错", String.valueOf(e.getMessage()));
        }
        return result;
    }

    @Override
    public void initViews() {
        // insuranceEnabled is the login state captured in initData, so initData must have run
        // before this.
        if (insuranceEnabled) {
            showPayInsurance();
        } else {
            requireLogin();
        }
    }


    public void showAddUserMessage(PayInfo payInfo) {
        AddUserMessageFragment f = new AddUserMessageFragment();
        Bundle b = new Bundle();
        b.putSerializable("payinfo",payInfo);
        f.setArguments(b);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Added on top of the current page with a back-stack entry, so Back removes it and shows
        // the page underneath.
        transaction.addToBackStack(null);
        transaction.add(R.id.container, f).commit();
    }



    public void showChargeResult(String amount) {
        chargeResultFragment=new PaySuccessFragment();
        Bundle bundle=new Bundle();
        bundle.putString("amount",amount);
        chargeResultFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, chargeResultFragment);
        // commitAllowingStateLoss lets this run from onActivityResult even after state has been
        // saved, but the change is lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    public void openAdPage(String url,int titleRes) {
        Intent intent= new Intent(this,ADActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("titleRes",titleRes);
        startActivity(intent);
    }

    /**
     * Needs userInfo to exist; the portrait paths are fixed file names under
     * ConfigStore.storageRoot, so every call points at the same two files.
     */
    public void setIdInfo(String name,String id,String phone){
        userInfo.setIdNname(name);
        userInfo.setIdNo(id);
        userInfo.setPhoneNumber(phone);
        userInfo.setIdFrontPortraitFile(ConfigStore.storageRoot + "idFrontPortraitFile.jpg");
        userInfo.setIdBackPortraitFile(ConfigStore.storageRoot + "idBackPortraitFile.jpg");
    }

    public void setBaseInfo(String location, String city, String stree,String insuranceType,String sosec, String mounthRange) {
        // A null userInfo is replaced with a new one here, unlike in setIdInfo.
        if(userInfo==null){
            userInfo=new UserBaseInfo();
        }
        userInfo.setSosLocationProvince(location);
        userInfo.setSosLocationCity(city);
        userInfo.setSosLocationTown(stree);
        userInfo.setSiType(insuranceType);
        userInfo.setPhfBaseline(sosec);
        userInfo.setMakeupTime(mounthRange);
        // The pay-month text swaps "-" for "." and "," for "、", e.g. "a-b,c-d" becomes "a.b、c.d".
        userInfo.setPayMonth(mounthRange.replace("-",".").replace(",","、"));
    }

    public void showOrder(PayInfo payInfo) {
        OrderFragment f = new OrderFragment();
        Bundle b=new Bundle();
        b.putSerializable("payInfo",payInfo);
        f.setArguments(b);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.add(R.id.container, f).commit();
    }




    /**
     * Starts with the result code and adds msg and extra_msg on new lines when they are non-empty;
     * e.g. result "fail", msg "x" and an empty extra give "fail\nx".
     */
    public void showPaymentError(String result,String msg,String extra_msg){

        String errorHint = result;
        if(msg!=null&&msg.length()!=0){
            errorHint += "\n" + msg;
        }
        if(extra_msg!=null&&extra_msg.length()!=0){
            errorHint += "\n" + extra_msg;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorHint);
        builder.setTitle("提示");
        // A null listener means the button just dismisses the dialog.
        builder.setPositiveButton("确定", null);
        builder.create().show();
    }

    @Override
    public void initData() {
        appContext = AppContext.getInstance();
        // Login state is captured once here, so logging in later does not change it for this
        // instance.
        insuranceEnabled = appContext.isLoggedIn();
        userInfo=new UserBaseInfo();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.supplementary_house_fund;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_member;
    }


    public UserBaseInfo getUserInfo(){
        return userInfo;
    }

    public void requireLogin(){
        AppContext.getInstance().goToLogin(this);
    }

    public void showPayInsurance() {
        PayInsurenceFragment f = new PayInsurenceFragment();
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // This first page is added without a back-stack entry, so it stays at the base of the
        // flow.
        transaction.add(R.id.container, f).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only the payment request code is handled, and only when the result code is RESULT_OK;
        // all other results are ignored.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    showChargeResult(String.valueOf(amount));
                } else {
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg");
                    // A "cancel" result closes without a message; any other non-success value,
                    // e.g. "fail", shows the error dialog.
                    if (!"cancel".equals(result)) {
                        showPaymentError(result,errorMsg,extraMsg);
                    }
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to an empty string when the key is absent.
            amount = savedInstanceState.getString("amountText","");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the amount survives recreation and is written back into the static field on
        // restore.
        outState.putString("amountText", amount);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
}
