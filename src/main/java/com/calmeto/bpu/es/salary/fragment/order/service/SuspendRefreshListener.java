/*
 * Passes a pull on SuspendOrderFragment's list SwipeRefreshLayout on to refreshListLayout, holding
 * the fragment it was built for; instances come only from create.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;

final class SuspendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	private final SuspendOrderFragment fragment;

	private SuspendRefreshListener(SuspendOrderFragment fragment) {
		this.fragment = fragment;
	}

	public static SwipeRefreshLayout.OnRefreshListener create(SuspendOrderFragment fragment) {
		return new SuspendRefreshListener(fragment);
	}

	@Override
	public void onRefresh() {
		fragment.refreshListLayout();
	}
}
