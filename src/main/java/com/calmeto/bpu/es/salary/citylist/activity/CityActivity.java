/*
 * City picker screen. initData flattens the province and city tree from the city.json asset into
 * one list sorted by pinyin, and builds the hot list from a string array. initView shows the hot
 * cities as a grid header above the full list, wires the letter sidebar to scrolling and wires the
 * search box to filtering. While a keyword is present, the search results replace the full list.
 */
package com.calmeto.bpu.es.salary.citylist.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.citylist.adapter.CityAdapter;
import com.calmeto.bpu.es.salary.citylist.adapter.SearchCityAdapter;
import com.calmeto.bpu.es.salary.citylist.model.CityItem;
import com.calmeto.bpu.es.salary.citylist.pinyin.PinyinUtil;
import com.calmeto.bpu.es.salary.citylist.view.MyGridView;
import com.calmeto.bpu.es.salary.citylist.view.MyLetterView;
import com.calmeto.bpu.es.salary.util.AssetTextReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 城市选择：热门城市、按拼音首字母排列的全部城市和搜索，选中后以"city"返回
 */
public class CityActivity extends BaseActivity {

    private List<CityItem> allCities;
    private List<CityItem> hotCities;
    /**
     * This list is owned by searchAdapter; search clears and refills it in place rather than
     * replacing it, so the adapter always sees the same object.
     */
    private List<CityItem> searchResult;
    private SearchCityAdapter searchAdapter;
    private ListView lvCity;
    private ListView lvSearchResult;

    /** city.json中的省、市 */
    private static class Area {
        /**
         * Gson fills both fields by name from city.json, and the same type serves provinces and
         * their nested cities.
         */
        String areaName;
        List<Area> cities;
    }

    public void onCitySelected(String cityName) {
        Intent data = new Intent();
        data.putExtra("city", cityName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void initData() {
        allCities = new ArrayList<>();
        String json = AssetTextReader.readAssetText(this, "city.json");
        // The anonymous TypeToken subclass preserves the generic List<Area> type for Gson; a null
        // result leaves allCities empty.
        List<Area> provinces = new Gson().fromJson(json, new TypeToken<List<Area>>() {
        }.getType());
        if (provinces != null) {
            for (Area province : provinces) {
                // A province with no city list is added as a city itself, so such entries still
                // appear in the picker.
                if (province.cities == null || province.cities.isEmpty()) {
                    allCities.add(new CityItem(province.areaName, PinyinUtil.toPinyin(province.areaName)));
                    continue;
                }
                for (Area city : province.cities) {
                    allCities.add(new CityItem(city.areaName, PinyinUtil.toPinyin(city.areaName)));
                }
            }
        }
        // Sorting by pinyin groups cities by initial letter; scrollToLetter relies on this
        // grouping to find the first city of a letter.
        Collections.sort(allCities, new Comparator<CityItem>() {
            @Override
            public int compare(CityItem a, CityItem b) {
                return a.getPinyin().compareTo(b.getPinyin());
            }
        });
        hotCities = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.hot_cities)) {
            hotCities.add(new CityItem(name, PinyinUtil.toPinyin(name)));
        }
        searchResult = new ArrayList<>();
    }

    @Override
    public void initView() {
        lvCity = (ListView) findViewById(R.id.lv_city);
        lvSearchResult = (ListView) findViewById(R.id.lv_search_result);
        // The header is added before setAdapter, which is the order that older ListView versions
        // require.
        View header = getLayoutInflater().inflate(R.layout.layout_city_header, lvCity, false);
        ((MyGridView) header.findViewById(R.id.gv_hot_city)).setAdapter(new CityAdapter(this, hotCities));
        lvCity.addHeaderView(header);
        lvCity.setAdapter(new CityAdapter(this, allCities));
        searchAdapter = new SearchCityAdapter(this, searchResult);
        lvSearchResult.setAdapter(searchAdapter);

        MyLetterView letterView = (MyLetterView) findViewById(R.id.letter_view);
        letterView.setTextView((TextView) findViewById(R.id.tv_letter));
        letterView.setOnSlidingListener(new MyLetterView.OnSlidingListener() {
            @Override
            public void onLetterChanged(String letter) {
                scrollToLetter(letter);
            }
        });

        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a keyword made only of spaces counts as empty and
                // restores the full list.
                search(s.toString().trim());
            }
        });
    }

    private void scrollToLetter(String letter) {
        // The hot label jumps to position 0, which is the grid header.
        if ("热门".equals(letter)) {
            lvCity.setSelection(0);
            return;
        }
        for (int i = 0; i < allCities.size(); i++) {
            // The all label matches the first city immediately. List positions include the header,
            // e.g. with one header the city at index 3 is list row 4. A letter with no match
            // leaves the list where it is.
            if ("全部".equals(letter) || allCities.get(i).getPinyin().startsWith(letter)) {
                lvCity.setSelection(i + lvCity.getHeaderViewsCount());
                return;
            }
        }
    }

    private void search(String keyword) {
        searchResult.clear();
        if (keyword.length() == 0) {
            lvSearchResult.setVisibility(View.GONE);
            lvCity.setVisibility(View.VISIBLE);
            return;
        }
        // Names are matched by substring exactly as typed, and pinyin is matched by prefix against
        // the upper-cased keyword, e.g. bj is tested as BJ.
        String upper = keyword.toUpperCase();
        for (CityItem city : allCities) {
            if (city.getName().contains(keyword) || city.getPinyin().startsWith(upper)) {
                searchResult.add(city);
            }
        }
        // notifyDataSetChanged is needed because the list changed in place. The empty-keyword path
        // skips it because the search list is hidden then.
        searchAdapter.notifyDataSetChanged();
        lvSearchResult.setVisibility(View.VISIBLE);
        lvCity.setVisibility(View.GONE);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.select_city;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }
}
