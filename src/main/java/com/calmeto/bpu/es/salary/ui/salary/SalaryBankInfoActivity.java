/*
 * Shows the bank user name, ID card and bank card of one salary entry passed in the launching
 * intent. initData reads the entry from the intent extra "salarySkipDTOList", and initView writes
 * its three values into the bound text views. Any value that StringUtils.isEmpty reports as empty
 * is shown as "-".
 */
package com.calmeto.bpu.es.salary.ui.salary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.SalarySkipDTOList;
import com.calmeto.bpu.es.salary.util.StringUtils;

/**
 * 工资银行信息
 */
public class SalaryBankInfoActivity extends BaseActivity {

    /**
     * Set from the intent by initData, then read by initView.
     */
    private SalarySkipDTOList skipInfo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_card)
    TextView tvCard;

    @Override
    public void initView() {
        String name = skipInfo.getBankUserName();
        String id = skipInfo.getIdCard();
        String card = skipInfo.getBankCard();

        // The same "-" fallback applies to each of the three fields.
        tvName.setText(StringUtils.isEmpty(name) ? "-" : name);
        tvId.setText(StringUtils.isEmpty(id) ? "-" : id);
        tvCard.setText(StringUtils.isEmpty(card) ? "-" : card);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // Reads the entry that SalaryActivity.openBankInfo put under the same key and casts it
        // back to SalarySkipDTOList.
        skipInfo = (SalarySkipDTOList) intent.getSerializableExtra("salarySkipDTOList");

    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.bank_card_info;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_bank_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
