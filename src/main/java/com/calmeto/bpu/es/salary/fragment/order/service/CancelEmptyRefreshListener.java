/*
 * Passes a pull-to-refresh gesture on to CancelFragment.refreshNoneLayout, holding the fragment it
 * was built for; the constructor is private, so instances come only from create.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;

final class CancelEmptyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final CancelFragment fragment;

	private CancelEmptyRefreshListener(CancelFragment fragment) {
		this.fragment = fragment;
	}

	public static SwipeRefreshLayout.OnRefreshListener create(CancelFragment fragment) {
		return new CancelEmptyRefreshListener(fragment);
	}

	@Override
	public void onRefresh() {
		fragment.refreshNoneLayout();
	}
}
