/*
 * Runs a multi-step agent payment flow for social insurance, with each step shown as a fragment in
 * R.id.container. The fragments call the set methods, which write everything into one shared
 * UserBaseInfo. setPersonalInfo and setIdInfo fix the photo paths under ConfigStore.storageRoot,
 * so they must run before the save methods that write bitmaps to those paths. Which screen comes
 * first depends on the login flag read in initData. The payment result arrives through
 * onActivityResult and leads to either a success fragment or an error dialog. The amount shown on
 * success comes from the static defaultAmount, which survives saved instance state.
 */
package com.calmeto.bpu.es.salary.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import cn.qqtheme.framework.util.LogUtils;

import com.pingplusplus.android.Pingpp;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.fragment.PaySuccessFragment;
import com.calmeto.bpu.es.salary.fragment.agency.AddNewUserMessageFragment;
import com.calmeto.bpu.es.salary.fragment.agency.AddUserMessageFragment;
import com.calmeto.bpu.es.salary.fragment.agency.OrderFragment;
import com.calmeto.bpu.es.salary.fragment.agency.PayInsurenceFragment;
import com.calmeto.bpu.es.salary.util.FileCacheUtils;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;

public class AgentPayActivity extends BaseActivity {

    /**
     * Static, so every instance shares it. onRestoreInstanceState overwrites it for all of them.
     */
    public static String defaultAmount = "0.01";//默认充值金额

    /* 是否登录 */
    private boolean isLoggedIn;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private PaySuccessFragment chargeResultFragment;
    private AppContext appContext;
    /**
     * 用户的注册信息
     */
    private UserBaseInfo userBaseInfo;

    /**
     * Passed unchanged to PayInsurenceFragment as an argument in showPayInsurance.
     */
    private String serviceType;

    @Override
    public void initData() {
        // Each initData call starts a fresh record, discarding anything collected earlier.
        userBaseInfo = new UserBaseInfo();
        serviceType = getIntent().getStringExtra("serviceType");
        appContext = AppContext.getInstance();
        isLoggedIn = appContext.isLoggedIn();
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.pay_51;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_member;
    }

    /**
     * 获取输入的报价和交纳时间
     *
     * @param sosBaseline
     * @param hpaBaseline
     */
    public void setSocialSecurityInfo(String sosLocationProvince, String sosLocationCity, String sosLocationTown
            , String siType, String sosBaseline, String hpaBaseline, String participateType, String startTime, String endTime, String remark, String serviceType) {
        // Only this setter recreates the record when it is null. The other setters rely on
        // initData or this method having created it.
        if (userBaseInfo == null) {
            userBaseInfo = new UserBaseInfo();
        }
        userBaseInfo.setSosLocationProvince(sosLocationProvince);
        userBaseInfo.setSosLocationCity(sosLocationCity);
        userBaseInfo.setSosLocationTown(sosLocationTown);
        userBaseInfo.setSiType(siType);
        userBaseInfo.setSosBaseline(sosBaseline);
        userBaseInfo.setPhfBaseline(hpaBaseline);
        userBaseInfo.setParticipateType(participateType);
        userBaseInfo.setStartTime(startTime);
        userBaseInfo.setEndTime(endTime);
        userBaseInfo.setRemark(remark);
        userBaseInfo.setServiceType(serviceType);
    }

    /**
     * 保存用户银行信息
     *
     * @param nation                   国籍
     * @param cesusType                户口
     * @param cardName                 持卡人姓名
     * @param cardID                   持卡人身份证号码
     * @param bankCode                 持卡人银行卡卡号
     * @param censusLocationProvince   持卡人所在省
     * @param censusLocationCity       持卡人所在市
     * @param censusLocationTown       持卡人所在县
     * @param accountParticipateMenber
     */
    public void setBankInfo(String nation, String cesusType, String cardName, String cardID, String bankCode
            , String censusLocationProvince, String censusLocationCity, String censusLocationTown, String accountParticipateMenber, String personTelNumber) {


        // Nation and card name overlap with setPersonalInfo. Whichever setter is called last
        // decides the stored values.
        userBaseInfo.setNation(nation);
        userBaseInfo.setCesusType(cesusType);
        userBaseInfo.setCardName(cardName);
        userBaseInfo.setCardID(cardID);
        userBaseInfo.setBankCode(bankCode);
        userBaseInfo.setBankName(cardName);
        userBaseInfo.setPhoneNumber(personTelNumber);
        userBaseInfo.setCensusLocationProvince(censusLocationProvince);
        userBaseInfo.setCensusLocationCity(censusLocationCity);
        userBaseInfo.setCensusLocationTown(censusLocationTown);
        userBaseInfo.setHospitals(accountParticipateMenber);
    }

