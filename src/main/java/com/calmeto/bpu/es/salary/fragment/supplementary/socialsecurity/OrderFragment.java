/*
 * Shows the summary of a social security makeup payment order and passes that order on when the
 * next button is pressed. initData reads the PayInfo from the fragment arguments and the user's
 * details from the hosting activity, and counts the filled-in makeup periods. initView then writes
 * those values into the bound views, so it relies on initData having already run. onCreateView
 * binds the views and onDestroyView unbinds them.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.socialsecurity;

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
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.Supplementary4SocialSecurityActivity;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;

public class OrderFragment extends BaseFragment {

    @Bind(R.id.view_step)
    View viewStep;
    @Bind(R.id.tv_paymoney)
    TextView tvPaymoney;
    @Bind(R.id.tv_paymoney_month)
    TextView tvPaymoneyMonth;
    @Bind(R.id.lv_payinfo)
    ListView lvPayinfo;
    @Bind(R.id.tv_type)
    TextView tvType;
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
    private PayOrderAdapter adapter;
    private PayInfo payInfo;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    private SalaryRepository salaryService;
    private Supplementary4SocialSecurityActivity activity;
    private UserBaseInfo userBaseInfo;
    @Bind(R.id.pay_time)
    TextView payTime;
    /**
     * After a single initData call this holds 0 to 3, one for each non-empty makeup time. It is
     * only ever incremented.
     */
    private int makeupMonthCount = 0;

    @Override
    public void initView(View view) {
        tvType.setText(R.string.insurence_repay_info);
        // The adapter is built in initData from the PayInfo items. The height helper is called
        // only after the adapter is attached.
        lvPayinfo.setAdapter(adapter);
        AppHelper.setListViewHeightByChildren(lvPayinfo);
        tvPaymoneyCompay.setText(payInfo.getPayCompay() + "元");
        tvPaymoneyUser.setText(payInfo.getPayPerson() + "元");
        // For example, with makeupMonthCount 2 the text is the pay month followed by " [共2月]".
        payTime.setText(userBaseInfo.getPayMonth()+" [共"+makeupMonthCount+"月]");
        tvServiceType.setText("社保补缴  [" + userBaseInfo.getSosLocationProvince()
                + " " + userBaseInfo.getSosLocationCity() + " " + userBaseInfo.getSosLocationTown() + "]");
        // The monthly amount is shown next to the month count but is not multiplied here. For
        // example, 500 and 2 give "500元/月 x 2个月".
        tvPaymoneyMonth.setText(payInfo.getPayAmountMonth() + "元/月 x " + makeupMonthCount + "个月");
        tvServiceMoney.setText(payInfo.getServiceCharge() + "元/月 x " + makeupMonthCount + "个月");
        tvPaymoney.setText(payInfo.getPayAmount() + "元");
        // The discount is prefixed with a minus sign so that it reads as a deduction.
        tvDiscountAmount.setText("-" + payInfo.getDiscountAmount() + "元");
    }

    @Override
    public void initData() {
        // The arguments must contain a Serializable PayInfo under the key "payInfo".
        payInfo = (PayInfo) getArguments().getSerializable("payInfo");
        adapter = new PayOrderAdapter(getActivity(), payInfo.getPayInfoItems());
        // The cast requires the host activity to be a Supplementary4SocialSecurityActivity. Its
        // user info supplies the makeup times counted below.
        activity = (Supplementary4SocialSecurityActivity) getActivity();
        userBaseInfo = activity.getUserBaseInfo();
        salaryService = SalaryRepository.getInstance();
        // each filled-in makeup period counts as one month
        if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime1()))
            makeupMonthCount += 1;
        if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime2()))
            makeupMonthCount += 1;
        if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime3()))
            makeupMonthCount += 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_fund_pay_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view returned by the base class, so the @Bind fields are set
        // before they are used.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls every bound field.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_next)
    public void onNext() {
        // Hands the same PayInfo received in the arguments back to the host activity.
        activity.showAddUserMessage(payInfo);
    }

}
