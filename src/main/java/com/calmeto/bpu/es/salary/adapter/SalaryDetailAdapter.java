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
import com.calmeto.bpu.es.salary.bean.PayInfoItem;

import java.util.List;

/**
 * Adapter for salary detail items
 *
 */
public class SalaryDetailAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    private List<PayInfoItem> payItems;
    private ViewHolder holder;

    public SalaryDetailAdapter(Context context, List<PayInfoItem> payItems) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.payItems = payItems;

    }

    @Override
    public int getCount() {
        return payItems.size();
    }

    @Override
    public Object getItem(int i) {
        return payItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View row, ViewGroup viewGroup) {
        PayInfoItem item = payItems.get(i);
        if (row == null) {
            row = inflater.inflate(R.layout.item_salary_detail, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        holder.tvItem.setText(item.getName());
        holder.tvPerson.setText((item.getPerson()));
        holder.tvCompany.setText(item.getCompany());
        return row;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item)
        TextView tvItem;
        @Bind(R.id.tv_person)
        TextView tvPerson;
        @Bind(R.id.tv_company)
        TextView tvCompany;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
