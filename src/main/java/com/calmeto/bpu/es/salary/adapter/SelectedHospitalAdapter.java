/*
 * Lists the hospitals a user has picked, one row per entry, with a number starting at one, the
 * name, the type and a delete icon. A row is inflated once and then reused through a ViewHolder
 * kept in the view's tag. Tapping delete passes the row's position to the owning
 * SelectHospitalActivity and then asks the list to redraw. The activity therefore decides what
 * removal does to the shown list.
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
import com.calmeto.bpu.es.salary.bean.ItemContent;
import com.calmeto.bpu.es.salary.ui.SelectHospitalActivity;

import java.util.List;

public class SelectedHospitalAdapter extends BaseAdapter {

    private final Context context;
    private final SelectHospitalActivity activity;
    private final List<ItemContent.Hospital> hospitals;
    private final LayoutInflater inflater;
    private ViewHolder holder;

    public SelectedHospitalAdapter(Context context, List<ItemContent.Hospital> hospitals) {
        this.context = context;
        // The context must be a SelectHospitalActivity; any other Context makes this cast throw
        // ClassCastException when the adapter is built.
        this.activity = (SelectHospitalActivity) context;
        this.hospitals = hospitals;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return hospitals.size();
    }

    @Override
    public Object getItem(int position) {
        return hospitals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ItemContent.Hospital hospital = hospitals.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selected_hospital, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Numbering starts at one: position 0 shows "1" and position 4 shows "5".
        holder.tvIndex.setText((position + 1) + "");
        holder.tvHospital.setText(hospital.getName());
        holder.tvHospitalType.setText(hospital.getHospType());
        // Each bind replaces the old listener, so a recycled row deletes the position it shows
        // now, not the one it was first built for.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.removeSelectedAt(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_index)
        TextView tvIndex;
        @Bind(R.id.tv_hospital)
        TextView tvHospital;
        @Bind(R.id.tv_hospital_type)
        TextView tvHospitalType;
        @Bind(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
