/*
 * Builds a fixed two-entry list of AgentService rows and shows it through an AgentServiceAdapter.
 * initData fills the services list, and initView then hands that same list instance to the
 * adapter, so initData must have run first or the list view starts empty. Each entry carries a
 * label, a button text, an adapter action constant and an icon.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.AgentServiceAdapter;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.AgentService;

import java.util.ArrayList;
import java.util.List;

/**
 * 代缴服务：办理代缴、查看我的待办
 */
public class AgentServiceFragment extends BaseFragment {
    @Bind(R.id.lv_agent_service)
    ListView lvAgentService;

    /**
     * Final and owned by this fragment; the adapter is given this exact instance rather than a
     * copy made here.
     */
    private final List<AgentService> services = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_service;
    }

    @Override
    public void initData() {
        // Clearing first keeps the list at exactly two entries if initData runs again on the same
        // instance.
        services.clear();
        services.add(new AgentService(getString(R.string.agent_pay_service), getString(R.string.agent_service_go),
                AgentServiceAdapter.ACTION_AGENT_PAY, R.mipmap.icon_pay_insurence));
        services.add(new AgentService(getString(R.string.my_task), getString(R.string.agent_service_look),
                AgentServiceAdapter.ACTION_MY_TASKS, R.mipmap.icon_account_settings));
    }

    @Override
    public void initView(View view) {
        lvAgentService.setAdapter(new AgentServiceAdapter(getActivity(), services));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view reference once the view is gone.
        ButterKnife.unbind(this);
    }
}
