/*
 * Same binding as the city list but for search results: each CityItem's name goes into a row
 * inflated from item_search_list and recycled through a holder in the view tag. Tapping a name
 * toasts it and passes it to the hosting CityActivity, so both lists report a choice the same way.
 */
package com.calmeto.bpu.es.salary.citylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.citylist.activity.CityActivity;
import com.calmeto.bpu.es.salary.citylist.model.CityItem;

import java.util.List;

public class SearchCityAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<CityItem> cities;

	/**
	 * Context must be a CityActivity; the click handler casts it, and a different context throws
	 * ClassCastException.
	 */
	public SearchCityAdapter(Context context, List<CityItem> cities) {
		this.cities = cities;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int i) {
		return cities.get(i);

	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * The position is final so the click listener, created anew on each bind, reads the city at
	 * this row's current position.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		SearchViewHolder viewHolder;

		if (view == null) {
			viewHolder = new SearchViewHolder();
			view = inflater.inflate(R.layout.item_search_list, null);
			viewHolder.cityName = (TextView) view.findViewById(R.id.tv_city_name);

			view.setTag(viewHolder);
		} else {
			viewHolder = (SearchViewHolder) view.getTag();
		}

		viewHolder.cityName.setText(cities.get(position).getName());
		viewHolder.cityName.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View view) {

                Toast.makeText(context, cities.get(position).getName(), Toast.LENGTH_SHORT).show();
                ((CityActivity) context).onCitySelected(cities.get(position).getName());
            }
        });
		return view;
	}

	class SearchViewHolder {
		TextView cityName;
	}
}
