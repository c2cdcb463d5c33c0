/*
 * Shows the order summary for an agency payment and hands the order back to the hosting
 * AgentPayActivity when the user submits. initArguments reads a PayInfo from the fragment
 * arguments, builds the list adapter from its items, and takes the user's info from the activity.
 * initViews then writes those values into the bound views. initViews reads payInfo, orderAdapter
 * and userBaseInfo, so initArguments must have run first. It also needs the views bound in
 * onCreateView.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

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
import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.util.AppHelper;

public class OrderFragment extends BaseFragment {
    private PayOrderAdapter orderAdapter;
    private AgentPayActivity agentPayActivity;
    private PayInfo payInfo;
    private UserBaseInfo userBaseInfo;
    @Bind(R.id.view_step)
    View viewStep;
    @Bind(R.id.tv_paymoney)
    TextView tvPaymoney;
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
    @Bind(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    @Bind(R.id.tv_month)
    TextView tvMonth;

    /**
     * Turns a participate type into a suffix. A month_type of 1 gives a bracketed label such as "
     * [半年]"; any other month_type gives a multiplier such as "×6". An unknown or null type falls
     * through to the one-month result, "×1" or " [一个月]". Each equals call is made on the literal,
     * so a null type does not throw.
     */
    public String formatParticipateType(String participateType, int month_type) {
        if (month_type == 1) {
            if ("YEAR".equals(participateType)) {
                return " [全年]";
            } else if ("HALF_YEAR".equals(participateType)) {
                return " [半年]";
            } else if ("SEASON".equals(participateType)) {
                return " [三个月]";
            } else if ("MONTH".equals(participateType)) {
                return " [一个月]";
            }
            return " [一个月]";
        } else {
            if ("YEAR".equals(participateType)) {
                return "×12";
            } else if ("HALF_YEAR".equals(participateType)) {
                return "×6";
            } else if ("SEASON".equals(participateType)) {
                return "×3";
            } else if ("MONTH".equals(participateType)) {
                return "×1";
            }
            return "×1";
        }
    }

    @Override
    public void initViews(View v) {
        lvPayinfo.setAdapter(orderAdapter);
        AppHelper.setListViewHeightByChildren(lvPayinfo);
        tvServiceType.setText(payInfo.getServiceType() + " [" + payInfo.getLoc() + "]");
        // Strips the "×" from the multiplier to get a bare month count. For example, HALF_YEAR
        // gives "×6", which becomes "6". The text then reads as the pay month followed by "[6个月]".
        tvMonth.setText(payInfo.getPayMonth() + "[" + formatParticipateType(userBaseInfo.getParticipateType(), 2).replace("×", "") + "个月" + "]");
        tvPaymoneyCompay.setText(payInfo.getPayCompay() + "元");
        tvPaymoneyUser.setText(payInfo.getPayPerson() + "元");
        // Appends the multiplier to the monthly amount; for a YEAR type the result reads like
        // "<amount>元/月×12".
        tvPaymoneyMonth.setText(payInfo.getPayAmountMonth() + "元/月" + formatParticipateType(userBaseInfo.getParticipateType(), 2));
        tvServiceMoney.setText(payInfo.getServiceChargeMonth() + "元/月" + formatParticipateType(userBaseInfo.getParticipateType(), 2));
        tvPaymoney.setText(payInfo.getPayAmount() + "元");
        // The discount is shown with a leading minus, so a stored amount of 20 displays as "-20元".
        tvDiscountAmount.setText("-" + payInfo.getDiscountAmount() + "元");
    }

    @Override
    public void initArguments() {
        // Casts the host activity, so this fragment only works inside an AgentPayActivity; any
        // other host raises ClassCastException here.
        agentPayActivity = (AgentPayActivity) getActivity();
        // The arguments must carry a Serializable PayInfo under the key "payInfo". The next line
        // reads its items straight away, so a missing entry fails here.
        payInfo = (PayInfo) getArguments().getSerializable("payInfo");
        orderAdapter = new PayOrderAdapter(getActivity(), payInfo.getPayInfoItems());
        userBaseInfo = agentPayActivity.getUserBaseInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_pay_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super.onCreateView has returned the root view. The @Bind fields stay valid
        // until unbind runs in onDestroyView.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the superclass has torn down the view.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_submit_order)
    public void onNext() {
        // Passes the same PayInfo that was received in the arguments to the activity, unchanged.
        agentPayActivity.showAddUserMessage(payInfo);
    }
}
