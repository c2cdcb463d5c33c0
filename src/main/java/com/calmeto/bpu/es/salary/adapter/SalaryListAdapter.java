/*
 * Shows one card per salary record in a ListView and reports to the hosting SalaryActivity.
 * setSalaries swaps the data, tells the activity whether to show its salary panel and which name
 * to use, then redraws. getView reuses row views through ViewHolder, copies each amount or shows
 * "-" when it is empty, and builds a nested list of five insurance rows. It also routes a tap on
 * the bank card area back to the activity. The Context passed in must be a SalaryActivity, since
 * both callbacks cast it.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.PayInfoItem;
import com.calmeto.bpu.es.salary.bean.SalarySkipDTOList;
import com.calmeto.bpu.es.salary.ui.salary.SalaryActivity;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SalaryListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final Context context;

    /**
     * Refers only to the holder of the row that getView handled most recently. Each getView call
     * reassigns it before use, so it carries no state between rows.
     */
    private ViewHolder viewHolder;

    /**
     * May be null. getCount then reports zero, so the list never asks getView or getItem for a
     * row.
     */
    private List<SalarySkipDTOList> salaries;

    public SalaryListAdapter(Context context, List<SalarySkipDTOList> salaries) {
        this.context = context;
        this.salaries = salaries;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Null and empty lists both hide the panel with a null name. Otherwise the panel is shown with
     * the user name of the first record only. A ClassCastException follows if the context is not a
     * SalaryActivity.
     */
    public void setSalaries(List<SalarySkipDTOList> salaries) {
        this.salaries = salaries;
        if(salaries==null){
            ((SalaryActivity) context).showSalaryPanel(false, null);
        }else if(salaries.size()==0){
            ((SalaryActivity) context).showSalaryPanel(false, null);
        }else {
            ((SalaryActivity) context).showSalaryPanel(true, salaries.get(0).getUserName());
        }
        // Redraws only after the panel state has been sent, so the rows and the panel change
        // together.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return salaries == null ? 0 : salaries.size();
    }

    @Override
    public Object getItem(int i) {
        return salaries.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SalarySkipDTOList salary = salaries.get(position);
        // A fresh row is inflated and tagged with its holder only once. A recycled row brings its
        // holder back through getTag, so every field below must be set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_salary_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each text view shows its value, or "-" when StringUtils.isEmpty holds for it. The name
        // and the salary month carry fixed label prefixes.
        viewHolder.tvName.setText("姓名：" + salary.getBankUserName());
        viewHolder.tvSalaryMonth.setText("工资月："+(StringUtils.isEmpty(salary.getSalaryTime())?"-":salary.getSalaryTime()));
        viewHolder.tvPaymoneyCompay.setText(StringUtils.isEmpty(salary.getFiveCompanyTotalAmount()) ? "-" : salary.getFiveCompanyTotalAmount());
        viewHolder.tvPaymoneyUser.setText(StringUtils.isEmpty(salary.getFivePersonalTotalAmount()) ? "-" : salary.getFivePersonalTotalAmount());
        // Keeps at most the first 10 characters of the start and end values and joins them with
        // "~". A 19-character value is cut to its first 10 characters, a 7-character value is kept
        // whole through Math.min, and an empty value becomes "-".
        viewHolder.tvSalaryTime.setText("计薪时间："+(StringUtils.isEmpty(salary.getSalaryBeginTime())?"-":salary.getSalaryBeginTime().substring(0,Math.min(10,salary.getSalaryBeginTime().length()))) + "~" + (StringUtils.isEmpty(salary.getSalaryEndTime())?"-":salary.getSalaryEndTime().substring(0,Math.min(10,salary.getSalaryEndTime().length()))));
        viewHolder.tvSalaryName.setText(StringUtils.isEmpty(salary.getPayRollName()) ? "-" : salary.getPayRollName());
        viewHolder.tvBaseSalary.setText(StringUtils.isEmpty(salary.getBasicSalary()) ? "-" : salary.getBasicSalary());
        viewHolder.tvCom.setText(StringUtils.isEmpty(salary.getUserName()) ? "-" : salary.getUserName());
        viewHolder.tvHouseFundCom.setText(StringUtils.isEmpty(salary.getHouseFundsCompanyAmount()) ? "-" : salary.getHouseFundsCompanyAmount());
        viewHolder.tvHouseFundPerson.setText(StringUtils.isEmpty(salary.getHouseFundsPersonalAmount()) ? "-" : salary.getHouseFundsPersonalAmount());
        viewHolder.tvRealSalary.setText(StringUtils.isEmpty(salary.getRealPay()) ? "-" : salary.getRealPay());
        viewHolder.tvTax.setText(StringUtils.isEmpty(salary.getPersonalIncomeTax()) ? "-" : salary.getPersonalIncomeTax());
        viewHolder.tvHouseFundAll.setText(StringUtils.isEmpty(salary.getFundTotalAmount()) ? "-" : salary.getFundTotalAmount());
        viewHolder.tvInsurenceAll.setText(StringUtils.isEmpty(salary.getFiveTotalAmount()) ? "-" : salary.getFiveTotalAmount());
        // Builds five insurance rows. Each row passes a label, null, the Personal getter and then
        // the Company getter, with "-" used for any empty amount.
        List<PayInfoItem> payItems = new ArrayList<PayInfoItem>();
        payItems.add(new PayInfoItem("养老", null, StringUtils.isEmpty(salary.getEndowmentPersonalAmount()) ? "-" : salary.getEndowmentPersonalAmount(), StringUtils.isEmpty(salary.getEndowmentCompanyAmount()) ? "-" : salary.getEndowmentCompanyAmount()));
        payItems.add(new PayInfoItem("失业", null, StringUtils.isEmpty(salary.getUnemploymentPersonalAmount()) ? "-" : salary.getUnemploymentPersonalAmount(), StringUtils.isEmpty(salary.getUnemploymentCompanyAmount()) ? "-" : salary.getUnemploymentCompanyAmount()));
        payItems.add(new PayInfoItem("医疗", null, StringUtils.isEmpty(salary.getMedicalPersonalAmount()) ? "-" : salary.getMedicalPersonalAmount(), StringUtils.isEmpty(salary.getMedicalCompanyAmount()) ? "-" : salary.getMedicalCompanyAmount()));
        // Here and in the next row the record supplies only a company amount, so the personal slot
        // is always "-".
        payItems.add(new PayInfoItem("工伤", null, "-", StringUtils.isEmpty(salary.getInjuryCompanyAmount()) ? "-" : salary.getInjuryCompanyAmount()));
        payItems.add(new PayInfoItem("生育", null, "-", StringUtils.isEmpty(salary.getBirthCompanyAmount()) ? "-" : salary.getBirthCompanyAmount()));
        // A new nested adapter is built on every getView call, so a recycled row never shows the
        // previous record's items. The height helper is called only after the new adapter is in
        // place.
        viewHolder.lvInsurenceInfo.setAdapter(new SalaryDetailAdapter(context, payItems));
        AppHelper.setListViewHeightByChildren(viewHolder.lvInsurenceInfo);

        // The listener captures this call's salary, and it is set again on every bind. A recycled
        // row therefore opens the bank information of the record it now shows.
        viewHolder.llBankcardDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SalaryActivity) context).openBankInfo(salary);
            }
        });
        return convertView;
    }

    /**
     * Caches the views of one inflated row. Its field names must match those used by the
     * ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.ll_bankcard_detail)
        LinearLayout llBankcardDetail;
        @Bind(R.id.tv_com)
        TextView tvCom;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_salary_name)
        TextView tvSalaryName;
        @Bind(R.id.tv_salary_month)
        TextView tvSalaryMonth;
        @Bind(R.id.tv_salary_time)
        TextView tvSalaryTime;
        @Bind(R.id.lv_insurence_info)
        ListView lvInsurenceInfo;
        @Bind(R.id.tv_paymoney_user)
        TextView tvPaymoneyUser;
        @Bind(R.id.tv_paymoney_compay)
        TextView tvPaymoneyCompay;
        @Bind(R.id.layout_isShow)
        LinearLayout layoutIsShow;
        @Bind(R.id.tv_house_fund_com)
        TextView tvHouseFundCom;
        @Bind(R.id.tv_house_fund_person)
        TextView tvHouseFundPerson;
        @Bind(R.id.tv_base_salary)
        TextView tvBaseSalary;
        @Bind(R.id.tv_insurence_all)
        TextView tvInsurenceAll;
        @Bind(R.id.tv_house_fund_all)
        TextView tvHouseFundAll;
        @Bind(R.id.tv_tax)
        TextView tvTax;
        @Bind(R.id.tv_real_salary)
        TextView tvRealSalary;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
