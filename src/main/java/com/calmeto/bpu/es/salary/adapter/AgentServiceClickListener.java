/*
 * Routes a click to AgentServiceAdapter.onAgentServiceClick with the AgentService captured by
 * create and the clicked view; the private constructor leaves create as the only way to build one.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import com.calmeto.bpu.es.salary.bean.AgentService;

final class AgentServiceClickListener implements View.OnClickListener {
	private final AgentServiceAdapter adapter;
	private final AgentService service;

	private AgentServiceClickListener(AgentServiceAdapter adapter, AgentService service) {
		this.adapter = adapter;
		this.service = service;
	}

	public static View.OnClickListener create(AgentServiceAdapter adapter, AgentService service) {
		return new AgentServiceClickListener(adapter, service);
	}

	@Override
	public void onClick(View view) {
		adapter.onAgentServiceClick(service, view);
	}
}
