/*
 * Passes a pull on SuspendOrderFragment's empty-state SwipeRefreshLayout on to refreshEmptyLayout,
 * holding the fragment it was built for; instances come only from create.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;

final class SuspendEmptyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final SuspendOrderFragment fragment;

	private SuspendEmptyRefreshListener(SuspendOrderFragment fragment) {
		this.fragment = fragment;
	}

	public static SwipeRefreshLayout.OnRefreshListener create(SuspendOrderFragment fragment) {
		return new SuspendEmptyRefreshListener(fragment);
	}

	@Override
	public void onRefresh() {
		fragment.refreshEmptyLayout();
	}
}
