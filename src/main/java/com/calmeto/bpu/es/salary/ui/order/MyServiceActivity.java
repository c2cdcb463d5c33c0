/*
 * Menu screen with two rows, each of which opens a separate screen through an explicit Intent. The
 * other overrides only supply fixed values for BaseActivity's hooks, and the init and release
 * hooks do nothing.
 */
package com.calmeto.bpu.es.salary.ui.order;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.ui.order.service.ServiceActivity;
import com.calmeto.bpu.es.salary.ui.order.trade.OrderActivity;

public class MyServiceActivity extends BaseActivity {

    /**
     * These ids must exist in activity_my_service, because the binder requires both views.
     */
    @Bind(R.id.ll_my_order) LinearLayout llMyOrder;
    @Bind(R.id.ll_my_service_order) LinearLayout llMyServiceOrder;

    @Override public void onInitView() {

    }

    @Override public void onReleaseData() {

    }

    @Override protected boolean isBackEnabled() {
        return true;
    }

    @Override protected boolean isSwipeRefreshEnabled() {
        return true;
    }

    @Override protected int getTitleRes() {
        return R.string.my_service;
    }

    @Override protected int getLayoutRes() {
        return R.layout.activity_my_service;
    }

    @OnClick(R.id.ll_my_order)
    public void onOrder() {
        // The intent carries no extras or flags, so each tap pushes a new OrderActivity on top of
        // this one.
        Intent intent = new Intent(this, OrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_my_service_order) public void onServiceOrder() {
        Intent intent = new Intent(this, ServiceActivity.class);
        startActivity(intent);
    }
}
