/*
 * Screen that shows the fragment_bind layout under a titled bar with a back button; initData and
 * initView are empty, so all content comes from the layout.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;

/**
 * 添加银行卡
 */
public class BindCardFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind;
    }

    @Override
    public void initData() {
    }


    @Override
    protected int getTitleResId() {
        return R.string.add_card;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(View view) {
    }
}
