/*
 * Passes a pull-to-refresh gesture on to AllOrderFragment.refreshListLayout, holding the fragment
 * it was built for; the constructor is private, so instances come only from create.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final AllOrderFragment fragment;

	private AllOrderRefreshListener(AllOrderFragment fragment) {
		this.fragment = fragment;
	}

	public static SwipeRefreshLayout.OnRefreshListener create(AllOrderFragment fragment) {
		return new AllOrderRefreshListener(fragment);
	}

	@Override
	public void onRefresh() {
		fragment.refreshListLayout();
	}
}
