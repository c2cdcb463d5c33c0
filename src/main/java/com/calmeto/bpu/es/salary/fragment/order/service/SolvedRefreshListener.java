/*
 * Passes a pull-to-refresh gesture on to SolvedOrderFragment.refreshListLayout, holding the
 * fragment it was built for; the constructor is private, so instances come only from create.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;

final class SolvedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final SolvedOrderFragment fragment;

	private SolvedRefreshListener(SolvedOrderFragment fragment) {
		this.fragment = fragment;
	}

	public static SwipeRefreshLayout.OnRefreshListener create(SolvedOrderFragment fragment) {
		return new SolvedRefreshListener(fragment);
	}

	@Override
	public void onRefresh() {
		fragment.refreshListLayout();
	}
}
