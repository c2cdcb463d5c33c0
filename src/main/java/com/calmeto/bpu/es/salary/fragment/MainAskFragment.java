/*
 * Login prompt page: its only wiring sends a tap on btn_to_login to AppContext's login screen.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;

/**
 * 咨询（未登录）：登录后才能和客服在线沟通
 */
public class MainAskFragment extends BaseFragment {

    @Override
    public void initView(View view) {
        view.findViewById(R.id.btn_to_login).setOnClickListener(v -> AppContext.getInstance().goToLogin(getActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_ask;
    }
}
