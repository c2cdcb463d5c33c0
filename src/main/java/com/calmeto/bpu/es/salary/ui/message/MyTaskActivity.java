/*
 * Shows the user's tasks in a three-tab pager (all, pending, handled) and opens the screen that
 * handles a chosen task. initData builds the three list fragments and the adapter. setupViewPager
 * then binds that adapter to the pager and the tab strip, so initData has to run first or the
 * pager is given a null adapter. handleTaskAction picks the target activity from the action string
 * and passes the string on to it.
 */
package com.calmeto.bpu.es.salary.ui.message;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.TabFragmentAdapter;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.fragment.message.AllMesageFragment;
import com.calmeto.bpu.es.salary.fragment.message.SolvedMessagesFragment;
import com.calmeto.bpu.es.salary.fragment.message.SuspendMessageFragment;
import com.calmeto.bpu.es.salary.ui.SosecActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的待办：全部 / 待处理 / 已处理
 */
public class MyTaskActivity extends BaseActivity {

    private TabLayout tablayout;
    private ViewPager pager;
    private List<Fragment> fragments;
    private TabFragmentAdapter adapter;
    /**
     * Tab labels by position; they must stay in the same order as the fragments added in initData,
     * index 0 with index 0, since both go to the adapter together.
     */
    private String[] titles = {"全部", "待处理", "已处理"};

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new AllMesageFragment());
        fragments.add(new SuspendMessageFragment());
        fragments.add(new SolvedMessagesFragment());
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
    }

    @Override
    public void setupViewPager() {
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // A limit of 3 is more than the two neighbours a three-page pager ever needs, so all three
        // list fragments stay alive while the user switches tabs.
        pager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(pager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * 处理任务：社保信息补录(sosec/mtf)进入 SosecActivity，其余进入 TaskInfoActivity
     *
     * @param action   任务的 action 地址
     * @param accepted 任务是否待处理，否则只查看
     */
    public void handleTaskAction(String action, boolean accepted) {
        Intent intent;
        // Any action containing sosec/mtf goes to SosecActivity without the isFinished flag; every
        // other action opens TaskInfoActivity. A null action throws NullPointerException here.
        if (action.contains("sosec/mtf")) {
            intent = new Intent(this, SosecActivity.class);
        } else {
            intent = new Intent(this, TaskInfoActivity.class);
            // isFinished is the inverse of accepted, so a pending task arrives with false and a
            // handled one with true.
            intent.putExtra("isFinished", !accepted);
        }
        intent.putExtra("actionUrl", action);
        startActivity(intent);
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
        return R.string.my_task;
    }

    /**
     * The layout must contain the tablayout and pager ids that setupViewPager looks up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order;
    }
}
