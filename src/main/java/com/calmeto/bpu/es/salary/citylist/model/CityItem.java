/*
 * Immutable pair of a city name and its pinyin key; the key drives sorting, letter jumps and
 * prefix search.
 */
package com.calmeto.bpu.es.salary.citylist.model;

/**
 * 城市列表项：城市名及其拼音首字母
 */
public class CityItem {
    private final String name;
    private final String pinyin;

    public CityItem(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
