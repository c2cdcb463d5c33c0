/*
 * Shows each ServicePackage as a row with its name, description and charge description. Rows are
 * recycled through a ViewHolder stored in the view tag, and every text view is set again on each
 * bind.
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
import com.calmeto.bpu.es.salary.bean.ServicePackage;

import java.util.List;

public class SelectServiceTypeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final Context context;

    private ViewHolder viewHolder;

    /**
     * Must not be null, since getCount reads its size directly.
     */
    private List<ServicePackage> packages;

    public SelectServiceTypeAdapter(Context context, List<ServicePackage> packages) {
        this.context = context;
        this.packages = packages;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Every package gets exactly one row, with no header or extra rows.
        return packages.size();
    }

    @Override
    public Object getItem(int i) {
        return packages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Item ids are just positions. A recycled row has all three text views set again below, so
        // no text from an earlier package stays behind.
        ServicePackage pkg = packages.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_select_pay_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvChargeDesc.setText(pkg.getChargeDesc());
        viewHolder.tvDesc.setText(pkg.getDesc());
        viewHolder.tvName.setText(pkg.getName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_chargeDesc)
        TextView tvChargeDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