    /**
     * 保存用户的个人信息
     *
     * @param nation
     * @param cradName
     * @param cardId
     * @param province
     * @param city
     * @param town
     */
    public void setPersonalInfo(String nation, String cradName, String cardId, String province
            , String city, String town) {

        userBaseInfo.setCensusLocationProvince(province);
        userBaseInfo.setCensusLocationCity(city);
        userBaseInfo.setCensusLocationTown(town);
        userBaseInfo.setNation(nation);
        userBaseInfo.setCardName(cradName);
        userBaseInfo.setCardID(cardId);
        // Fixed file name, so every saved head portrait overwrites the previous one.
        // saveHeadPortrait and saveAllPhotos read this path back.
        userBaseInfo.setHeadPortraitFile(ConfigStore.storageRoot + "headPortraitFile.jpg");
    }

    /**
     * 用户拍摄身份证，保存用户身份证
     */
    public void setIdInfo(String cardName, String cardId, String phone, String isPick) {
        userBaseInfo.setIdNname(cardName);
        userBaseInfo.setIdNo(cardId);
        userBaseInfo.setBakPhone(phone);
        userBaseInfo.setPaid(isPick);
        // Both ID photo paths are fixed, and saveIdPhotos and saveAllPhotos write to them.
        userBaseInfo.setIdFrontPortraitFile(ConfigStore.storageRoot + "idFrontPortraitFile.jpg");
        userBaseInfo.setIdBackPortraitFile(ConfigStore.storageRoot + "idBackPortraitFile.jpg");
    }

    /**
     * 发生错误，弹出提示框
     *
     * @param result
     * @param errorMsg
     * @param extraMsg
     */
    public void showPayErrorDialog(String result, String errorMsg, String extraMsg) {
        // Non-empty parts are joined with line breaks. For example, result "fail", errorMsg "x"
        // and an empty extraMsg give "fail\nx". A null result becomes "null" through string
        // concatenation.
        String str = result;
        if (errorMsg != null && errorMsg.length() != 0) {
            str += "\n" + errorMsg;
        }
        if (extraMsg != null && extraMsg.length() != 0) {
            str += "\n" + extraMsg;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", null);
        builder.create().show();
    }

    /**
     * 充值成功，到达结果界面
     *
     * @param amount
     */
    public void showChargeResult(String amount) {
        chargeResultFragment = new PaySuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        chargeResultFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, chargeResultFragment);
        // Called from onActivityResult, which can run after the state is saved. A plain commit
        // would throw then; commitAllowingStateLoss does not.
        transaction.commitAllowingStateLoss();
    }

    public void showOrderFragment(PayInfo payInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payInfo", payInfo);
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(null);
        // add keeps the previous fragment underneath, and back removes the order screen to reveal
        // it again.
        transaction.add(R.id.container, orderFragment).commit();
    }

    /**
     * 保存添加用户的银行信息
     *
     * @param payInfo
     */
    public void showAddUserMessage(PayInfo payInfo) {
        AddUserMessageFragment addUserMessageFragment = new AddUserMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payInfo", payInfo);
        // True exactly when setSocialSecurityInfo stored a non-empty social security baseline.
        bundle.putBoolean("isSBChecked", !StringUtils.isEmpty(userBaseInfo.getSosBaseline()));
        addUserMessageFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.add(R.id.container, addUserMessageFragment).commit();
    }

    /**
     * 跳转至填写新增用户信息界面
     *
     * @param fragment
     */
    public void showAddNewUserMessage(Fragment fragment, PayInfo payInfo) {
        AddNewUserMessageFragment addNewUserMessageFragment = new AddNewUserMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payInfo", payInfo);
        addNewUserMessageFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // Hiding and adding happen in one back-stack entry, so back removes the new fragment and
        // shows the hidden one again.
        transaction.hide(fragment);
        transaction.addToBackStack(null);
        transaction.add(R.id.container, addNewUserMessageFragment).commit();
    }

