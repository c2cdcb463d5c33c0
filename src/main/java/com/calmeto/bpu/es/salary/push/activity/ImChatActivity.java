/*
 * Loads a list of strings through FeedbackRepository and shows them in a plain ArrayAdapter list,
 * with tvEmpty shown while the list is empty. initView must run before loadData because onNext
 * updates the adapter created there. The subscriber is kept so onPause can cancel the request.
 */
package com.calmeto.bpu.es.salary.push.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.FeedbackRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 咨询（已登录）：在线客服列表，由主界面的 FragmentTabHost 加载
 */
public class ImChatActivity extends BaseFragment {

    private ListView lvCs;
    private TextView tvEmpty;
    private ArrayAdapter<String> adapter;
    /**
     * The adapter wraps this exact list, so results are written into it in place and never
     * assigned a new list.
     */
    private List<String> csList = new ArrayList<>();
    private Subscriber<Data> subscriber;

    @Override
    public void initView(View view) {
        lvCs = (ListView) view.findViewById(R.id.lv_cs);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, csList);
        lvCs.setAdapter(adapter);
        // The list view shows tvEmpty by itself whenever the adapter has no items.
        lvCs.setEmptyView(tvEmpty);
    }

    @Override
    public void loadData() {
        subscriber = new ApiSubscriber<Data>() {
            @Override
            protected void onResultError(ApiException e) {
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPermissionError(ApiException e) {
                // On this error there is no toast; the user is sent straight to login.
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onUnknownError(ApiException e) {
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data data) {
                // Clearing first means a null response, or one without a list, leaves the list
                // empty and the empty view showing.
                csList.clear();
                if (data != null && data.getCsList() != null) {
                    csList.addAll(data.getCsList());
                }
                // Needed because csList was changed directly, outside the adapter's own methods.
                adapter.notifyDataSetChanged();
            }
        };
        FeedbackRepository.getInstance().loadConsultList(subscriber);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until loadData first runs, hence the guard.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_im_chat;
    }
}
