/*
 * Looks up one record using a parameter taken from the launching intent's actionUrl, then shows a
 * fragment that matches the returned process state. initData reads actionUrl and calls loadSiInfo
 * at once. The subscriber's onNext picks the complement-info page for INIT and the fix-info page
 * for FAIL or SUCCESS, while API and unknown errors close the screen after a toast. Each show
 * method begins a fresh transaction in the shared fields. showComplementImage is the only one that
 * replaces the container content and records a back-stack entry.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.ProcessType;
import com.calmeto.bpu.es.salary.bean.SiInfo;
import com.calmeto.bpu.es.salary.fragment.message.ComplementImageFragment;
import com.calmeto.bpu.es.salary.fragment.message.ComplementInfoFragment;
import com.calmeto.bpu.es.salary.fragment.message.FixInfoFragment;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;

import rx.Subscriber;

public class SosecActivity extends BaseActivity {
    /**
     * Public and reassigned by each show method, so it refers to the most recently begun
     * transaction.
     */
    public FragmentTransaction transaction;
    private Subscriber<Data> subscription;
    private FragmentManager fragmentManager;
    private FixInfoFragment fixInfoFragment;
    private ComplementInfoFragment complementInfoFragment;
    private ComplementImageFragment complementImageFragment;
    private String actionUrl;


    @Override
    public void initViews() {

    }

    /***
     * 补充信息
     */
    public void showComplementInfo(SiInfo si) {
        Bundle bundle = new Bundle();
        // Stored under "soinfo", unlike the "siInfo" key in showFixInfo; the receiving fragment
        // must read this key.
        bundle.putSerializable("soinfo", si);
        complementInfoFragment = new ComplementInfoFragment();
        complementInfoFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, complementInfoFragment).commit();
    }


    /**
     * 按处理状态显示信息页面
     */
    public void showFixInfo(SiInfo siInfo, ProcessType types) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("siInfo", siInfo);
        // The process type is passed as its enum name, e.g. FAIL becomes the string "FAIL", so the
        // bundle holds a plain string.
        bundle.putString("processtype", types.name());
        // The fragment instance is kept across calls, and only its arguments are replaced.
        if (fixInfoFragment == null) {
            fixInfoFragment = new FixInfoFragment();
        }
        fixInfoFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, fixInfoFragment).commit();
    }

    /***
     * 补充影像资料
     */
    public void showComplementImage(SiInfo siInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("soinfo", siInfo);
        complementImageFragment = new ComplementImageFragment();
        complementImageFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // The back-stack entry lets Back undo this replacement and bring back the earlier page.
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, complementImageFragment).commit();
    }

    @Override
    public void initData() {
        actionUrl = getIntent().getStringExtra("actionUrl");
        // Loading starts here, so actionUrl is read before the request is built.
        loadSiInfo();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_base_layer;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void loadSiInfo() {

        // The request sent after this subscriber is built uses the text after the first "=" in
        // actionUrl. When there is no "=", indexOf gives -1 and the whole string is sent; e.g.
        // "a?k=42" sends "42".
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onNext(Data data) {
                final SiInfo si = data.getSiInfo();
                // Compares the enum names with the process type string from the response; any
                // other value, including null, shows no page.
                if (ProcessType.INIT.name().equals(si.getProcessType())) {
                    showComplementInfo(si);

                } else if (ProcessType.FAIL.name().equals(si.getProcessType())) {
                    showFixInfo(si, ProcessType.FAIL);

                } else if (ProcessType.SUCCESS.name().equals(si.getProcessType())) {
                    showFixInfo(si, ProcessType.SUCCESS);
                }


            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onBegin() {
                // super.onBegin runs first, then the loading indicator is shown.
                super.onBegin();
                showLoading();
            }

            @Override
            protected void onApiError(ApiException e) {
                // On an API error the screen closes and the display message is shown as a toast.
                finish();
                hideLoading();
                Toast.makeText(SosecActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginRequired(ApiException e) {
                // Keeps the screen open; it only hides the loading indicator and shows the
                // message.
                hideLoading();
                Toast.makeText(SosecActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onUnknownError(ApiException e) {
                hideLoading();
                Toast.makeText(SosecActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // 取 actionUrl 中第一个 "=" 之后的参数值
        SalaryService2.getInstance().queryMtfOrder(subscription, actionUrl.substring(actionUrl.indexOf("=") + 1));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


}
