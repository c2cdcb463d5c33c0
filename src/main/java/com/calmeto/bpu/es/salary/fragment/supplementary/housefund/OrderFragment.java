/*
 * Shows the order summary for a house-fund back payment before the user goes on to enter personal
 * details. initData reads the PayInfo from the arguments, builds the list adapter from its items
 * and counts the months in the user's makeup time. initViews then writes the amounts, the region
 * and the month count into the bound text views. The next button hands the same PayInfo to the
 * host activity's showAddUserMessage.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.housefund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.PayOrderAdapter;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.Supplementary4HouseFundActivity;

public class OrderFragment extends BaseFragment {

    @Bind(R.id.tv_paymoney)
    TextView tvPaymoney;

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.view_step)
    View viewStep;
    @Bind(R.id.tv_paymoney_month)
    TextView tvPaymoneyMonth;

    @Bind(R.id.lv_payinfo)
    ListView lvPayinfo;
    @Bind(R.id.tv_paymoney_user)
    TextView tvPaymoneyUser;
    @Bind(R.id.tv_paymoney_compay)
    TextView tvPaymoneyCompay;
    @Bind(R.id.layout_isShow)
    LinearLayout layoutIsShow;

    @Bind(R.id.tv_Service_money)
    TextView tvServiceMoney;
    @Bind(R.id.tv_discountAmount)
    TextView tvDiscountAmount;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;

    @Bind(R.id.pay_time)
    TextView payTime;


    private UserBaseInfo userInfo;
    private PayOrderAdapter adapter;
    private SalaryRepository houseFundService;
    private PayInfo payInfo;
    private Supplementary4HouseFundActivity activity;
    /**
     * Number of comma-separated entries in makeupTime, used as the multiplier in both per-month
     * lines.
     */
    private int monthCount = 0;


    @Override
    public void initViews(View v) {
        tvType.setText(R.string.house_fund_repay_info);
        lvPayinfo.setAdapter(adapter);
        // Called after setAdapter, so the adapter's items are in place when the list is sized.
        AppHelper.setListViewHeightByChildren(lvPayinfo);
        tvPaymoneyCompay.setText(payInfo.getPayCompay() + "元");
        tvPaymoneyUser.setText(payInfo.getPayPerson() + "元");
        String makeupTime = userInfo.getMakeupTime();
        if (!StringUtils.isEmpty(makeupTime)) {
            // A makeup time of "a,b,c" is shown followed by the count 3; an empty value leaves
            // payTime untouched.
            String[] split = makeupTime.split(",");
            payTime.setText(makeupTime + " [共" + split.length + "月]");
        }

        tvServiceType.setText("公积金补缴" + "  [" + userInfo.getSosLocationProvince() + " " + userInfo.getSosLocationCity() + " " + userInfo.getSosLocationTown() + "]");
        // With payAmountMonth 500 and three months this reads "500元/月 x 3个月"; the total is not
        // computed here but taken from getPayAmount.
        tvPaymoneyMonth.setText(payInfo.getPayAmountMonth() + "元/月 x " + monthCount + "个月");
        tvServiceMoney.setText(payInfo.getServiceCharge() + "元/月 x " + monthCount + "个月");
        tvPaymoney.setText(payInfo.getPayAmount() + "元");
        tvDiscountAmount.setText("-" + payInfo.getDiscountAmount() + "元");
    }

    @Override
    public void initData() {
        // The key here is "payInfo"; the arguments must carry that PayInfo, or the next line
        // throws.
        payInfo = (PayInfo) getArguments().getSerializable("payInfo");
        adapter = new PayOrderAdapter(getActivity(), payInfo.getPayInfoItems());
        activity = (Supplementary4HouseFundActivity) getActivity();
        userInfo = activity.getUserInfo();
        houseFundService = SalaryRepository.getInstance();
        // String.split drops trailing empty entries, so "a,b," counts 2, while an empty string
        // still gives one element and counts 1; a null makeupTime would throw.
        String[] split = userInfo.getMakeupTime().split(",");
        monthCount = split.length;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_fund_pay_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.btn_next)
    public void onNext() {
        // Leaves this step by handing payInfo to the host activity; nothing is submitted from this
        // fragment.
        activity.showAddUserMessage(payInfo);
    }

}
