/*
 * Shows service categories as rows, each with a title and a nested grid of that category's
 * services. Every bind builds a new ServiceAdapter over the category's service list and sets it on
 * the row's grid. The grid of a reused row therefore always matches its current position.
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
import com.calmeto.bpu.es.salary.bean.ServiceType;
import com.calmeto.bpu.es.salary.citylist.view.MyGridView;

import java.util.List;

public class ServiceListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ServiceType> types;
    private final LayoutInflater inflater;

    public ServiceListAdapter(Context context, List<ServiceType> types) {
        this.context = context;
        this.types = types;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ServiceType serviceType = types.get(position);

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_categlory, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(serviceType.getType());
        // ServiceAdapter pads the category's list in place. Binding the same category again adds
        // nothing, because by then the size is already a multiple of four: for example, 5 becomes
        // 8 once and stays 8.
        ServiceAdapter adapter = new ServiceAdapter(context, serviceType.getServices());
        holder.gvContent.setAdapter(adapter);

        return convertView;
    }


    /**
     * Because this always reports non-empty, an AdapterView using this adapter never switches to
     * its empty view, even when types has no entries.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.gv_content)
        MyGridView gvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
