/*
 * Shows the account's service orders that have PROCESSING status, or an empty-state view when
 * there are none. The list and the empty view each sit in their own SwipeRefreshLayout. A pull on
 * either goes through a small listener class to refreshListLayout or refreshEmptyLayout, and both
 * of these call loadOrders. loadOrders builds an ApiSubscriber whose callbacks run the spinner on
 * the layout that was pulled, store the filtered orders in the shared list and adapter, and choose
 * which layout to show. The subscriber is kept in a field so onPause can unsubscribe it.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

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
import com.calmeto.bpu.es.salary.adapter.ServiceOrderAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.ServiceOrder;
import com.calmeto.bpu.es.salary.bean.ServiceOrderStatus;
import com.calmeto.bpu.es.salary.fragment.order.OrderFilter;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.AccountService2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SuspendOrderFragment extends BaseFragment{
	
	@Bind(R.id.lv_message) ListView lvMessageAll;
	@Bind(R.id.ll_no_message) LinearLayout llNoMessage;
	@Bind(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.swipe_refresh_layout_for_none) SwipeRefreshLayout swipeRefreshLayoutForNone;
	
	/**
	 * Holds the most recent request's subscriber so onPause can cancel it; each loadOrders call
	 * replaces it.
	 */
	private Subscriber<Data> subscription;
	private String pageIndex = "1";//页码
	private String pageSize = "20";//每页之摘数
	public List<ServiceOrder> orders;
	private ServiceOrderAdapter adapter;
	
	/**
	 * llNoMessage stands in for all four bound views. unbind clears them together, so callbacks
	 * that arrive after onDestroyView do nothing here.
	 */
	private void setEmptyVisible(boolean isEmpty){
		if(llNoMessage != null){
			if(isEmpty){
				swipeRefreshLayout.setVisibility(View.GONE);
				swipeRefreshLayoutForNone.setVisibility(View.VISIBLE);
			}else{
				swipeRefreshLayout.setVisibility(View.VISIBLE);
				swipeRefreshLayoutForNone.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows the toast and stops the spinner right after the request starts; the request's own
	 * callbacks stop the spinner again when it ends.
	 */
	final void refreshEmptyLayout() {
		loadOrders(swipeRefreshLayoutForNone);
		Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();  
        swipeRefreshLayoutForNone.setRefreshing(false);
	}
	
	final void refreshListLayout() {
		loadOrders(swipeRefreshLayout);
		Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
        swipeRefreshLayout.setRefreshing(false);
	}
	
	/**
	 * The parameter hides the field of the same name, so every spinner call below acts on
	 * whichever layout the caller passed.
	 */
	public void loadOrders(final SwipeRefreshLayout swipeRefreshLayout) {
		subscription = new ApiSubscriber<Data>() {
			@Override
			public void onStart() {
				super.onStart();
				// The spinner moves from offset 0 to 100 pixels without scaling, so it shows even
				// when no pull gesture has started it, as on the first load.
				swipeRefreshLayout.setProgressViewOffset(false, 0, 100);
				swipeRefreshLayout.setRefreshing(true);
			}
			@Override
			protected void onApiError(ApiException e) {
				// On failure the empty view is shown whatever the list holds, so the user can pull
				// again from there.
				setEmptyVisible(true);
				dismissLoading();
				swipeRefreshLayout.setRefreshing(false);
				Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}
			@Override
			protected void onLoginRequired(ApiException e){
				// No toast and no layout change here; control goes to the login screen.
				swipeRefreshLayout.setRefreshing(false);
				dismissLoading();
				AppContext.getInstance().goToLogin(getActivity());
			}
			@Override
			protected void onCauseError(ApiException e) {
				setEmptyVisible(true);
				swipeRefreshLayout.setRefreshing(false);
				dismissLoading();
				Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onCompleted() {
				dismissLoading();
				swipeRefreshLayout.setRefreshing(false);
				// orders starts as the empty list from initData. Only onNext replaces it, so when
				// no data arrives the empty view is shown.
				if(orders.isEmpty()){
					setEmptyVisible(true);
				}else{
					setEmptyVisible(false);
				}
			}
			@Override
			public void onNext(final Data data) {
				// This local hides the field, which is why the field is written through
				// SuspendOrderFragment.this.
				List<ServiceOrder> orders = data.getServiceOrders();
				// Only orders whose status matches PROCESSING by name are kept; the adapter gets
				// the same list that onCompleted later checks.
				SuspendOrderFragment.this.orders = OrderFilter.filterByStatus(ServiceOrderStatus.PROCESSING.name(), orders);
				adapter.setOrders(SuspendOrderFragment.this.orders);
			}
		};
		AccountService2.getInstance().loadAsoList(subscription);
	}
	
	@Override
	public void initViews(View view) {
		// The adapter comes from initData, which must already have run, or the list gets a null
		// adapter.
		lvMessageAll.setAdapter(adapter);
		// The first load spins the empty-state layout, because the list layout has not been chosen
		// as visible yet.
		loadOrders(swipeRefreshLayoutForNone);
		
		swipeRefreshLayout.setOnRefreshListener(SuspendRefreshListener.create(this));
		swipeRefreshLayoutForNone.setOnRefreshListener(SuspendEmptyRefreshListener.create(this));
		
		lvMessageAll.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// With no child rows, getChildAt(0) would be null, so the enabled state stays as
				// it is.
				if (lvMessageAll == null || lvMessageAll.getChildCount() <= 0) {
					return;
				}
 
				boolean firstItemVisible = lvMessageAll.getFirstVisiblePosition() == 0;
				// A first row partly scrolled off has a negative top. For example, top -5 disables
				// the pull, while top 0 at position 0 enables it.
				boolean firstItemAtTop = lvMessageAll.getChildAt(0).getTop() == 0;
 
				// pull-to-refresh only when the list is scrolled to the very top
				swipeRefreshLayout.setEnabled(firstItemVisible && firstItemAtTop);
			}
		});
	}
	
	@Override
	public void initData() {
		// Created here once and shared with the adapter; later loads replace the field but hand
		// each new list to the adapter.
		orders = new ArrayList<>();
		adapter = new ServiceOrderAdapter(getActivity(), orders);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_order;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the @Bind fields through the generated ViewBinder before initViews uses them.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound fields after the views are gone, so later callbacks see null and skip
		// layout changes.
		ButterKnife.unbind(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops callbacks from a load still running while the fragment is paused; a later refresh
		// starts a new subscriber.
		if (subscription != null)
			subscription.unsubscribe();
	}
}
