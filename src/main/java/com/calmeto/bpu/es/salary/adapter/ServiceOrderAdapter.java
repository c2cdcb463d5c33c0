/*
 * Lists service orders, showing for each row the title, the insured person with their ID number,
 * the creation time and a coloured status badge. Rows are recycled through a ViewHolder that
 * records the row's original background and text colours when it is first inflated. Each bind
 * restores those defaults before it applies the status styling. Tapping a processing or finished
 * row opens the order detail in the hosting ServiceActivity. Cancelled rows are greyed out and get
 * a click listener that does nothing. setOrders swaps in a whole new list and triggers a redraw.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.ServiceOrder;
import com.calmeto.bpu.es.salary.bean.ServiceOrderStatus;
import com.calmeto.bpu.es.salary.ui.order.service.ServiceActivity;

import java.util.List;

public class ServiceOrderAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private List<ServiceOrder> orders;
    private ViewHolder holder;

    public ServiceOrderAdapter(Context context, List<ServiceOrder> orders) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.orders = orders;

    }

    /**
     * This keeps a reference to the new list rather than copying it, then notifies the view so the
     * visible rows are rebound from the new data.
     */
    public void setOrders(List<ServiceOrder> orders) {
        this.orders = orders;
        notifyDataSetChanged();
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
        // Every row reports the same id, 0, whatever its position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ServiceOrder order = orders.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The content line shows the insured-person label, then the owner, then the ID number in
        // brackets. For example, owner A with number 123 renders as the label followed by A(123).
        holder.mTvContent.setText("参保人：" + order.getOwner()+"("+order.getIdNumber()+")");
        holder.mTvTime.setText("创建时间 " + order.getCreateTime());
        // New-enrolment orders get a bracketed marker after the service name; other orders show
        // the name alone.
        if (order.isSiNew()) {
            holder.mTvTittle.setText(order.getServiceName() + "【新参统】");
        }else {
            holder.mTvTittle.setText(order.getServiceName());
        }


        String status = order.getStatus();
        // The defaults are restored before the status branch because a recycled view may come from
        // a cancelled row. Without this, its grey background and notice text colours would carry
        // over.
        convertView.setBackgroundDrawable(holder.mDefaultBg);
        holder.mTvContent.setTextColor(holder.mDefaultContentColor);
        holder.mTvTime.setTextColor(holder.mDefaultTimeColor);
        holder.mTvTittle.setTextColor(holder.mDefaultTittleColor);
        // Status is compared with the enum constant names, so the raw string must be exactly
        // PROCESSING, FINISH or CANCEL, including case. The badge text comes from getStatus.
        if (ServiceOrderStatus.PROCESSING.name().equals(status)) {
            holder.mTvState.setText(ServiceOrderStatus.PROCESSING.getStatus());
            holder.mTvState.setBackgroundColor(context.getResources().getColor(R.color.blue));
            convertView.setOnClickListener(v -> onProcessingClick(order, v));
        } else if (ServiceOrderStatus.FINISH.name().equals(status)) {
            holder.mTvState.setText(ServiceOrderStatus.FINISH.getStatus());
            holder.mTvState.setBackgroundColor(context.getResources().getColor(R.color.orange));
            convertView.setOnClickListener(v -> onFinishClick(order, v));
        } else if (ServiceOrderStatus.CANCEL.name().equals(status)) {
            // Only the cancelled branch changes the row background and the text colours, which is
            // why the defaults above are restored first.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.bg_disable));
            holder.mTvContent.setTextColor(context.getResources().getColor(R.color.text_notice_text));
            holder.mTvTime.setTextColor(context.getResources().getColor(R.color.text_notice_text));
            holder.mTvTittle.setTextColor(context.getResources().getColor(R.color.text_notice_text));
            holder.mTvState.setText(ServiceOrderStatus.CANCEL.getStatus());
            holder.mTvState.setBackgroundColor(context.getResources().getColor(R.color.gray));
            // Cancelled rows still get a listener, and it replaces any detail-opening listener
            // left from the row's earlier use.
            convertView.setOnClickListener(v -> ignoreClick(v));
        }
        return convertView;
    }

    /**
     * 处理中
     */
    final void onProcessingClick(ServiceOrder order, View v) {
        ((ServiceActivity) this.context).openOrderDetail(order);
    }

    /**
     * Finished orders open the same detail screen as processing ones. The context must be a
     * ServiceActivity, or the cast throws ClassCastException when the row is tapped.
     */
    final void onFinishClick(ServiceOrder order, View v) {
        ((ServiceActivity) this.context).openOrderDetail(order);
    }

    /**
     * 已取消
     */
    static void ignoreClick(View v) {
    }

    /**
     * Besides the bound views, the holder keeps the row's initial background and text colour
     * lists, so each bind can undo the cancelled-row styling.
     */
    static class ViewHolder {
        @Bind(R.id.tv_tittle)
        TextView mTvTittle;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.linearLayout)
        LinearLayout mLinearLayout;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_content)
        TextView mTvContent;

        Drawable mDefaultBg;
        ColorStateList mDefaultContentColor;
        ColorStateList mDefaultTimeColor;
        ColorStateList mDefaultTittleColor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // These reads need the bound views, so they must come after ButterKnife.bind.
            mDefaultBg = view.getBackground();
            mDefaultContentColor = mTvContent.getTextColors();
            mDefaultTimeColor = mTvTime.getTextColors();
            mDefaultTittleColor = mTvTittle.getTextColors();
        }
    }
}
