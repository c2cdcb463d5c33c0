/*
 * Offers four actions whose clicks each start a separate activity. ButterKnife binds views and
 * click methods in onCreateView and releases them in onDestroyView. The five bound fields are set
 * and cleared by the binder but never read in this class. onPay is the only handler that passes
 * data, a serviceType of sos to AgentPayActivity.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.ui.Apply4MedicalCareActivity;
import com.calmeto.bpu.es.salary.ui.InsurenceQueryAcitvity;
import com.calmeto.bpu.es.salary.ui.Supplementary4SocialSecurityActivity;

public class MainInsurenceFragment extends BaseFragment {

  /**
   * Non-null only between bind in onCreateView and unbind in onDestroyView.
   */
  @Bind(R.id.ll_query) LinearLayout llQuery;
  @Bind(R.id.ll_pay) LinearLayout llPay;
  @Bind(R.id.iv_icon) ImageView ivIcon;
  @Bind(R.id.tv_name) TextView tvName;
  @Bind(R.id.ll_repay) LinearLayout llRepay;

  @Override public void initView(View view) {
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_main_insurence;
  }

  @Override public void initData() {
  }

  /**
   * Every annotated id must exist in the view from the base class, or bind throws before the view
   * is returned.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Unbinding after super clears the five fields, so the fragment no longer holds views once they
   * are destroyed.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Same destination as MainFragment.toInsurence.
   */
  @OnClick(R.id.ll_query) public void onQuery() {
    Intent intent = new Intent(getActivity(), InsurenceQueryAcitvity.class);
    startActivity(intent);
  }

  /**
   * MainHouseFragment.onPay starts the same activity with phf, and this value is what separates
   * the two launches.
   */
  @OnClick(R.id.ll_pay) public void onPay() {
    Intent intent = new Intent(getActivity(), AgentPayActivity.class);
    intent.putExtra("serviceType", "sos");
    startActivity(intent);
  }

  @OnClick(R.id.ll_repay) public void onRepay() {
    Intent intent = new Intent(getActivity(), Supplementary4SocialSecurityActivity.class);
    startActivity(intent);
  }

  /**
   * ll_apply_medical is clickable but has no field, so this fragment keeps no reference to that
   * view.
   */
  @OnClick(R.id.ll_apply_medical) public void onApplyMedical() {
    Intent intent = new Intent(getActivity(), Apply4MedicalCareActivity.class);
    startActivity(intent);
  }

}
