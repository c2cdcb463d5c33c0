/*
 * Offers four actions, and each click opens a separate activity. Only click methods are bound:
 * ButterKnife wires them in onCreateView and unbinds in onDestroyView, where no fields need
 * clearing. The pay action is the only one that passes data, sending a serviceType of phf to
 * AgentPayActivity.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.ui.ApplyHouseFundActivity;
import com.calmeto.bpu.es.salary.ui.HouseFundQueryAcitvity;
import com.calmeto.bpu.es.salary.ui.Supplementary4HouseFundActivity;

public class MainHouseFragment extends BaseFragment {

  @Override public void initView(View view) {
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_main_house;
  }

  @Override public void initData() {

  }

  /**
   * Binding runs on the view returned by the base class, so the four click ids must all be in it,
   * or bind throws.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Unbind follows super; with no bound fields it only releases ButterKnife's hold on this target.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @OnClick(R.id.ll_query) public void onQuery() {
    Intent intent = new Intent(getActivity(), HouseFundQueryAcitvity.class);
    startActivity(intent);
  }

  @OnClick(R.id.ll_pick) public void onPick() {
    Intent intent = new Intent(getActivity(), ApplyHouseFundActivity.class);
    startActivity(intent);
  }

  /**
   * MainInsurenceFragment.onPay starts the same AgentPayActivity with sos instead, so this
   * serviceType value is the only thing that tells the two launches apart.
   */
  @OnClick(R.id.ll_pay) public void onPay() {
    Intent intent = new Intent(getActivity(), AgentPayActivity.class);
    intent.putExtra("serviceType", "phf");
    startActivity(intent);
  }

  @OnClick(R.id.ll_repay) public void onRepay() {
    Intent intent = new Intent(getActivity(), Supplementary4HouseFundActivity.class);
    startActivity(intent);
  }

}
