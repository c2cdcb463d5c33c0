/*
 * Lists agent services in a ListView, reusing rows through a tag-stored ViewHolder. Each row shows
 * an icon, a name and a status. A tap goes through a listener built from this adapter and the
 * row's service. onAgentServiceClick compares the service's action code with the two public
 * constants and opens the matching screen on the hosting AgentServiceActivity.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.AgentService;
import com.calmeto.bpu.es.salary.ui.AgentServiceActivity;

import java.util.List;

/**
 * 代缴服务列表
 */
public class AgentServiceAdapter extends BaseAdapter {
    /**
     * These action codes are matched against AgentService.getAction() in onAgentServiceClick; any
     * other code is ignored there.
     */
    public static final int ACTION_AGENT_PAY = 1;
    public static final int ACTION_MY_TASKS = 2;

    private final Context context;
    private final List<AgentService> services;
    private final LayoutInflater inflater;
    /**
     * Only the holder of the row being bound right now; getView overwrites it on each call.
     */
    private ViewHolder holder;

    public AgentServiceAdapter(Context context, List<AgentService> services) {
        this.context = context;
        this.services = services;
        inflater = LayoutInflater.from(context);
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
        final AgentService service = services.get(position);
        if (convertView == null) {
            // The row is inflated with no parent, so the root's layout attributes are not applied.
            convertView = inflater.inflate(R.layout.item_agent_service, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getIconRes supplies a drawable resource id, which is set on the ImageView directly.
        holder.ivServiceIcon.setImageResource(service.getIconRes());
        holder.tvServiceName.setText(service.getItemName());
        holder.tvServiceStatus.setText(service.getStatus());

        // A fresh listener on each bind ties the click to the service this row currently shows.
        convertView.setOnClickListener(AgentServiceClickListener.create(this, service));

        return convertView;
    }

    final void onAgentServiceClick(AgentService service, View view) {
        // This cast needs the adapter's context to be an AgentServiceActivity.
        AgentServiceActivity activity = (AgentServiceActivity) context;

        switch (service.getAction()) {
            case ACTION_AGENT_PAY:
                activity.openAgentPay();
                break;
            case ACTION_MY_TASKS:
                activity.openMyTasks();
                break;
            // Any action other than ACTION_AGENT_PAY or ACTION_MY_TASKS leaves the click without
            // effect.
            default:
                break;
        }
    }

    static class ViewHolder {
        @Bind(R.id.iv_service_icon)
        ImageView ivServiceIcon;
        @Bind(R.id.tv_service_name)
        TextView tvServiceName;
        @Bind(R.id.tv_service_status)
        TextView tvServiceStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
