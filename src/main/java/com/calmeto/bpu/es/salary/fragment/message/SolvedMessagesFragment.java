/*
 * Shows a list of tasks fetched from SalaryService2 with status "FINISHED", always page "1" with
 * size "20". loadTasks starts each request with a subscriber that drives one of two
 * SwipeRefreshLayouts: the one wrapping the list, or the one wrapping the empty view. onNext
 * stores the decoded tasks and onCompleted decides which of the two layouts is visible. initView
 * issues the first request against the empty-view layout. Pull-to-refresh on either layout repeats
 * the same request.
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

public class SolvedMessagesFragment extends BaseFragment {
    private TaskAdapter adapter;
	private List<Task> tasks;

    /**
     * Holds only the most recent subscriber, because each loadTasks call overwrites it. onPause
     * therefore unsubscribes only the latest request.
     */
    private Subscriber<Data> subscriber;

    @Bind(R.id.lv_message) ListView lvMessageAll;
    @Bind(R.id.ll_no_message) LinearLayout llNoMessage;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.swipe_refresh_layout_for_none) SwipeRefreshLayout swipeRefreshLayoutForNone;

    private String pageNo = "1";
    private String pageSize = "20";
    String finishedStatus = "FINISHED";

    /**
     * 设置空view状态
     *
     * @param isEmpty
     */
	private void setEmptyState(final boolean isEmpty) {
        // After onDestroyView, ButterKnife.unbind has set the bound fields to null. A request
        // finishing later then skips the visibility change instead of touching missing views.
        // llNoMessage is the field checked, but the two refresh layouts are the ones toggled.
        if (llNoMessage != null) {
            if (isEmpty) {
                swipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayoutForNone.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayoutForNone.setVisibility(View.GONE);
            }
        }
	}

    /**
     * 下拉刷新
     */
    final void refreshEmptyList() {
        loadTasks(swipeRefreshLayoutForNone, finishedStatus, pageNo, pageSize);
        // The toast appears as soon as the request is issued, before any result or error arrives.
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 下拉刷新
     */
    final void refreshList() {
        loadTasks(swipeRefreshLayout, finishedStatus, pageNo, pageSize);
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    public void loadTasks(final SwipeRefreshLayout refreshLayout, String status, String pageNo, String pageSize) {
        subscriber = new ApiSubscriber<Data>() {

            @Override
            public void onStart() {
                super.onStart();
                // Places the spinner between 0 and 100 pixels from the top, so it is visible while
                // the request runs, even though no pull gesture started it.
                refreshLayout.setProgressViewOffset(false, 0, 100);
                refreshLayout.setRefreshing(true);
            }

            @Override
            protected void onFailure(ApiException e) {
                setEmptyState(true);
                refreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onNotLoggedIn(ApiException apiException) {
                refreshLayout.setRefreshing(false);
                // On a not-logged-in error, the spinner stops and the activity is sent to login.
                // The empty or list state stays as it was.
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onException(ApiException apiException) {
                setEmptyState(true);
                refreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), apiException.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                // tasks holds whatever onNext last stored. If onNext received null, the list from
                // the previous load, or the empty list from initView, decides the state shown
                // here. The adapter is handed the list because onNext replaces tasks with a new
                // object, which the adapter would not otherwise see.
                if (tasks.isEmpty()) {
                    setEmptyState(true);
                } else {
                    setEmptyState(false);
                    adapter.setTasks(tasks);
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(Data data) {
                hideLoading();
                if (data != null) {
                    List<Object> rs = data.getRs();
                    Gson gson = new Gson();
                    // A new list replaces the old one, so each successful load shows only the page
                    // just fetched rather than appending to earlier results.
                    tasks = new ArrayList<>();
                    for (int i = 0; i < rs.size(); i++) {
                        // Each element of rs arrives as an untyped object. Gson writes it to JSON
                        // and reads it back as a Task to convert it.
                        String string = gson.toJson(rs.get(i));
                        Task task = gson.fromJson(string, Task.class);
                        tasks.add(task);
                    }
                }
            }
        };
        SalaryService2.getInstance().queryFeedTasks(subscriber, status, pageNo, pageSize);
    }

    @Override
    public void initView(View view) {
        tasks = new ArrayList<>();
        //首先加载没有消息页面
        loadTasks(swipeRefreshLayoutForNone, finishedStatus, pageNo, pageSize);
        //绑定接口
        swipeRefreshLayout.setOnRefreshListener(() -> refreshList());
        swipeRefreshLayoutForNone.setOnRefreshListener(() -> refreshEmptyList());
        lvMessageAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                if(lvMessageAll != null && lvMessageAll.getChildCount() > 0){
                    // 检查listView是否到达顶部
                    boolean firstItemVisible = lvMessageAll.getFirstVisiblePosition() == 0;
                    // Pull-to-refresh is enabled only when row 0 is the first visible row and its
                    // top edge is at 0. If the first row is scrolled up by 30 pixels, its top is
                    // -30, so the gesture scrolls the list instead. When the list has no children,
                    // the enabled state is left unchanged.
                    boolean topOfFirstItemVisible = lvMessageAll.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                    swipeRefreshLayout.setEnabled(enable);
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
        return R.layout.fragment_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound after super.onCreateView returns the inflated view and before the
        // view is returned.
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
        // Unsubscribing on pause keeps a late response from updating views or showing toasts while
        // the fragment is paused.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }
}
