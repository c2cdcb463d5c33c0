/*
 * Passes a pull-to-refresh gesture on to AllOrderFragment.refreshNoneLayout, holding the fragment
 * it was built for; the constructor is private, so instances come only from create.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllOrderEmptyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final AllOrderFragment fragment;

	private AllOrderEmptyRefreshListener(AllOrderFragment fragment) {
		this.fragment = fragment;
	}

	public static SwipeRefreshLayout.OnRefreshListener create(AllOrderFragment fragment) {
		return new AllOrderEmptyRefreshListener(fragment);
	}

	@Override
	public void onRefresh() {
		fragment.refreshNoneLayout();
	}
}
