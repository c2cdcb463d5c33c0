/*
 * Shows the paid amount after a successful payment and offers two exits: finishing the host
 * activity or opening the order list. initArgs reads an optional amount string and initView shows
 * it with a 元 suffix. The title bar shows a back button but no title.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.order.trade.OrderActivity;

public class PaySuccessFragment extends BaseFragment {

    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.btn_complete)
    Button btnComplete;
    private String amount;

    @Override
    public void initView(View fl_inflate) {
        if (amount != null) {
            tvAmount.setText(amount + "元");
        }

    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowTitle() {
        return false;
    }

    @Override
    protected int getTitleResId() {
        return R.string.pay_result;
    }

    @Override
    public void initArgs() {
        // Missing arguments or a missing key leave amount null, in which case initView leaves the
        // amount text as the layout has it.
        amount = getArguments() == null ? null : getArguments().getString("amount");

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_success_pay;
    }

    @OnClick(R.id.btn_check_orders)
    public void onCheckOrders() {
        // Starts the order list on top of the current activity, which stays open.
        startActivity(new Intent(getActivity(), OrderActivity.class));
    }

    @OnClick(R.id.btn_complete)
    public void onComplete() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
