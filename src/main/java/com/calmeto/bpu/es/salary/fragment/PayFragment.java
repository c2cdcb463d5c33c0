/*
 * Shows an order summary before payment and hands the chosen payment channel to the hosting
 * activity. initArgs reads a PayInfo and/or a UserBaseInfo from the fragment arguments, and
 * initView fills the service type, pay months, monthly amounts, discount and total from whichever
 * of them is present. A radio-group listener keeps payWay in step with the checked button. The
 * confirm click passes payWay to PayActivity.payWithChannel, so the host must be a PayActivity.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.PayMent;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.ui.PayActivity;

/**
 * 支付订单页面
 */
public class PayFragment extends BaseFragment {

    @Bind(R.id.Rbt_yeepay_way)
    RadioButton RbtYeepayWay;
    @Bind(R.id.btn_sure_pay)
    Button btnSurePay;
    @Bind(R.id.tv_showamount)
    TextView tvShowAmount;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    @Bind(R.id.pay_time)
    TextView payTime;
    @Bind(R.id.rb_company)
    RadioGroup rbCompany;
    @Bind(R.id.tb_pay_service)
    TableLayout tbPayService;
    @Bind(R.id.view_step)
    ImageView viewStep;
    @Bind(R.id.tv_paymoney_month)
    TextView tvPaymoneyMonth;
    @Bind(R.id.tv_Service_money)
    TextView tvServiceMoney;
    @Bind(R.id.tv_discountAmount)
    TextView tvDiscountAmount;
    /**
     * Defaults to Yeepay so a payment confirmed without touching the radio group still has a
     * channel; it holds the enum constant's name, not a display label.
     */
    private String payWay = PayMent.YEEPAY_WAY.name();
    private PayInfo payInfo;
    private UserBaseInfo userBaseInfo;


    @Override
    public void initView(View fl_inflate) {
        // With neither object there is nothing to summarise, so the service table and the step
        // image are hidden.
        if (payInfo == null && userBaseInfo == null) {
            tbPayService.setVisibility(View.GONE);
            viewStep.setVisibility(View.GONE);
        } else if (payInfo != null) {
            tvServiceType.setText(payInfo.getServiceType() + "  [" + payInfo.getLoc() + "]");
            payTime.setText(payInfo.getPayMonth() + "  [" + payInfo.getCountMonth() + "个月]");
        }

        if (userBaseInfo != null) {
            // The month count is the number of entries split on the Chinese enumeration comma,
            // e.g. "A、B、C" gives 3, which is then shown as "[3个月]".
            String[] split = userBaseInfo.getPayMonth().split("、");
            int length = split.length;
            viewStep.setImageResource(R.mipmap.step_pay);
            tvServiceType.setText(userBaseInfo.getServiceType() + "  [" + userBaseInfo.getSosLocationProvince() + " " + userBaseInfo.getSosLocationCity() + " " + userBaseInfo.getSosLocationTown() + "]");
            payTime.setText(userBaseInfo.getPayMonth() + "  [" + length + "个月]");
            // The amounts still come from payInfo, so this branch needs payInfo as well as
            // userBaseInfo, e.g. 500 per month over 3 months shows "500元/月x3".
            tvPaymoneyMonth.setText(payInfo.getPayAmountMonth() + "元/月x" + length);
            tvServiceMoney.setText(payInfo.getServiceChargeMonth() + "元/月x" + length);
        } else if (payInfo != null) {
            tvPaymoneyMonth.setText(payInfo.getPayAmountMonth() + "元/月x" + payInfo.getCountMonth());
            tvServiceMoney.setText(payInfo.getServiceChargeMonth() + "元/月x" + payInfo.getCountMonth());
        }
        // Discount and total depend only on payInfo, whichever object supplied the header lines;
        // the discount is shown with a leading minus.
        if (payInfo != null) {
            tvDiscountAmount.setText("-" + payInfo.getDiscountAmount() + "元");
            tvShowAmount.setText(payInfo.getPayAmount() + " 元");
        }
        rbCompany.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked ID leaves payWay at its previous value.
                if (checkedId == R.id.Rbt_yeepay_way) {
                    payWay = PayMent.YEEPAY_WAY.name();
                } else if (checkedId == R.id.Rbt_weixin_way) {
                    payWay = PayMent.WX.name();

                }

            }
        });

    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.pay;
    }

    @Override
    public void initArgs() {
        // Either key may be absent, leaving that field null; getArguments() itself is expected to
        // be non-null here.
        payInfo = (PayInfo) getArguments().getSerializable("payinfo");
        userBaseInfo = (UserBaseInfo) getArguments().getSerializable("userBaseInfo");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class returned, so the annotated fields point into this
        // fragment's own layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed so the fragment does not keep
        // references to dead views.
        ButterKnife.unbind(this);
    }

    /**
     * Sends the enum name, e.g. "YEEPAY_WAY" or "WX", after casting the host activity to
     * PayActivity.
     */
    @OnClick(R.id.btn_sure_pay)
    public void onSurePay() {
        ((PayActivity) getActivity()).payWithChannel(payWay);
    }

}
