/*
 * Lists app settings, each row showing a name and an icon taken from the Setting and opening that
 * setting's activity class when tapped. Rows are reused through a ViewHolder in the view's tag.
 * The divider under each row is shown for every entry except the last. onSettingClick passes the
 * setting's class to startSettingActivity, which starts a plain Intent with no extras.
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
import com.calmeto.bpu.es.salary.bean.Setting;

import java.util.List;

public class SettingsAdapter extends BaseAdapter {

    private final Context context;
    private final List<Setting> settings;
    private final LayoutInflater inflater;
    private ViewHolder holder;

    public SettingsAdapter(Context context, List<Setting> settings) {
        this.context = context;
        this.settings = settings;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return settings.size();
    }

    @Override
    public Object getItem(int position) {
        return settings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Setting setting = settings.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_settings, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvSettingName.setText(setting.getNameRes());
        holder.ivIconSetting.setImageResource(setting.getIconRes());
        // no divider below the last item
        if (position == settings.size() - 1) {
            holder.ivDivider.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled view may come from the last
            // row with its divider hidden. For example, with 3 settings, position 2 hides the
            // divider and positions 0 and 1 show it.
            holder.ivDivider.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind, so a recycled row opens the activity of the
        // setting it shows now.
        convertView.setOnClickListener(v -> onSettingClick(setting, v));

        return convertView;
    }


    final void onSettingClick(Setting setting, View v) {
        startSettingActivity(setting.getClz());
    }

    private void startSettingActivity(Class<?> clz) {
        // The Intent targets the class stored in the Setting and is started from the adapter's own
        // context.
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }


    static class ViewHolder {
        @Bind(R.id.tv_setting_name)
        TextView tvSettingName;
        @Bind(R.id.iv_icon_setting)
        ImageView ivIconSetting;
        @Bind(R.id.iv_divider)
        ImageView ivDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
