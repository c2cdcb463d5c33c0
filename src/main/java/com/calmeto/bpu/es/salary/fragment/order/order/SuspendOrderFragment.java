/*
 * Shows a list of orders, loaded from AccountService2 and filtered with
 * OrderFilter.filterByPaid(false, ...), inside two swipe-refresh layouts: one wraps the list and
 * one is shown when there is nothing to list. initData must run before initView, since initView
 * sets the adapter and starts the first load. Each load builds a new subscriber. onNext replaces
 * orders and hands them to the adapter, and onCompleted or an error stops the spinner of whichever
 * layout started the load and picks which layout is visible. The two listener classes route
 * refresh gestures back into refreshList and refreshEmptyView.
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
import com.calmeto.bpu.es.salary.fragment.order.OrderFilter;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.AccountService2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SuspendOrderFragment extends BaseFragment{


    @Bind(R.id.lv_message)
    ListView lvMessageAll;

    @Bind(R.id.ll_no_message)
    LinearLayout llNoMessage;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.swipe_refresh_layout_for_none)
    SwipeRefreshLayout swipeRefreshLayoutForNone;


    private Subscriber<Data> subscriber;

    private String pageNum="1";
    private String pageSize="20";
    public List<Datum> orders;
    private TradeOrderAdapter adapter;

    /**
     * Only one of the two refresh layouts is visible at a time; llNoMessage itself is never
     * toggled here. unbind nulls all four views together, so checking llNoMessage alone keeps late
     * callbacks after onDestroyView from touching views.
     */
    private void showEmptyState(boolean isEmpty) {
        if(llNoMessage == null) {
            return;
        }
        if(isEmpty) {
            swipeRefreshLayout.setVisibility(View.GONE);
            swipeRefreshLayoutForNone.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayoutForNone.setVisibility(View.GONE);
        }

    }


    /* package */ final void refreshEmptyView(){
        loadOrders(swipeRefreshLayoutForNone);
        Toast.makeText(getActivity(),"刷新成功",Toast.LENGTH_SHORT).show();
    }



    /* package */ final void refreshList(){
        loadOrders(swipeRefreshLayout);
        Toast.makeText(getActivity(),"刷新成功",Toast.LENGTH_SHORT).show();
    }



      /**
       * swipeRefresh is the layout whose spinner this load shows and clears. The subscriber field
       * is overwritten on each call, so onPause can only unsubscribe the most recent load.
       */
      public void loadOrders(final SwipeRefreshLayout swipeRefresh){

          subscriber = new ApiSubscriber<Data>() {



              @Override
                public void onStart() {
                    super.onStart();
                    // Places the spinner between offsets 0 and 100 pixels without scaling, then
                    // turns it on for the duration of the request.
                    swipeRefresh.setProgressViewOffset(false, 0, 100);
                    swipeRefresh.setRefreshing(true);
                }

                @Override
                protected void onBizError(ApiException ex) {
                    showEmptyState(true);
                    swipeRefresh.setRefreshing(false);
                    hideLoading();
                    Toast.makeText(getActivity(),ex.getDisplayMessage(),Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onTokenExpired(final ApiException ex) {
                    hideLoading();
                    swipeRefresh.setRefreshing(false);
                    AppContext.getInstance().goToLogin(getActivity());
                }

                @Override
                protected void onNetworkError(ApiException ex) {
                    showEmptyState(true);
                    swipeRefresh.setRefreshing(false);
                    hideLoading();
                    Toast.makeText(getActivity(),ex.getCause().getMessage(),Toast.LENGTH_SHORT).show();
                }


                @Override
                public void onCompleted() {
                    hideLoading();
                    swipeRefresh.setRefreshing(false);

                    // orders holds the last filtered result, or the initial empty list if onNext
                    // never ran. For example, if filtering leaves 0 items, the list layout is
                    // hidden and the empty-state layout is shown.
                    if(orders.isEmpty()) {
                     showEmptyState(true);
                    } else {
                        showEmptyState(false);
                    }
                }



                @Override
                public void onNext(com.calmeto.bpu.es.salary.bean.Data datas) {
                    List<Datum> trades= datas.getTrades().getData();

                    // orders is replaced with the filtered list rather than mutated, so the
                    // adapter has to be given the new list through setOrders.
                    orders = OrderFilter.filterByPaid(false, trades);

                    if(trades !=null){

                        adapter.setOrders(orders);
                    }


                }
            };
            // Requests page "1" with page size "20", both as strings; nothing shown here advances
            // pageNum, so only the first 20 results are requested.
            AccountService2.getInstance().loadBriefOrders(subscriber,pageSize,pageNum);

        }



    @Override
    public void initView(View view) {
        lvMessageAll.setAdapter(adapter);

        // The first load runs the empty-state layout's spinner, whichever layout is visible at
        // that point.
        loadOrders(swipeRefreshLayoutForNone);


        swipeRefreshLayout.setOnRefreshListener(SuspendRefreshListener.create(this));

        swipeRefreshLayoutForNone.setOnRefreshListener(SuspendNoneRefreshListener.create(this));

        // The list's refresh layout is enabled only while the list is scrolled fully to the top.
        // For example, if the first row's top is at -5, the layout is disabled and a downward drag
        // scrolls the list instead of triggering a refresh.
        lvMessageAll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The null check covers scroll events that arrive after unbind has cleared the
                // field, and getChildCount guards getChildAt(0) when the list has no rows.
                if (lvMessageAll != null && lvMessageAll.getChildCount() > 0) {
                    //check if the first item of the list is visible
                    boolean firstItemVisible = lvMessageAll.getFirstVisiblePosition() == 0;
                    //check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lvMessageAll.getChildAt(0).getTop() == 0;
                    //enabling or disabling the refresh layout
                    swipeRefreshLayout.setEnabled(firstItemVisible == true && topOfFirstItemVisible == true);


                }


            }
        });
    }

    @Override
    public void initData() {
        // The adapter is built on this list; loads later swap in new lists through setOrders.
        orders = new ArrayList<>();

        adapter =new TradeOrderAdapter(getActivity(),orders);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class creates the view, which must come from
        // fragment_order and contain all four bound ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed; callbacks that run later must
        // check them for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops callbacks from the latest in-flight load once the fragment pauses; subscriber
        // stays null until the first load starts.
        if(subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    
}
