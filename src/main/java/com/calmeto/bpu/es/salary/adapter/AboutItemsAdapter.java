/*
 * Feeds a ListView with About items, one row per entry, and reuses recycled rows through a
 * ViewHolder kept in the row's tag. Each row shows the item's name and status. Each row also gets
 * a click listener built from this adapter and that row's item. onAboutItemClick maps the item's
 * action number to a method of the hosting AboutActivity.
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
import com.calmeto.bpu.es.salary.bean.AboutItem;
import com.calmeto.bpu.es.salary.ui.AboutActivity;

import java.util.List;

/**
 * 关于我们列表Adapter
 */
public class AboutItemsAdapter extends BaseAdapter {
    private final Context context;
    private final List<AboutItem> items;
    private final LayoutInflater inflater;
    /**
     * Holds only the holder of the row bound most recently. getView reassigns it on every call, so
     * it carries nothing from one row to the next.
     */
    private ViewHolder holder;

    public AboutItemsAdapter(Context context, List<AboutItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AboutItem item = items.get(position);
        if (convertView == null) {
            // The row is inflated with no parent, so layout attributes on the root element are not
            // applied from a parent.
            convertView = inflater.inflate(R.layout.item_account_settings, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvSettingName.setText(item.getItemName());
        holder.tvCurrentStatus.setText(item.getStatus());

        // A new listener is set on every bind, so a recycled row always acts on the item it now
        // shows.
        convertView.setOnClickListener(AboutItemClickListener.create(this, item));

        return convertView;
    }

    final void onAboutItemClick(AboutItem item, View view) {
        // The adapter must have been built with an AboutActivity as its context; any other context
        // throws ClassCastException at this cast.
        AboutActivity activity = (AboutActivity) context;
        switch (item.getAction()) {
            case 1:
                activity.showIntroduction();
                break;
            case 2:
                activity.showAgreement();
                break;
            case 3:
                activity.showFeedback();
                break;
            case 4:
                activity.checkUpdate();
                break;
            case 5:
                activity.callServicePhone();
                break;
            // Action numbers outside 1 to 5 do nothing.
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
