// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.AddressPicker (not served here): picks a
// province, then one of its cities, then one of that city's counties, each from a list dialog, and
// hands the three to the listener. Province/City/County are the Gson beans of the area data
// (asset city.json and the server's areas): [{areaId, areaName, cities:[{areaId, areaName,
// counties:[{areaId, areaName}]}]}].
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {

    /**
     * Only the name is kept here, while the library's area beans also carry an areaId with its
     * getter, so callers can't read an id from a picked Province, City or County.
     */
    public static class Area {
        String areaName = "";

        public String getAreaName() {
            return areaName;
        }

        @Override
        public String toString() {
            return areaName;
        }
    }

    public static class Province extends Area {
        List<City> cities = new ArrayList<>();
    }

    public static class City extends Area {
        List<County> counties = new ArrayList<>();
    }

    public static class County extends Area {
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final List<Province> provinces;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces != null ? provinces : new ArrayList<Province>();
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    public void show() {
        PickDialog.show(activity, "请选择省份", names(provinces), 0, new PickDialog.OnPick() {
            @Override
            public void onPick(int index) {
                showCities(provinces.get(index));
            }
        });
    }

    private void showCities(final Province province) {
        final List<City> cities = province.cities != null ? province.cities : new ArrayList<City>();
        if (cities.isEmpty()) {
            showCounties(province, new City());
            return;
        }
        PickDialog.show(activity, "请选择城市", names(cities), 0, new PickDialog.OnPick() {
            @Override
            public void onPick(int index) {
                showCounties(province, cities.get(index));
            }
        });
    }

    private void showCounties(final Province province, final City city) {
        final List<County> counties = city.counties != null ? city.counties : new ArrayList<County>();
        if (counties.isEmpty()) {
            picked(province, city, new County());
            return;
        }
        PickDialog.show(activity, "请选择区县", names(counties), 0, new PickDialog.OnPick() {
            @Override
            public void onPick(int index) {
                picked(province, city, counties.get(index));
            }
        });
    }

    private void picked(Province province, City city, County county) {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(province, city, county);
        }
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).areaName;
        }
        return names;
    }
}
