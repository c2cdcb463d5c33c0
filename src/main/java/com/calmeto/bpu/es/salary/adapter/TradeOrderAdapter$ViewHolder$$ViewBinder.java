/*
 * ButterKnife view binder for TradeOrderAdapter.ViewHolder: bind finds eight views by id in the
 * source, six text views and two buttons, and assigns them to the holder's fields, and unbind sets
 * all eight back to null. Every lookup is required, so a layout without one of these ids stops
 * bind with an error naming the field through its description string. castView converts each found
 * view to the field's declared type, so an id that points at a view of another type fails there.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class TradeOrderAdapter$ViewHolder$$ViewBinder<T extends TradeOrderAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tittle, "field 'tvTittle'");
        target.tvTittle = finder.castView(view, R.id.tv_tittle, "field 'tvTittle'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
        target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tvPayAmount'");
        target.tvPayAmount = finder.castView(view, R.id.tv_pay_amount, "field 'tvPayAmount'");
        // The two buttons are bound like the text views; TradeOrderAdapter shows, hides and wires
        // them per row.
        view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder'");
        target.btnCancelOrder =
                finder.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'");
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    }

    @Override
    public void unbind(T target) {
        target.tvTittle = null;
        target.tvState = null;
        target.tvUserInfo = null;
        target.tvDate = null;
        target.tvCreateTime = null;
        target.tvPayAmount = null;
        target.btnCancelOrder = null;
        target.btnPay = null;
    }
}
