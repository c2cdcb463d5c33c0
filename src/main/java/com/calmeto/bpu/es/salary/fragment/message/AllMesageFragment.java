/*
 * Shows a pull-to-refresh list of tasks fetched from SalaryService2, and switches to an
 * empty-state layout when nothing arrives or the request fails. initViews creates the list and
 * adapter, wires both refresh layouts and starts the first load. Each load builds a new
 * ApiSubscriber: its onNext converts rows into the shared tasks list, and its onCompleted hands
 * that list to the adapter. There are two SwipeRefreshLayouts, one around the list and one around
 * the empty view, and showEmptyState keeps exactly one of them visible so a pull works in either
 * state. onPause unsubscribes the latest subscriber.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.TaskAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Task;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AllMesageFragment extends BaseFragment {
    private TaskAdapter adapter;
    @Bind(R.id.lv_message)
    ListView lvMessageAll;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.swipe_refresh_layout_for_none)
    SwipeRefreshLayout swipeRefreshLayoutForNone;
    /**
     * Every load started in this class passes these unchanged values, so each one fetches page "1"
     * with 20 rows.
     */
    private String pageNo = "1";
    private String pageSize = "20";
    /**
     * initViews sets this to an empty list and shares it with the adapter. onNext replaces it with
     * a fresh list, and onCompleted pushes that list to the adapter. When onNext receives null
     * data, the previous contents stay.
     */
    private List<Task> tasks;

    /**
     * Holds only the most recent load's subscriber, which is the one onPause unsubscribes.
     */
    private Subscriber<Data> dataSubscriber;

    private void showEmptyState(boolean show) {
        // unbind nulls all four bound views together, so checking this one skips the toggle once
        // the view has been destroyed.
        if (llNoMessage != null) {
            if (show) {
                swipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayoutForNone.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayoutForNone.setVisibility(View.GONE);
            }
        }
    }

    final void refreshNoneList() {
        loadMessages(swipeRefreshLayoutForNone, null, pageNo, pageSize);
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    final void refreshList() {
        loadMessages(swipeRefreshLayout, null, pageNo, pageSize);
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * refreshLayout is the layout whose spinner this load shows and stops. msgId is passed to
     * queryFeedTasks unchanged, and every call in this class passes null.
     */
    public void loadMessages(SwipeRefreshLayout refreshLayout, String msgId, String pageNo, String pageSize) {
        dataSubscriber = new ApiSubscriber<Data>() {

            @Override
            public void onStart() {
                super.onStart();
                refreshLayout.setProgressViewOffset(false, 0, 100);
                refreshLayout.setRefreshing(true);
            }

            @Override
            protected void onResultError(ApiException apiException) {
                showEmptyState(true);
                refreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPermissionError(ApiException apiException) {
                refreshLayout.setRefreshing(false);
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onUnknownError(ApiException apiException) {
                showEmptyState(true);
                refreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), apiException.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                // When tasks is empty, including when no page arrived, the empty layout is shown.
                // Otherwise the list becomes visible and the adapter receives the new rows.
                if (tasks.isEmpty()) {
                    showEmptyState(true);
                } else {
                    showEmptyState(false);
                    adapter.setTasks(tasks);
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(Data data) {
                hideWaitDialog();
                if (data != null) {
                    List<Object> list = data.getRs();

                    // Each row arrives as a generic map; round-trip it through JSON to get a Task
                    Gson gson = new Gson();
                    tasks = new ArrayList<Task>();
                    for (int i=0; i < list.size(); i++) {
                        String jsonString = gson.toJson(list.get(i));
                        Task task = gson.fromJson(jsonString, Task.class);
                        tasks.add(task);
                    }
                }
            }
        };
        SalaryService2.getInstance().queryFeedTasks(dataSubscriber, msgId, pageNo, pageSize);
    }


    @Override
    public void initViews(View rootView) {
        tasks = new ArrayList<>();
        // The first load shows its progress on the empty-state layout.
        loadMessages(swipeRefreshLayoutForNone, null, pageNo, pageSize);
        // Each layout refreshes with its own spinner, so the gesture and the progress indicator
        // stay on whichever layout is visible.
        swipeRefreshLayout.setOnRefreshListener(this::refreshList);
        swipeRefreshLayoutForNone.setOnRefreshListener(this::refreshNoneList);
        lvMessageAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Pull-to-refresh is only allowed while the list is scrolled to its very top
                if (lvMessageAll != null && lvMessageAll.getChildCount() > 0) {
                    boolean firstItemVisible = lvMessageAll.getFirstVisiblePosition() == 0;
                    // The child's top must also be checked, because position 0 can be visible
                    // while partly scrolled off. For example, a top of -30 gives enabled false, so
                    // the swipe scrolls the list instead of refreshing it.
                    boolean topOfFirstItemVisible = lvMessageAll.getChildAt(0).getTop() == 0;
                    boolean enabled = firstItemVisible && topOfFirstItemVisible;
                    swipeRefreshLayout.setEnabled(enabled);
                }
            }
        });

        adapter = new TaskAdapter(getActivity(), tasks);
        lvMessageAll.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // The fragment_order layout must contain all four ids bound here.
        return R.layout.fragment_order;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the @Bind fields from the inflated view; onDestroyView's unbind nulls them
        // again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dataSubscriber != null) {
            dataSubscriber.unsubscribe();
        }
    }

}
