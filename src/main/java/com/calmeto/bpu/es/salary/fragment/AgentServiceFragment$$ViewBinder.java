/*
 * ButterKnife binder for AgentServiceFragment. On bind it finds the required list view by id and
 * casts it into lvAgentService, so a missing or wrongly typed view fails right away. On unbind it
 * clears that field again.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class AgentServiceFragment$$ViewBinder<T extends AgentServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_agent_service, "field 'lvAgentService'");
    target.lvAgentService = finder.castView(view, R.id.lv_agent_service, "field 'lvAgentService'");
  }

  @Override public void unbind(T target) {
    target.lvAgentService = null;
  }
}
