/*
 * Shows the full list of trade orders in a ListView fed by a TradeOrderAdapter, loaded through
 * AccountService2.loadBriefOrders. Two SwipeRefreshLayouts share the screen, one wrapping the list
 * and one serving as the empty state, and after each finished load showEmpty makes one of them
 * visible. loadOrders builds a fresh ApiSubscriber whose callbacks drive the chosen layout's
 * spinner, replace tradeOrders and pick the visible layout. It stores that subscriber in a field
 * so onPause can unsubscribe it. initView expects initData to have created the adapter it hands to
 * the list.
 */
package com.calmeto.bpu.es.salary.fragment.order.order;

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

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.TradeOrderAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Datum;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.AccountService2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 交易信息
 */
public class AllOrderFragment extends BaseFragment {

    /**
     * Page values are kept as strings and never changed in this class, so every load asks for page
     * 1 with 20 entries.
     */
    private String pageIndex = "1";
    private String pageSize = "20";

    /**
     * Each onNext replaces this list rather than appending to it; the list given to the adapter in
     * initData is only the initial empty one.
     */
    public List<Datum> tradeOrders;
    private TradeOrderAdapter adapter;

    @Bind(R.id.lv_message) ListView lvMessageAll;
    @Bind(R.id.ll_no_message) LinearLayout llNoMessage;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.swipe_refresh_layout_for_none) SwipeRefreshLayout swipeRefreshLayoutForNone;
    /**
     * Holds the latest request's subscriber; each loadOrders call overwrites it, so onPause
     * unsubscribes only the most recent one.
     */
    private Subscriber<Data> subscriber;

    /**
     * Switches between the list layout and the empty-state layout. It does nothing when
     * llNoMessage is null, which is the case after unbind clears the bound fields in
     * onDestroyView.
     */
    private void showEmpty(boolean isEmpty){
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

    @Override
    public void initView(View view) {
        // The first load drives the empty-state layout's spinner; in this class the list layout's
        // spinner is driven only by refreshAll.
        lvMessageAll.setAdapter(adapter);

        // 加载数据
        loadOrders(swipeRefreshLayoutForNone);
        // 刷新
        swipeRefreshLayout.setOnRefreshListener(AllOrderRefreshListener.create(this));
        swipeRefreshLayoutForNone.setOnRefreshListener(AllOrderNoneRefreshListener.create(this));

        lvMessageAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;
                // Pull-to-refresh on the list layout is allowed only when the list sits fully at
                // the top: first visible position 0 and the first child's top edge at 0. For
                // example, if item 3 is first, or item 0 is partly hidden with a top of -40,
                // enable is false. With no children the enabled state is left unchanged.
                if(lvMessageAll != null && lvMessageAll.getChildCount() > 0){
                    // 检查是否到达最顶层
                    boolean fitstItemAtTop = lvMessageAll.getFirstVisiblePosition() == 0;
                    // 检查顶部位置
                    boolean topOfFirstItemAtTop = lvMessageAll.getChildAt(0).getTop() == 0;
                    // 为了两个判断能同时支持
                    enable = fitstItemAtTop && topOfFirstItemAtTop;
                    swipeRefreshLayout.setEnabled(enable);
                }
            }
        });

    }

    @Override
    public void initData() {
        // The same list instance goes into the adapter; later responses reach the adapter through
        // setOrders.
        tradeOrders = new ArrayList<>();
        adapter = new TradeOrderAdapter(getActivity(),tradeOrders);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the superclass has created the view fills the four @Bind fields through
        // the generated view binder.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // must call this when use butterknife with Fragment
        ButterKnife.unbind(this);
    }

    /**
     * Starts one request. refreshLayout only decides which spinner shows progress, while results
     * always go into tradeOrders and the adapter. A new subscriber is built on each call because
     * an RxJava subscriber stays unsubscribed once onPause has unsubscribed it.
     */
    public void loadOrders(final SwipeRefreshLayout refreshLayout){

        subscriber = new ApiSubscriber<Data>() {

            @Override
            public void onPreLoad() {
                super.onPreLoad();
                // Places the spinner between offsets 0 and 100 pixels without scaling, then shows
                // it on the layout that was passed in.
                refreshLayout.setProgressViewOffset(false, 0, 100);
                refreshLayout.setRefreshing(true);
            }

            @Override
            protected void onApiError(ApiException apie) {
                // An API error counts as no data: the empty-state layout is shown, the spinner and
                // wait dialog are dismissed, and the server's display message is toasted.
                showEmpty(true);
                refreshLayout.setRefreshing(false);
                AllOrderFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), apie.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginRequired(ApiException e) {
                // Hides progress but leaves the current layout as it is, then hands off to login.
                AllOrderFragment.this.hideWaitDialog();
                refreshLayout.setRefreshing(false);
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onOtherError(ApiException apiException) {
                showEmpty(true);
                refreshLayout.setRefreshing(false);
                AllOrderFragment.this.hideWaitDialog();
                // Unlike onApiError, this toasts the message of the wrapped cause.
                Toast.makeText(getActivity(),apiException.getCause().getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                // Visibility follows tradeOrders as left by onNext. Null or empty shows the
                // empty-state layout, for example a response with 0 trades, while 5 trades show
                // the list.
                AllOrderFragment.this.hideWaitDialog();
                refreshLayout.setRefreshing(false);
                if (tradeOrders == null || tradeOrders.isEmpty()){
                    showEmpty(true);
                }else {
                    showEmpty(false);
                }
            }

            @Override
            public void onNext(Data data) {
                // tradeOrders takes the response list even when it is null, which onCompleted
                // reads as empty. The adapter is updated only for a non-null list, so in that case
                // it keeps the earlier orders.
                List<Datum> datumList = data.getTrades().getData();
                tradeOrders = datumList;
                if (datumList != null) {
                    adapter.setOrders(tradeOrders);
                }
            }
        };

        // The request is sent with the subscriber just stored in the field.
        AccountService2.getInstance().loadBriefOrders(subscriber,pageSize, pageIndex);
    }

    /**
     * Reloads using the empty-state layout's spinner; the toast appears as soon as the request is
     * sent, not when it finishes.
     */
    final void refreshNone(){
        loadOrders(swipeRefreshLayoutForNone);
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as refreshNone, but drives the list layout's spinner.
     */
    final void refreshAll(){
        loadOrders(swipeRefreshLayout);
        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops delivery from the latest request when the fragment pauses, so its callbacks no
        // longer touch the views. The null check covers a pause before any load has started.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }

    }
}
