/*
 * Adapts a list of DetailInfo records to ListView rows of four text columns, with the holder kept
 * in each row's tag. A null list is treated as empty. Each row fills its columns in order with the
 * account date, the record type, the incurred amount and the balance.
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
import com.calmeto.bpu.es.salary.bean.DetailInfo;

import java.util.List;

/**
 * 公积金缴存明细（记账日期、记账类型、发生额、余额）
 */
public class PayInfoAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * This list may be null; getCount is the only place that checks for it.
     */
    private List<DetailInfo> detailInfos;
    /**
     * Reassigned by each getView call to the holder of the row being filled.
     */
    private ViewHolder holder;

    public PayInfoAdapter(Context context, List<DetailInfo> detailInfos) {
        inflater = LayoutInflater.from(context);
        this.detailInfos = detailInfos;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view does not go on to ask for items.
        return detailInfos == null ? 0 : detailInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return detailInfos.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id.
        return position;
    }

    @Override
    public View getView(int i, View row, ViewGroup viewGroup) {
        DetailInfo info = detailInfos.get(i);
        if (row == null) {
            // Inflated without a parent, so the root's layout attributes are not applied from one.
            row = inflater.inflate(R.layout.item_pay_info, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // The field names do not match the data they show: tvItem holds the account date, tvBase
        // the record type, tvPerson the incurred amount, and tvCompany the balance.
        holder.tvItem.setText(info.getAccountDt());
        holder.tvBase.setText(info.getRecordType());
        holder.tvPerson.setText(info.getIncurred());
        holder.tvCompany.setText(info.getBalance());
        return row;
    }

    static class ViewHolder {
        @Bind(R.id.tv_item)
        TextView tvItem;
        @Bind(R.id.tv_base)
        TextView tvBase;
        @Bind(R.id.tv_person)
        TextView tvPerson;
        @Bind(R.id.tv_company)
        TextView tvCompany;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
