/*
 * Validates the typed amount and keeps the payment channel picked in the radio group. It then
 * posts a recharge order through SalaryService2 and hands the returned charge, serialized back to
 * JSON with Gson, to Pingpp.createPayment. A wait dialog covers the request. The subscriber is
 * held in a field so onPause can cancel it.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Charge;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.PayMent;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.ChargeActivity;
import com.calmeto.bpu.es.salary.util.StringUtils;

/**
 * 账户充值页面：输入金额、选择支付方式，下单后调起支付
 */
public class ChargeFragment extends BaseFragment {

    @Bind(R.id.et_amount)
    EditText etAmount;
    @Bind(R.id.rg_channel)
    RadioGroup rgChannel;
    private ApiSubscriber<Data> chargeSubscriber;
    /**
     * Starts as YEEPAY_WAY, so a charge made without touching the radio group uses that channel.
     */
    private String channel = PayMent.YEEPAY_WAY.name();

    @Override
    public void initView(View view) {
        rgChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the WX radio id selects WX. Any other id, including -1 after the group is
                // cleared, falls back to YEEPAY_WAY.
                if (checkedId == R.id.Rbt_weixin_way) {
                    channel = PayMent.WX.name();
                } else {
                    channel = PayMent.YEEPAY_WAY.name();
                }
            }
        });
    }

    @OnClick(R.id.btn_charge)
    public void onCharge() {
        String amount = etAmount.getText().toString().trim();
        // The checks run in order, so the regex guards parseDouble. The regex must match the whole
        // string: digits with an optional one- or two-digit fraction. For example, "12.5" passes,
        // "12.345", ".5" and "1e3" fail, and "0.00" passes the regex but is rejected because 0 <=
        // 0.
        if (StringUtils.isEmpty(amount) || !amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            Toast.makeText(getActivity(), "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Writes the validated amount into ChargeActivity's static field before the order request
        // goes out; that field is state shared outside this fragment.
        ChargeActivity.amount = amount;
        recharge(channel, amount);
    }

    private void recharge(String channel, String amount) {
        // Each charge builds a new subscriber and overwrites the field, so onPause cancels only
        // the latest request. Every error handler hides the wait dialog before showing its toast.
        chargeSubscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog(R.string.adding);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginRequired(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onNetworkError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                // A response without a charge object shows an error toast and stops; no payment
                // flow is opened.
                Charge charge = data.getChargeJson();
                if (charge == null) {
                    Toast.makeText(getActivity(), "充值下单失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The Charge bean is turned back into a JSON string because createPayment is given
                // the charge as JSON text here.
                Pingpp.createPayment(getActivity(), new Gson().toJson(charge));
            }
        };
        SalaryService2.getInstance().recharge(chargeSubscriber, channel, amount);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.charge;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_charge;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first charge attempt, hence the guard.
        if (chargeSubscriber != null) {
            chargeSubscriber.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
