/*
 * Lists companies by name, one TextView row each, and recycles rows through a ViewHolder stored as
 * the row's tag.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.bean.MyCompany;

import java.util.List;

public class MyCompanyAdapter extends BaseAdapter {

    /**
     * When this is null, getCount reports zero rows, so a list view asks for no rows. getItem and
     * getView themselves do not check for null.
     */
    private List<MyCompany> companies;
    private LayoutInflater inflater;
    private ViewHolder holder;

    @Override
    public int getCount() {
        return companies == null ? 0 : companies.size();
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCompany company = companies.get(position);
        if(convertView == null){
            // The inflater is created from the parent's context the first time a new row is
            // needed, then reused for later rows.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            convertView = inflater.inflate(R.layout.item_mycompany, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            // A reused row already carries its holder as the tag, so no lookup by id is repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCompanyName.setText(company.getName());
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
