/*
 * Feeds a grid of service tiles, each with an icon and a name. When a service has a target class,
 * tapping its tile opens that activity. The constructor pads the list to a multiple of four so the
 * last grid line is filled with blank tiles. getView reuses rows through the ViewHolder tag and
 * clears the icon and text for blank entries. A tap goes from onServiceClick to
 * startServiceActivity, which builds the Intent with at most one extra.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.Service;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {

    private final Context context;
    private final List<Service> services;
    private final LayoutInflater inflater;

    public ServiceAdapter(Context context, List<Service> services) {
        this.context = context;
        this.services = services;
        // The padding is added to the caller's own list, not a copy. For example, 6 services give
        // 6 % 4 = 2, so need = 2 and two blank Service objects are appended, making 8. A list of
        // size 8 or 0 gets none.
        if (services.size() % 4 != 0) {
            int need = 4 - services.size() % 4;
            for (int i = 0; i < need; i++) {
                this.services.add(new Service());
            }
        }
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        final Service service = services.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A resource id of zero marks a blank tile. The icon and the text are cleared explicitly
        // so a recycled view does not keep the content of an earlier tile.
        if (service.getResIcon() != 0) {
            holder.ivIcon.setImageResource(service.getResIcon());
        } else {
            holder.ivIcon.setImageBitmap(null);
        }
        if (service.getResName() != 0) {
            holder.tvName.setText(service.getResName());
        } else {
            holder.tvName.setText("");
        }
        //设置点击事件
        if (service.getClz() != null) {
            // Only tiles that have a target class get a click listener here.
            convertView.setOnClickListener(v -> onServiceClick(service, v));
        }
        return convertView;
    }

    final void onServiceClick(Service service, View v) {
        startServiceActivity(service);
    }

    private void startServiceActivity(Service service) {
        Intent intent = new Intent(context, service.getClz());
        // The extra is added only when the key is non-empty, and it pairs that key with the
        // service's value.
        if (!StringUtils.isEmpty(service.getKey())) {
            intent.putExtra(service.getKey(), service.getValue());
        }
        context.startActivity(intent);
    }

    static class ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
