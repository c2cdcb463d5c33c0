/*
 * Shows a list of orders as account-statement rows in a ListView, one recycled row per order. Each
 * row displays a summary, a creation date, an amount and a running balance. It has no click
 * handling.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.Order;

import java.util.List;

/**
 * 账户明细Adapter
 */
public class BillAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Order> orders;
    /**
     * Refers only to the holder of the row currently being filled; it is reassigned on each
     * getView call.
     */
    private ViewHolder holder;

    public BillAdapter(Context context, List<Order> orders) {
        this.inflater = LayoutInflater.from(context);
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id identifies a place in the list rather than a particular
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Order order = orders.get(position);
        if (convertView == null) {
            // Inflating with a null parent means layout attributes on the row's root are not
            // applied from a parent.
            convertView = inflater.inflate(R.layout.item_bill, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSummary.setText(order.getSummary());
        holder.tvCreateDate.setText(order.getCreateDate());
        // The unit is appended by string concatenation, so an amount of 12.5 is shown as 12.5元.
        holder.tvAmount.setText(order.getAmount() + "元");
        // The balance gets a label prefix and the same unit; a balance of 300 reads 余额：300元.
        holder.tvBalance.setText("余额：" + order.getBalance() + "元");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_summary)
        TextView tvSummary;
        @Bind(R.id.tv_create_date)
        TextView tvCreateDate;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_balance)
        TextView tvBalance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
