/*
 * Shows account settings in a ListView, one recycled row per setting, with the holder kept in each
 * row's tag. Each row displays the setting's name and status and gets a click listener built from
 * this adapter and the setting. onAccountSettingClick turns the setting's action number into a
 * call on the hosting AccountSettingsActivity.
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
import com.calmeto.bpu.es.salary.bean.AccountSetting;
import com.calmeto.bpu.es.salary.ui.AccountSettingsActivity;

import java.util.List;

/**
 * 账户设置列表
 */
public class AccountSettingsAdapter extends BaseAdapter {
    private final Context context;
    private final List<AccountSetting> settings;
    private final LayoutInflater inflater;
    /**
     * This is reassigned on each getView call and only refers to the row being bound at that
     * moment.
     */
    private ViewHolder holder;

    public AccountSettingsAdapter(Context context, List<AccountSetting> settings) {
        this.context = context;
        this.settings = settings;
        inflater = LayoutInflater.from(context);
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
        // Positions double as ids, so they are stable only while the list order is.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AccountSetting setting = settings.get(position);
        if (convertView == null) {
            // The view is inflated without a parent, so the root's layout attributes are not taken
            // from the list.
            convertView = inflater.inflate(R.layout.item_account_settings, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvSettingName.setText(setting.getItemName());
        holder.tvCurrentStatus.setText(setting.getStatus());

        // The listener is replaced on every bind, so a reused row never acts on the setting it
        // showed before.
        convertView.setOnClickListener(AccountSettingClickListener.create(this, setting));

        return convertView;
    }

    final void onAccountSettingClick(AccountSetting setting, View view) {
        // The context passed to the constructor must be an AccountSettingsActivity, or this cast
        // throws.
        AccountSettingsActivity activity = (AccountSettingsActivity) context;

        switch (setting.getAction()) {
            // Actions 0 and 1 both open the bind fragment and pass the action number on as its
            // argument. Action 2 starts authentication. Any other value is ignored.
            case 0:
                activity.showBindFragment(0);
                break;
            case 1:
                activity.showBindFragment(1);
                break;
            case 2:
                activity.startAuth();
                break;
            default:
                break;
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_setting_name)
        TextView tvSettingName;
        @Bind(R.id.tv_current_status)
        TextView tvCurrentStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
