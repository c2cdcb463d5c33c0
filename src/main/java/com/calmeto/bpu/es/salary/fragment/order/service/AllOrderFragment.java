/*
 * Shows the account's service orders in a list with pull-to-refresh, switching between a list
 * layout and an empty-state layout. initData builds the order list and the adapter, and initView
 * attaches the adapter, starts the first load and installs the listeners. Each loadOrders call
 * replaces the shared subscription with a subscriber whose callbacks update the orders field, the
 * adapter and the visible layout. Both refresh paths and the scroll listener feed into that same
 * load path, and onPause cancels the latest request.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.ServiceOrderAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.ServiceOrder;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.AccountService2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AllOrderFragment extends BaseFragment {

    @Bind(R.id.lv_message)
    ListView lvMessageAll;

    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.swipe_refresh_layout_for_none)
    SwipeRefreshLayout swipeRefreshLayoutForNone;


    /**
     * onNext replaces this list rather than filling it, so the adapter gets each new list through
     * setOrders; onCompleted reads it to choose the layout.
     */
    public List<ServiceOrder> orders;
    private ServiceOrderAdapter adapter;

    /**
     * Holds only the most recent subscriber, because each loadOrders call overwrites it; onPause
     * can therefore cancel only that one.
     */
    private Subscriber<Data> subscription;

    private String pageIndex="1";
    private String pageSize="20";

    @Override
    public void initData() {
        // The adapter starts out with this empty list, and later lists reach it through setOrders.
        orders= new ArrayList<>();
        adapter = new ServiceOrderAdapter(getActivity(),orders);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * true shows the empty-state layout and hides the list layout, and false does the reverse. The
     * llNoMessage check works as a guard because unbind nulls all four view fields together, so
     * callbacks that arrive after onDestroyView leave the views alone.
     */
    private void setEmptyState(boolean empty) {
        if (llNoMessage != null) {
            if (empty) {
                swipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayoutForNone.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayoutForNone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads with progress shown on the empty-state layout, then shows a short toast and clears
     * that layout's spinner.
     */
    final void refreshNoneLayout(){
        loadOrders(swipeRefreshLayoutForNone);
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
        swipeRefreshLayoutForNone.setRefreshing(false);
    }

    /**
     * Same as refreshNoneLayout, but the spinner belongs to the list layout.
     */
    final void refreshListLayout(){
        loadOrders(swipeRefreshLayout);
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * refreshLayout decides only whose spinner starts and stops; every outcome except needing a
     * login can switch the visible layout through setEmptyState.
     */
    public void loadOrders(final SwipeRefreshLayout refreshLayout){
        subscription = new ApiSubscriber<Data>() {

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                // Sets the spinner to travel from offset 0 to 100 px without scaling before it is
                // turned on.
                refreshLayout.setProgressViewOffset(false, 0, 100);
                refreshLayout.setRefreshing(true);
            }

            @Override
            protected void onApiError(ApiException e) {
                // Errors fall back to the empty-state layout, which has its own refresh listener
                // for another try.
                setEmptyState(true);
                hideLoading();
                refreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onNeedLogin(ApiException e) {
                // Leaves the visible layout unchanged and hands off to the login screen.
                refreshLayout.setRefreshing(false);
                hideLoading();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onRequestError(ApiException e) {
                setEmptyState(true);
                refreshLayout.setRefreshing(false);
                hideLoading();
                // Shows the message of the underlying cause, not the display message that
                // onApiError uses.
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideLoading();
                refreshLayout.setRefreshing(false);
                // Uses orders as onNext last set it, or the previous list if no onNext arrived.
                // For example, if the server returns an empty list, the empty-state layout is
                // shown.
                if(orders.isEmpty()){
                    setEmptyState(true);
                } else {
                    setEmptyState(false);
                }
            }

            @Override
            public void onNext(Data data) {
                List<ServiceOrder> serviceOrders=data.getServiceOrders();
                // Keeps every returned order, with no status filter.
                orders=serviceOrders;
                adapter.setOrders(orders);
            }
        };
        AccountService2.getInstance().loadAsoList(subscription);
    }


    @Override
    public void initView(View view) {
        lvMessageAll.setAdapter(adapter);
        // The first load shows its progress on the empty-state layout.
        loadOrders(swipeRefreshLayoutForNone);
        swipeRefreshLayout.setOnRefreshListener(AllOrderRefreshListener.create(this));
        swipeRefreshLayoutForNone.setOnRefreshListener(AllOrderEmptyRefreshListener.create(this));
        lvMessageAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                // Pull-to-refresh on the list layout is allowed only at the very top. First
                // visible position 0 with the child's top at 0 enables it, while a list scrolled
                // by 10 px (top -10) disables it. With no children, the enabled state is left as
                // it was.
                if (lvMessageAll != null && lvMessageAll.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lvMessageAll.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lvMessageAll.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                    swipeRefreshLayout.setEnabled(enable);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, and setEmptyState's check skips any later
        // callbacks.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first loadOrders call.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
