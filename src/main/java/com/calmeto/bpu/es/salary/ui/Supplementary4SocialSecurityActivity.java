/*
 * Runs a step-by-step payment flow for supplementary social security by putting fragments into
 * R.id.container: a pay-insurance step, then steps that take a PayInfo, then a pay-success screen.
 * One UserBaseInfo object collects identity, social-security and ID-picture data through the save
 * methods, and getUserBaseInfo exposes it. proceedToNextStep either starts the flow or sends the
 * user to login. The payment result comes back in onActivityResult under the Ping++ request code.
 * On success it shows the result screen using the static amountText, which is kept across
 * instance-state save and restore.
 */
package com.calmeto.bpu.es.salary.ui;

import android.app.Activity;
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
import com.calmeto.bpu.es.salary.fragment.supplementary.socialsecurity.AddUserMessageFragment;
import com.calmeto.bpu.es.salary.fragment.supplementary.socialsecurity.OrderFragment;
import com.calmeto.bpu.es.salary.fragment.supplementary.socialsecurity.PayInsurenceFragment;

/**
 * Supplementary的界面Activity
 */
public class Supplementary4SocialSecurityActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    /**
     * Holds only the latest transaction; each show method begins a new one, because a committed
     * transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Login state is read once in initData, and proceedToNextStep checks this copy rather than
     * asking AppContext again.
     */
    private boolean loggedIn;

    private AppContext appContext;

    private UserBaseInfo userBaseInfo;

    private PaySuccessFragment resultFragment;

    /**
     * 数据初始化方法
     */
    @Override
    public void initData() {
        appContext = AppContext.getInstance();
        loggedIn = appContext.isLoggedIn();

        // Every initData call starts from an empty UserBaseInfo, dropping anything collected
        // before.
        userBaseInfo = new UserBaseInfo();
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.supplementary_social_security;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public UserBaseInfo getUserBaseInfo() {
        return userBaseInfo;
    }


    /**
     * 已登录则显示缴费页面，否则跳转登录
     */
    @Override
    public void proceedToNextStep() {

        if (loggedIn) {
            showPayInsurance();
        } else {
            goToLogin();
        }
    }

    public void goToLogin() {
        AppContext.getInstance().goToLogin(this);
    }

    public void showPayInsurance() {
        PayInsurenceFragment fragment = new PayInsurenceFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // This step is not put on the back stack, so pressing Back here leaves the activity
        // instead of emptying the container.
        fragmentTransaction.add(R.id.container, fragment).commit();
    }

    public void showAddUserMessage(PayInfo payInfo) {
        AddUserMessageFragment addUserMessageFragment = new AddUserMessageFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the PayInfo under the exact, case-sensitive key "payinfo".
        bundle.putSerializable("payinfo", payInfo);
        addUserMessageFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        // add stacks the new fragment over the current one, and Back pops only this step, showing
        // the earlier fragment again.
        fragmentTransaction.add(R.id.container, addUserMessageFragment).commit();
    }

    public void showOrder(PayInfo payInfo) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        // The key here is "payInfo" with a capital I, and the fragment must read that exact key.
        bundle.putSerializable("payInfo", payInfo);
        orderFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.container, orderFragment).commit();
    }

    public void showChargeResult(String amount) {
        resultFragment = new PaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        resultFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        // replace takes every fragment currently in the container off it; because the transaction
        // is on the back stack, Back brings them back.
        fragmentTransaction.replace(R.id.container, resultFragment);
        // This lets the commit go ahead even if the activity state is already saved, where
        // commit() would throw.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Static, so one value is shared by all instances and outlives each of them; the
     * instance-state methods save and restore it.
     */
    public static String amountText = "";

    public void showPayResultDialog(String payresult, String errorMsg, String extraMsg) {
        String msg = payresult;
        // Each non-empty part goes on its own line, e.g. "fail", "e", null gives "fail\ne".
        if (errorMsg != null && errorMsg.length() != 0) {
            msg += "\n" + errorMsg;
        }
        if (extraMsg != null && extraMsg.length() != 0) {
            msg += "\n" + extraMsg;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        // A null listener means the button only closes the dialog.
        builder.setPositiveButton("确定", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void openAdPage(String url, int titleRes) {
        Intent intent = new Intent(this, ADActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titleRes", titleRes);
        startActivity(intent);
    }

    public void saveIdInfo(String idName, String idNo, String phoneNum) {
        userBaseInfo.setIdNname(idName);
        userBaseInfo.setIdNo(idNo);
        userBaseInfo.setPhoneNumber(phoneNum);
        // The file names are fixed, so each call points to the same two paths and later pictures
        // overwrite earlier ones.
        userBaseInfo.setIdFrontPortraitFile(ConfigStore.storageRoot + "idFrontPortraitFile.jpg");
        userBaseInfo.setIdBackPortraitFile(ConfigStore.storageRoot + "idBackPortraitFile.jpg");

    }

    public void saveSocialSecurityInfo(String privincie, String city, String town,
                                       String cesusType, String sosBaseline, String makeupTime1,
                                       String makeupTime2, String makeupTime3, String companyName) {
        if (userBaseInfo == null) {
            userBaseInfo = new UserBaseInfo();
        }
        userBaseInfo.setSosLocationProvince(privincie);
        userBaseInfo.setSosLocationCity(city);
        userBaseInfo.setSosLocationTown(town);
        userBaseInfo.setCesusType(cesusType);
        userBaseInfo.setSosBaseline(sosBaseline);
        userBaseInfo.setMakeupTime1(makeupTime1);
        userBaseInfo.setMakeupTime2(makeupTime2);
        userBaseInfo.setMakeupTime3(makeupTime3);
    }

    /**
     * Writes to the paths set by saveIdInfo, so call that first. Returns true only when both
     * bitmaps are non-null and both saves finish; if the second save throws, the first file stays
     * but false is returned.
     */
    public Boolean saveIdPictures(Bitmap frontBitmap, Bitmap backBitmap) {

        boolean flag = false;
        try {
            if (frontBitmap != null && backBitmap != null) {
                flag = true;
                ConfigStore.saveBitmap(frontBitmap, userBaseInfo.getIdFrontPortraitFile());

                ConfigStore.saveBitmap(backBitmap, userBaseInfo.getIdBackPortraitFile());
            }

        } catch (Exception e) {

            // String.valueOf turns a null message into "null".
            LogUtils.error("保存图片出错", String.valueOf(e.getMessage()));
            flag = false;
        }

        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code only go to super.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {

            if (resultCode == Activity.RESULT_OK) {// 支付页面返回处理
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {// 支付成功后跳转到充值界面
                    showChargeResult(String.valueOf(amountText));
                } else {
                    String errorMsg = data.getExtras().getString("error_msg");
                    String extraMsg = data.getExtras().getString("extra_msg");
                    // A "cancel" result ends quietly, with no dialog.
                    if (!"cancel".equals(result)) {
                        showPayResultDialog(result, errorMsg, extraMsg);
                    }
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to "" when the bundle has no saved amount.
            amountText = savedInstanceState.getString("amountText", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("amountText", amountText);
    }
}
