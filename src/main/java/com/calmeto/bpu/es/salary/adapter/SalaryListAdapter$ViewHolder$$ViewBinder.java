/*
 * Fills the seventeen view fields of SalaryListAdapter.ViewHolder from one inflated salary row,
 * and clears them again. ButterKnife reaches this class by its name when the ViewHolder
 * constructor calls ButterKnife.bind, so the class name and the field names must stay in step with
 * the holder. The ids must exist in the row layout, because every lookup here is a required one.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SalaryListAdapter$ViewHolder$$ViewBinder<T extends SalaryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id under source and stores the result in the matching holder field, one field at
   * a time in layout order. Because findRequiredView is used for every field, binding stops with
   * an exception at the first id the row layout lacks. No field is optional here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id, then casts it to the declared type of the field. The
    // quoted text names the field in the exception message if the view is missing or has another
    // type.
    view = finder.findRequiredView(source, R.id.ll_bankcard_detail, "field 'llBankcardDetail'");
    target.llBankcardDetail = finder.castView(view, R.id.ll_bankcard_detail, "field 'llBankcardDetail'");
    view = finder.findRequiredView(source, R.id.tv_com, "field 'tvCom'");
    target.tvCom = finder.castView(view, R.id.tv_com, "field 'tvCom'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_salary_name, "field 'tvSalaryName'");
    target.tvSalaryName = finder.castView(view, R.id.tv_salary_name, "field 'tvSalaryName'");
    view = finder.findRequiredView(source, R.id.tv_salary_month, "field 'tvSalaryMonth'");
    target.tvSalaryMonth = finder.castView(view, R.id.tv_salary_month, "field 'tvSalaryMonth'");
    view = finder.findRequiredView(source, R.id.tv_salary_time, "field 'tvSalaryTime'");
    target.tvSalaryTime = finder.castView(view, R.id.tv_salary_time, "field 'tvSalaryTime'");
    // This is the only ListView in the row. SalaryListAdapter later gives it its own adapter of
    // insurance rows.
    view = finder.findRequiredView(source, R.id.lv_insurence_info, "field 'lvInsurenceInfo'");
    target.lvInsurenceInfo = finder.castView(view, R.id.lv_insurence_info, "field 'lvInsurenceInfo'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_user, "field 'tvPaymoneyUser'");
    target.tvPaymoneyUser = finder.castView(view, R.id.tv_paymoney_user, "field 'tvPaymoneyUser'");
    view = finder.findRequiredView(source, R.id.tv_paymoney_compay, "field 'tvPaymoneyCompay'");
    target.tvPaymoneyCompay = finder.castView(view, R.id.tv_paymoney_compay, "field 'tvPaymoneyCompay'");
    // The field is bound like the others even though the id is written in camel case. The id name
    // must match the layout exactly.
    view = finder.findRequiredView(source, R.id.layout_isShow, "field 'layoutIsShow'");
    target.layoutIsShow = finder.castView(view, R.id.layout_isShow, "field 'layoutIsShow'");
    view = finder.findRequiredView(source, R.id.tv_house_fund_com, "field 'tvHouseFundCom'");
    target.tvHouseFundCom = finder.castView(view, R.id.tv_house_fund_com, "field 'tvHouseFundCom'");
    view = finder.findRequiredView(source, R.id.tv_house_fund_person, "field 'tvHouseFundPerson'");
    target.tvHouseFundPerson = finder.castView(view, R.id.tv_house_fund_person, "field 'tvHouseFundPerson'");
    view = finder.findRequiredView(source, R.id.tv_base_salary, "field 'tvBaseSalary'");
    target.tvBaseSalary = finder.castView(view, R.id.tv_base_salary, "field 'tvBaseSalary'");
    view = finder.findRequiredView(source, R.id.tv_insurence_all, "field 'tvInsurenceAll'");
    target.tvInsurenceAll = finder.castView(view, R.id.tv_insurence_all, "field 'tvInsurenceAll'");
    view = finder.findRequiredView(source, R.id.tv_house_fund_all, "field 'tvHouseFundAll'");
    target.tvHouseFundAll = finder.castView(view, R.id.tv_house_fund_all, "field 'tvHouseFundAll'");
    view = finder.findRequiredView(source, R.id.tv_tax, "field 'tvTax'");
    target.tvTax = finder.castView(view, R.id.tv_tax, "field 'tvTax'");
    view = finder.findRequiredView(source, R.id.tv_real_salary, "field 'tvRealSalary'");
    target.tvRealSalary = finder.castView(view, R.id.tv_real_salary, "field 'tvRealSalary'");
  }

  /**
   * Drops every reference set by bind, so the holder no longer points at the row's views. The
   * fields it nulls match the seventeen assigned in bind, one for one.
   */
  @Override public void unbind(T target) {
    target.llBankcardDetail = null;
    target.tvCom = null;
    target.tvName = null;
    target.tvSalaryName = null;
    target.tvSalaryMonth = null;
    target.tvSalaryTime = null;
    target.lvInsurenceInfo = null;
    target.tvPaymoneyUser = null;
    target.tvPaymoneyCompay = null;
    target.layoutIsShow = null;
    target.tvHouseFundCom = null;
    target.tvHouseFundPerson = null;
    target.tvBaseSalary = null;
    target.tvInsurenceAll = null;
    target.tvHouseFundAll = null;
    target.tvTax = null;
    target.tvRealSalary = null;
  }
}
