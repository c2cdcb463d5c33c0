/*
 * Hosts BaseInfoFragment in the container and keeps a static UserBaseInfo. Other code can reach
 * that object through getUserBaseInfo without a reference to the activity. Each loadData replaces
 * it with a fresh empty instance.
 */
package com.calmeto.bpu.es.salary.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.fragment.BaseInfoFragment;

public class BaseInfoAcitivty extends BaseActivity{
    @Bind(R.id.container)
    FrameLayout container;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private BaseInfoFragment baseInfoFragment;

    /**
     * Public and static, so any class can read or overwrite it. It is null until loadData first
     * runs, and it outlives the activity.
     */
    public static UserBaseInfo userBaseInfo = null;

    public static UserBaseInfo getUserBaseInfo() {
        return userBaseInfo;
    }

    @Override
    public void initView() {
        baseInfoFragment = new BaseInfoFragment();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, baseInfoFragment).commit();
    }

    @Override
    public void loadData() {
        userBaseInfo = new UserBaseInfo();
    }

    @Override
    protected int getLayoutId() {
        // activity_login must contain R.id.container, because both the binder and initView's add
        // require it.
        return R.layout.activity_login;
    }
}
