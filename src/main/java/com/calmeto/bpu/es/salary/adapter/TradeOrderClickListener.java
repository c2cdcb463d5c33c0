/*
 * A click listener that holds one order datum and its TradeOrderAdapter. On click, it calls the
 * adapter's onOrderItemClick with the datum and the clicked view. Construction goes only through
 * create.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import com.calmeto.bpu.es.salary.bean.Datum;

/**
 * 交易订单点击事件
 */
final class TradeOrderClickListener implements View.OnClickListener {
    private final TradeOrderAdapter adapter;
    private final Datum datum;

    private TradeOrderClickListener(TradeOrderAdapter adapter, Datum datum) {
        this.adapter = adapter;
        this.datum = datum;
    }

    public static View.OnClickListener create(TradeOrderAdapter adapter, Datum datum) {
        return new TradeOrderClickListener(adapter, datum);
    }

    @Override
    public void onClick(View view) {
        adapter.onOrderItemClick(datum, view);
    }
}
