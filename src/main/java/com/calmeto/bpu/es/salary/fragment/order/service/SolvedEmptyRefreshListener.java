/*
 * Passes a pull-to-refresh gesture on to SolvedOrderFragment.refreshNoneLayout, holding the
 * fragment it was built for; the constructor is private, so instances come only from create.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;

final class SolvedEmptyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final SolvedOrderFragment fragment;

	private SolvedEmptyRefreshListener(SolvedOrderFragment fragment) {
		this.fragment = fragment;
	}

	public static SwipeRefreshLayout.OnRefreshListener create(SolvedOrderFragment fragment) {
		return new SolvedEmptyRefreshListener(fragment);
	}

	@Override
	public void onRefresh() {
		fragment.refreshNoneLayout();
	}
}
