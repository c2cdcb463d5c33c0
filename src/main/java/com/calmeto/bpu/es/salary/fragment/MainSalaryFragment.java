/*
 * Offers three click actions. One opens ADActivity with a title resource and a page address, one
 * opens SalaryActivity, and one only shows a short toast. The clicks reach these methods through
 * MainSalaryFragment$$ViewBinder, and this class keeps no view fields.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.ADActivity;
import com.calmeto.bpu.es.salary.ui.salary.SalaryActivity;

public class MainSalaryFragment extends BaseFragment {

  @Override public void initView(View view) {
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_main_salary;
  }

  @Override public void initData() {

  }

  /**
   * Sends titleRes as an int string resource id, alongside the page under url.
   */
  @OnClick(R.id.ll_tax) public void toTax() {
    Intent intent = new Intent(getActivity(), ADActivity.class);
    intent.putExtra("titleRes", R.string.tax_strategy);
    intent.putExtra("url", "https://www.salary-service.example/cms/p/tax_optimization");
    startActivity(intent);
  }

  /**
   * Starts no activity; it only shows a short toast with fixed text.
   */
  @OnClick(R.id.ll_apply) public void toApply() {
    Toast.makeText(getActivity(), "该功能暂未开通", Toast.LENGTH_SHORT).show();
  }

  @OnClick(R.id.ll_salary) public void tlSlary() {
    Intent intent = new Intent(getActivity(), SalaryActivity.class);
    startActivity(intent);
  }

}