    /**
     * 判断是否成功保存头像照片
     *
     * @param headPortrait
     */
    public Boolean saveHeadPortrait(Bitmap headPortrait) {
        Boolean isSuccessful = false;
        try {
            if (headPortrait != null) {
                // The bitmap is written first because its size is measured from the saved file.
                ConfigStore.saveBitmap(headPortrait, userBaseInfo.getHeadPortraitFile());

                //判断照片是否超过规定大小
                long size = FileCacheUtils.getFileSize(new File((userBaseInfo.getHeadPortraitFile())));
                // Anything above 4722725, as reported by FileCacheUtils, is rejected with a toast
                // and false. The file written above stays on disk.
                if (size > 4722725) {
                    Toast.makeText(this, "图片大小不能超过4.5M", Toast.LENGTH_SHORT).show();
                    return false;
                }


                isSuccessful = true;
            }
        } catch (Exception e) {
            LogUtils.error("保存图片出错", e.getMessage());
        }

        return isSuccessful;
    }


    /**
     * 保存用户证件照片
     *
     * @param faceImage
     * @param citiziemImage
     * @return
     */
    public Boolean saveIdPhotos(Bitmap faceImage, Bitmap citiziemImage) {
        Boolean isSuccessful = false;
        try {
            // If either bitmap is null, nothing is written and the result is false.
            if (faceImage != null && citiziemImage != null) {
                ConfigStore.saveBitmap(faceImage, userBaseInfo.getIdFrontPortraitFile());
                ConfigStore.saveBitmap(citiziemImage, userBaseInfo.getIdBackPortraitFile());
                isSuccessful = true;
            }
        } catch (Exception e) {
            LogUtils.error("保存图片出错", e.getMessage());
        }

        return isSuccessful;
    }


    /**
     * 判断是否成功保存所有照片
     *
     * @param faceImage
     * @param citiziemImage
     * @param headPortrait
     */
    public Boolean saveAllPhotos(Bitmap faceImage, Bitmap citiziemImage, Bitmap headPortrait) {
        Boolean isSuccessful = false;
        try {
            // All three bitmaps must be present. Unlike saveHeadPortrait, no size limit is applied
            // here.
            if (faceImage != null && citiziemImage != null && headPortrait != null) {
                ConfigStore.saveBitmap(faceImage, userBaseInfo.getIdFrontPortraitFile());
                ConfigStore.saveBitmap(citiziemImage, userBaseInfo.getIdBackPortraitFile());
                ConfigStore.saveBitmap(headPortrait, userBaseInfo.getHeadPortraitFile());
                isSuccessful = true;
            }
        } catch (Exception e) {
            LogUtils.error("保存图片出错", e.getMessage());
        }

        return isSuccessful;
    }


    /**
     * 根据用户是否登录，送达对应的界面
     */
    @Override
    public void handleIntentAction() {
        // Uses the login flag read once in initData.
        if (isLoggedIn) {
            showPayInsurance();
        } else {
            //到达登录界面界面
            startLogin();
        }
    }

    /**
     * 到达填写用户信息的界面
     */
    public void showPayInsurance() {
        PayInsurenceFragment payInsurence = new PayInsurenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serviceType", serviceType);
        payInsurence.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, payInsurence);
        transaction.commit();
    }

    /**
     * 跳转到登录界面
     */
    public void startLogin() {
        AppContext.getInstance().goToLogin(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Results other than RESULT_OK are ignored, with no dialog.
            if (resultCode == Activity.RESULT_OK) {
                // "success" leads to the result fragment, "cancel" returns silently, and any other
                // value opens the error dialog built from the extras.
                String result = data.getExtras().getString("pay_result");
                /* 处理返回值
                 * "success" - 支付成功
                 * "cancel"  - 取消支付
                 */
                if (result.equals("success")) {
                    showChargeResult(String.valueOf(defaultAmount));
                } else {
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                    if (!"cancel".equals(result))
                        showPayErrorDialog(result, errorMsg, extraMsg);
                }
            }
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            // A missing key yields an empty string, which then becomes the default amount for
            // every instance.
            defaultAmount = savedInstanceState.getString("amountText", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The static amount is written to the bundle so onRestoreInstanceState can put it back
        // after the process is recreated.
        super.onSaveInstanceState(outState);
        // 设置静态变量的值为下次进入的默认值
        outState.putString("amountText", defaultAmount);
    }


    public UserBaseInfo getUserBaseInfo() {
        return userBaseInfo;
    }

}
