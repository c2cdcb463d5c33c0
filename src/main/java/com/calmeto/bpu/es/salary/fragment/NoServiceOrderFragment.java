/*
 * Fragment that only inflates fragment_no_service_order; it loads no data, wires no views and
 * keeps BaseFragment's title bar and back button defaults.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;

public class NoServiceOrderFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_service_order;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {

    }
}
