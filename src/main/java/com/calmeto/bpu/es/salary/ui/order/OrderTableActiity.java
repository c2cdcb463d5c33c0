/*
 * Shows the payment breakdown for a PayInfo sent in the launching Intent. loadIntentData stores
 * that PayInfo and its month count, then initData fills the list and the labels from them. If
 * initData ran first, it would show the default empty PayInfo with a month count of 0. Line items
 * go to a list adapter, and each amount is written as text with a currency suffix.
 */
package com.calmeto.bpu.es.salary.ui.order;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.PayOrderAdapter;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.PayInfo;

public class OrderTableActiity extends BaseActivity {
    private PayOrderAdapter adapter;
    /**
     * Replaced with the Intent's object in loadIntentData. This default is shown only if that
     * replacement has not happened.
     */
    private PayInfo payInfo = new PayInfo();
    @Bind(R.id.lv_payinfo)
    ListView lvPayinfo;
    @Bind(R.id.tv_paymoney_user)
    TextView tvPaymoneyUser;
    @Bind(R.id.tv_paymoney_compay)
    TextView tvPaymoneyCompay;
    @Bind(R.id.layout_isShow)
    LinearLayout layoutIsShow;
    @Bind(R.id.tv_paymoney_month)
    TextView tvPaymoneyMonth;
    @Bind(R.id.tv_Service_money)
    TextView tvServiceMoney;
    @Bind(R.id.tv_discountAmount)
    TextView tvDiscountAmount;
    @Bind(R.id.tv_all)
    TextView tvAll;

    /**
     * Copied from payInfo once and then reused in two labels as a multiplier in text.
     */
    private int countMonth;

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.pay_detail;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_table;
    }

    @Override
    public void initData() {
        showPayInfo();
    }

    @Override
    public void loadIntentData() {
        // The key "payInfo" must match the key the launching code used for the extra.
        payInfo = (PayInfo) getIntent().getSerializableExtra("payInfo");
        countMonth = payInfo.getCountMonth();
    }

    private void showPayInfo() {
        adapter = new PayOrderAdapter(this, payInfo.getPayInfoItems());
        lvPayinfo.setAdapter(adapter);
        // Called after setAdapter, so the helper receives the list with its adapter already
        // attached.
        AppHelper.setListViewHeightByChildren(lvPayinfo);
        tvPaymoneyCompay.setText(payInfo.getPayCompay() + "元");
        tvPaymoneyUser.setText(payInfo.getPayPerson() + "元");
        // Text only, with no arithmetic. For example, a monthly amount of 500 and countMonth 3
        // give "500元/月 x 3个月".
        tvPaymoneyMonth.setText(payInfo.getPayAmountMonth() + "元/月 x " + countMonth + "个月");
        tvServiceMoney.setText(payInfo.getServiceCharge() + "元/月 x " + countMonth + "个月");
        // Shows getPayAmount as stored; the rows above are not summed here.
        tvAll.setText(payInfo.getPayAmount() + "元");
//        优惠金额
        tvDiscountAmount.setText("-" + payInfo.getDiscountAmount() + "元");
    }
}
