/*
 * Shows a RecyclerView of hospitals, each row with a checkbox, a name, and a type and level line.
 * The adapter keeps the full list and a filtered copy: filter rebuilds the copy from the full
 * list, and binding and counting read only the copy. A tap asks the HospitalCheckListener to
 * change the hospital's state. When it accepts, the checkbox is redrawn from the hospital's own
 * flag; when it refuses, a toast shows the selection limit.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.ItemContent;
import com.calmeto.bpu.es.salary.listener.HospitalCheckListener;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定点医院列表，点击一行选中或取消
 */
public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.ViewHolder> {

    private final List<ItemContent.Hospital> hospitals;
    /**
     * Starts out holding every hospital. Positions given to onBindViewHolder index into this list,
     * not into hospitals.
     */
    private final List<ItemContent.Hospital> shownHospitals = new ArrayList<>();
    private final HospitalCheckListener listener;

    public HospitalAdapter(List<ItemContent.Hospital> hospitals, HospitalCheckListener listener) {
        this.hospitals = hospitals;
        this.listener = listener;
        shownHospitals.addAll(hospitals);
    }

    /**
     * 只显示名称包含关键字的医院
     */
    public void filter(String keyword) {
        shownHospitals.clear();
        for (ItemContent.Hospital hospital : hospitals) {
            // When StringUtils.isEmpty accepts the keyword, every hospital is kept. Otherwise a
            // hospital is kept only if its name contains the keyword as a case-sensitive
            // substring; for example, the keyword 人民 keeps any name containing 人民.
            if (StringUtils.isEmpty(keyword) || hospital.getName().contains(keyword)) {
                shownHospitals.add(hospital);
            }
        }
        // The whole list is redrawn because any row may have appeared or disappeared.
        notifyDataSetChanged();
    }

    public void resetFilter() {
        // Passes null so that the empty-keyword branch in filter brings back the full list.
        filter(null);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ItemContent.Hospital hospital = shownHospitals.get(position);
        holder.tvHospital.setText(hospital.getName());
        // Type and level are joined with two spaces on one line.
        holder.tvHospitalType.setText(hospital.getHospType() + "  " + hospital.getHospLevel());
        // The checkbox is set on every bind because the holder may be recycled from another
        // hospital.
        holder.cbHospital.setChecked(hospital.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the state the row would switch to. Afterwards the checkbox
                // is read back from the hospital, so it shows whatever the listener left in the
                // model.
                if (listener.onHospitalChecked(!hospital.isChecked(), v, hospital)) {
                    holder.cbHospital.setChecked(hospital.isChecked());
                } else {
                    // A false return from the listener means the change was refused; the checkbox
                    // stays as it was.
                    Toast.makeText(v.getContext(), "最多选择5家定点医院", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownHospitals.size();
    }

    /**
     * The views are found once per holder with findViewById, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbHospital;
        TextView tvHospital;
        TextView tvHospitalType;

        ViewHolder(View view) {
            super(view);
            cbHospital = (CheckBox) view.findViewById(R.id.cb_hospital);
            tvHospital = (TextView) view.findViewById(R.id.tv_hospital);
            tvHospitalType = (TextView) view.findViewById(R.id.tv_hospital_type);
        }
    }
}
