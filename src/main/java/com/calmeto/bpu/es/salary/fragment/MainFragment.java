/*
 * Shows a set of clickable views, and each click builds an explicit Intent from the hosting
 * activity and starts another screen. onCreateView binds the fields and click methods through
 * ButterKnife, and onDestroyView releases them. Three handlers start a dedicated activity with no
 * extras. Six start ADActivity with a string resource id under titleRes and a page address under
 * url.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.ADActivity;
import com.calmeto.bpu.es.salary.ui.HouseFundQueryAcitvity;
import com.calmeto.bpu.es.salary.ui.InsurenceQueryAcitvity;
import com.calmeto.bpu.es.salary.ui.QuickRunActivity;

public class MainFragment extends BaseFragment {

  /**
   * Assigned by the binder in onCreateView and set back to null in onDestroyView. No method in
   * this class reads them.
   */
  @Bind(R.id.btn_test) Button btnTest;
  @Bind(R.id.tv_notice) TextView tvNotice;
  @Bind(R.id.ll_insurence) LinearLayout llInsurence;
  @Bind(R.id.ll_house) LinearLayout llHouse;
  @Bind(R.id.ll_tax) LinearLayout llTax;
  @Bind(R.id.ll_medical) LinearLayout llMedical;
  @Bind(R.id.iv_icon) ImageView ivIcon;
  @Bind(R.id.tv_name) TextView tvName;
  @Bind(R.id.ll_quick) LinearLayout llQuick;
  @Bind(R.id.iv_ad_one) ImageView ivAdOne;
  @Bind(R.id.iv_ad_two) ImageView ivAdTwo;
  @Bind(R.id.iv_ad_three) ImageView ivAdThree;

  /**
   * Both hooks are empty because all view setup here comes from the ButterKnife bindings in
   * onCreateView.
   */
  @Override public void initView(View view) {
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_main;
  }

  @Override public void initData() {

  }

  /**
   * Binds against whatever view the base class returns, so every id annotated in this class must
   * exist in that view, or bind throws before anything is shown. The view itself is returned
   * unchanged.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Unbinding after super nulls the view fields, so a fragment that outlives its view, for example
   * on the back stack, does not keep the old views alive.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * titleRes is put as an int resource id rather than as text, so the receiving screen has to read
   * it as an int. url carries the page to show.
   */
  @OnClick(R.id.btn_test) public void toCaculater() {
    Intent intent = new Intent(getActivity(), ADActivity.class);
    intent.putExtra("titleRes", R.string.calculate);
    intent.putExtra("url", "https://www.salary-service.example/cms/p/calc");
    startActivity(intent);
  }

  /**
   * Same destination as MainInsurenceFragment.onQuery, giving a shortcut to it from this screen.
   */
  @OnClick(R.id.ll_insurence) public void toInsurence() {
    Intent intent = new Intent(getActivity(), InsurenceQueryAcitvity.class);
    startActivity(intent);
  }

  /**
   * Same destination as MainHouseFragment.onQuery.
   */
  @OnClick(R.id.ll_house) public void toHouse() {
    Intent intent = new Intent(getActivity(), HouseFundQueryAcitvity.class);
    startActivity(intent);
  }

  /**
   * Opens a different page and title from MainSalaryFragment.toTax, although both go to
   * ADActivity.
   */
  @OnClick(R.id.ll_tax) public void toTax() {
    Intent intent = new Intent(getActivity(), ADActivity.class);
    intent.putExtra("titleRes", R.string.tax_adv);
    intent.putExtra("url", "https://www.salary-service.example/cms/p/tax_optimization2");
    startActivity(intent);
  }

  @OnClick(R.id.ll_medical) public void toMedical() {
    Intent intent = new Intent(getActivity(), ADActivity.class);
    intent.putExtra("titleRes", R.string.medical_care);
    intent.putExtra("url", "https://www.salary-service.example/cms/p/more_expense");
    startActivity(intent);
  }

  @OnClick(R.id.ll_quick) public void toQuick() {
    Intent intent = new Intent(getActivity(), QuickRunActivity.class);
    startActivity(intent);
  }

  /**
   * The three plan handlers differ only in their title resource and page, one for each of the
   * three image views.
   */
  @OnClick(R.id.iv_ad_one) public void toPlanForStart() {
    Intent intent = new Intent(getActivity(), ADActivity.class);
    intent.putExtra("titleRes", R.string.plan_for_start);
    intent.putExtra("url", "https://www.salary-service.example/cms/p/plan_for_start");
    startActivity(intent);
  }

  @OnClick(R.id.iv_ad_two) public void toPlanForCompany() {
    Intent intent = new Intent(getActivity(), ADActivity.class);
    intent.putExtra("titleRes", R.string.plan_for_company);
    intent.putExtra("url", "https://www.salary-service.example/cms/p/plan_for_company");
    startActivity(intent);
  }

  @OnClick(R.id.iv_ad_three) public void toPlanForStaff() {
    Intent intent = new Intent(getActivity(), ADActivity.class);
    intent.putExtra("titleRes", R.string.plan_for_staff);
    intent.putExtra("url", "https://www.salary-service.example/cms/p/plan_for_staff");
    startActivity(intent);
  }

}
