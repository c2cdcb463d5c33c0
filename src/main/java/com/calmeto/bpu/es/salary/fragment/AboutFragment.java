/*
 * About screen with five fixed entries under a title bar with a back button. initData builds the
 * items and their adapter, and initView attaches that adapter to the bound list. initData
 * therefore has to run before initView, or the list gets a null adapter.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.AboutItemsAdapter;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.AboutItem;
import com.calmeto.bpu.es.salary.ui.AboutActivity;
import com.calmeto.bpu.es.salary.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class AboutFragment extends BaseFragment {
    private AboutActivity activity;
    private AboutItemsAdapter adapter;
    @Bind(R.id.lv_about)
    ListView lvAbout;

    @Override
    public void initView(View view) {
        lvAbout.setAdapter(adapter);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.about_us;
    }

    @Override
    public void initData() {
        // The cast fails unless the host activity is an AboutActivity.
        activity = (AboutActivity) getActivity();
        List<AboutItem> mData = new ArrayList<>();
        // An empty second argument leaves an entry without detail text; the last arguments number
        // the entries 1 to 5 in list order.
        AboutItem introduce = new AboutItem(getString(R.string.company_product_introduce), "", 1);
        AboutItem protocol = new AboutItem(getString(R.string.service_protocol), "", 2);
        AboutItem feedBack = new AboutItem(getString(R.string.feedback), "", 3);
        // The detail text joins a fixed app label with the running version name.
        AboutItem version = new AboutItem(getString(R.string.version_update), "薪酬宝 V"
                + DeviceUtils.getAppVersionName(), 4);
        AboutItem service = new AboutItem(getString(R.string.contect_service),
                getString(R.string.service_phone), 5);
        mData.add(introduce);
        mData.add(protocol);
        mData.add(feedBack);
        mData.add(version);
        mData.add(service);
        adapter = new AboutItemsAdapter(getActivity(), mData);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound by ButterKnife so the fragment holds none after its view is
        // gone.
        ButterKnife.unbind(this);
    }
}
