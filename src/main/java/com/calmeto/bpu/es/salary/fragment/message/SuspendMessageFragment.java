/*
 * Shows one page of feed tasks with status NEW or PROCESSING in a list, and switches to an empty
 * view when none come back. initViews starts the first load and wires both pull-to-refresh layouts
 * to loadTasks. loadTasks sends the query through SalaryService2: onNext converts the results into
 * Task objects, and onCompleted hands them to the adapter and picks the list or the empty view.
 * The error callbacks fall back to the empty view or the login screen. The subscriber field holds
 * the latest request so that onPause can cancel it.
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

public class SuspendMessageFragment extends BaseFragment {

    @Bind(R.id.lv_message)
    ListView lvMessageAll;
    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.swipe_refresh_layout_for_none)
    SwipeRefreshLayout swipeRefreshLayoutForNone;

    /**
     * Holds only the latest request: each loadTasks call overwrites it, so onPause cancels just
     * the most recent one.
     */
    private Subscriber<Data> subscriber;
    private List<Task> tasks;
    private TaskAdapter adapter;
    /**
     * Paging is fixed at the first page of 20 entries, and nothing here changes these values.
     */
    private String pageNumber = "1";
    private String pageSize = "20";
    /**
     * Comma-separated statuses, sent as a single query argument.
     */
    String statuses = "NEW,PROCESSING";

    /**
     * Guarded on llNoMessage, which unbind sets to null, so a callback that arrives after the view
     * is destroyed changes nothing. The method swaps the two refresh layouts, and true shows the
     * empty one.
     */
    private void showEmptyState(boolean isVisibility) {
        if (llNoMessage != null) {
            if (isVisibility) {
                swipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayoutForNone.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayoutForNone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initViews(View view) {
        tasks = new ArrayList<>();
        // The first load drives the spinner on the empty-state layout.
        loadTasks(swipeRefreshLayoutForNone, statuses, pageNumber, pageSize);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshList();
        });
        swipeRefreshLayoutForNone.setOnRefreshListener(() -> {
            refreshEmptyView();
        });
        lvMessageAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                /***解决swiperefresh和listview的冲突--不能在正中间那个位置下拉刷新*/
                if (lvMessageAll != null && lvMessageAll.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lvMessageAll.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lvMessageAll.getChildAt(0)
                            .getTop() == 0;
                    // enabling or disabling the refresh layout
                    boolean enabling = firstItemVisible && topOfFirstItemVisible;
                    // Refresh is enabled only when the list sits at its very top: first visible
                    // position 0 and a top of 0 on the first child. Scrolled down by one pixel,
                    // that top is -1, so a pull scrolls the list instead of refreshing.
                    swipeRefreshLayout.setEnabled(enabling);
                }
            }
        });

        // The adapter keeps this initial list. onNext replaces the tasks field rather than filling
        // it, so onCompleted must pass each new list in through setTasks.
        adapter = new TaskAdapter(getActivity(), tasks);
        lvMessageAll.setAdapter(adapter);
    }

    /**
     * The swipeRefreshLayout parameter shadows the field and decides which layout's spinner this
     * request drives.
     */
    public void loadTasks(SwipeRefreshLayout swipeRefreshLayout, String statuses, String pageNumber, String pageSize) {
        subscriber = new ApiSubscriber<Data>() {

            @Override
            public void onStart() {
                super.onStart();
                //加载时显示一个下拉的小圆圈
                swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            protected void onServerError(ApiException e) {
                showEmptyState(true);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onUnauthorized(ApiException e) {
                // An unauthorized reply only stops the spinner and leaves the views as they are
                // before going to login.
                swipeRefreshLayout.setRefreshing(false);
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onNetworkError(ApiException e) {
                showEmptyState(true);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data data) {
                // When data is null, tasks keeps the previous list, and onCompleted shows that
                // list again.
                hideProgress();
                if (data == null) {
                    return;
                }
                List<Object> objects = data.getRs();
                Gson gson = new Gson();
                tasks = new ArrayList<>();
                for (int i = 0; i < objects.size(); i++) {
                    // Each result entry is loosely typed, so it is written back to JSON and parsed
                    // as a Task. For example, three entries give a three-element list in the same
                    // order.
                    Task task = gson.fromJson(gson.toJson(objects.get(i)), Task.class);
                    tasks.add(task);
                }
            }

            @Override
            public void onCompleted() {
                // Under Rx rules this runs only when the request ends without error. An empty page
                // shows the empty layout and leaves the adapter with its previous tasks.
                if (tasks.isEmpty()) {
                    showEmptyState(true);
                } else {
                    showEmptyState(false);
                    adapter.setTasks(tasks);
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        };
        SalaryService2.getInstance().queryFeedTasks(subscriber, statuses, pageNumber, pageSize);
    }

    final void refreshEmptyView() {
        loadTasks(swipeRefreshLayoutForNone, statuses, pageNumber, pageSize);
        // The toast appears as soon as the request is sent, before its result is known.
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    final void refreshList() {
        loadTasks(swipeRefreshLayout, statuses, pageNumber, pageSize);
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super has inflated the layout fills the @Bind fields; onDestroyView undoes
        // it.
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
        // Cancelling stops any further callbacks, so the view switch and adapter update in
        // onCompleted do not run for that request.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

}
