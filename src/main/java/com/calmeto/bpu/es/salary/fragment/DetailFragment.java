/*
 * Renders one of two read-only records from the fragment arguments as "label：value" text rows
 * appended to llDetail. A PhfCompanyInfo takes precedence; otherwise a DetailSos is shown together
 * with oId. initView relies on the fields readArguments fills, so with neither record present the
 * container stays empty. addRow skips empty values, and join merges the five hospital fields into
 * one row.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.DetailSos;
import com.calmeto.bpu.es.salary.bean.PhfCompanyInfo;
import com.calmeto.bpu.es.salary.util.StringUtils;

/**
 * 社保参保人详情 / 公积金单位详情
 */
public class DetailFragment extends BaseFragment {

    @Bind(R.id.ll_detail)
    LinearLayout llDetail;

    private PhfCompanyInfo companyInfo;
    private DetailSos detailSos;
    private String oId;

    @Override
    public void readArguments() {
        // Without arguments all three fields stay null; a key that is absent also yields null.
        if (getArguments() != null) {
            companyInfo = (PhfCompanyInfo) getArguments().getSerializable("phfCompanyInfo");
            detailSos = (DetailSos) getArguments().getSerializable("detailSos");
            oId = getArguments().getString("oId");
        }
    }

    @Override
    public void initView(View view) {
        // If both records were passed, only companyInfo is shown.
        if (companyInfo != null) {
            addRow("姓名", companyInfo.getName());
            addRow("身份证号", companyInfo.getIdNumber());
            addRow("单位名称", companyInfo.getCompany());
            addRow("缴存状态", companyInfo.getPayStatus());
            addRow("月缴存额", companyInfo.getMonthPay());
            addRow("当前余额", companyInfo.getCurrent_balance());
            addRow("上年结转余额", companyInfo.getPre_year_remain());
            addRow("本年缴存", companyInfo.getYear_income());
            addRow("本年提取", companyInfo.getYear_withdraw());
            addRow("缴存管理中心", companyInfo.getDepositCenter());
            addRow("更新日期", companyInfo.getRecordModifyDt());
        } else if (detailSos != null) {
            // oId comes from its own argument key and is displayed only in this branch.
            addRow("社保账号", oId);
            addRow("姓名", detailSos.getName());
            addRow("身份证号", detailSos.getIdNumber());
            addRow("性别", detailSos.getGender());
            addRow("出生日期", detailSos.getsBirthDay());
            addRow("民族", detailSos.getNation());
            addRow("户口性质", detailSos.getCensusType());
            addRow("参保单位", detailSos.getComName());
            addRow("缴费单位", detailSos.getPayComName());
            addRow("参加工作日期", detailSos.getBeginWork());
            addRow("缴费基数", detailSos.getBaseLine());
            addRow("连续缴费月数", detailSos.getUninterrupted());
            addRow("个人账户余额", detailSos.getAmount());
            addRow("定点医院", join(detailSos.getHospital1(), detailSos.getHospital2(),
                    detailSos.getHospital3(), detailSos.getHospital4(), detailSos.getHospital5()));
        }
    }

    private void addRow(String label, String value) {
        // Empty values produce no row at all, so the number of rows varies with the data.
        if (StringUtils.isEmpty(value)) {
            return;
        }
        // Inflating with llDetail as parent but attachToRoot false gives the row the container's
        // layout params without adding it; the explicit addView then adds it once. The cast
        // requires item_detail_row's root view to be a TextView.
        TextView row = (TextView) getActivity().getLayoutInflater()
                .inflate(R.layout.item_detail_row, llDetail, false);
        row.setText(label + "：" + value);
        llDetail.addView(row);
    }

    private String join(String... values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (!StringUtils.isEmpty(value)) {
                // Puts the separator only between kept values: ("A", null, "B", "", "C") gives
                // "A、B、C". If every value is empty, the result is "".
                sb.append(sb.length() > 0 ? "、" : "").append(value);
            }
        }
        return sb.toString();
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
