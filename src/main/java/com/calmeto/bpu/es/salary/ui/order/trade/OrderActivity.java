/*
 * Shows trade orders in three swipeable tabs. initData builds the fragments and a
 * TabFragmentAdapter, and setupViewPager then attaches that adapter to the ViewPager and links the
 * TabLayout to it. currentPosition follows both swipes and tab taps. A title tap scrolls the
 * visible list to the top, and openPayPage and openOrderDetail start the payment and detail
 * screens.
 */
package com.calmeto.bpu.es.salary.ui.order.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.TabFragmentAdapter;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.fragment.order.order.AllOrderFragment;
import com.calmeto.bpu.es.salary.fragment.order.order.SolvedOrderFragment;
import com.calmeto.bpu.es.salary.fragment.order.order.SuspendOrderFragment;
import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.ui.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener{

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.pager)
    ViewPager pager;
    private List<Fragment> fragments;
    private TabFragmentAdapter adapter;
    private SuspendOrderFragment suspendFragment;
    private SolvedOrderFragment solvedFragment;
    private AllOrderFragment allFragment;
    /**
     * Listed in the same order as the fragments list, so index 0 labels allFragment and index 2
     * labels solvedFragment.
     */
    private String[] titles = {"全部","待付款","已付款"};
    private int currentPosition = 0;

    /**
     * Each call replaces the list with new instances, and the add order below fixes the tab order.
     */
    private void initFragments(){
        fragments = new ArrayList<>();
        suspendFragment = new SuspendOrderFragment();
        solvedFragment  = new SolvedOrderFragment();
        allFragment     = new AllOrderFragment();
        fragments.add(allFragment);
        fragments.add(suspendFragment);
        fragments.add(solvedFragment);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentPosition in step when the user swipes instead of tapping a tab.
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void scrollListToTop(){
        // Relies on the current page's fragment already having a view that contains a ListView
        // with id lv_message; otherwise the lookup or the cast fails.
        View currentView = adapter.getItem(pager.getCurrentItem()).getView();
        ListView currentList = (ListView)(currentView.findViewById(R.id.lv_message));
        currentList.smoothScrollToPosition(0);
    }

    @Override
    public void setupViewPager() {
        // adapter is only assigned in initData, so initData must have run before this.
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(this);
        pager.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every page's view alive once built.
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        // Registering this class makes onTabSelected the code that moves the pager when a tab is
        // tapped.
        tablayout.setOnTabSelectedListener(this);

        // tapping the title scrolls the current list back to the top
        getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollListToTop();
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Tapping the second tab gives 1, so the pager shows suspendFragment and currentPosition
        // becomes 1.
        int curPos = tab.getPosition();
        pager.setCurrentItem(curPos);
        currentPosition = curPos;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void openPayPage(PayInfo payInfo, String tradeNo){
        // PayInfo goes into the bundle as a Serializable under payinfo, next to the trade number
        // under tradeNo, and the bundle is then copied into the intent's extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("payinfo",payInfo);
        bundle.putString("tradeNo",tradeNo);
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openOrderDetail(String orderid) {

        Log.e("serviceid ======",orderid);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // Only the id is sent here, unlike ServiceActivity, which sends the whole order object.
        intent.putExtra("orderId",orderid);
        // orderType 100 goes with an order id, while ServiceActivity sends 10 with a full
        // ServiceOrder.
        intent.putExtra("orderType",100);
        startActivity(intent);
    }

    @Override
    public void initData() {
        // The fragment list must exist before the adapter is built, because the adapter is given
        // that list.
        initFragments();
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.trade_order;
    }

    /**
     * Shared with ServiceActivity; the layout must contain the tablayout and pager ids that the
     * binder looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order;
    }
}
