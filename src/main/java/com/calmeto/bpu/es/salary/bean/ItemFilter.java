/*
 * Keeps a reference to the caller's hospital list, so later changes to that list show up in later
 * searches.
 */
package com.calmeto.bpu.es.salary.bean;

import java.util.ArrayList;
import java.util.List;

public class ItemFilter {
    private final List<ItemContent.Hospital> mValues;

    public ItemFilter(List<ItemContent.Hospital> objects) {
        mValues = objects;
    }

    /**
     * Scans in list order and collects the matches into a new list. The test is case-sensitive, an
     * empty search matches every item, and a null search throws. A null name becomes the text
     * "null" through the + "" concatenation, and a null hospType is skipped by the null check.
     */
    public List<ItemContent.Hospital> filte(String string1) {

        List<ItemContent.Hospital> newObjects = new ArrayList<>();
        for (int i = 0; i< mValues.size(); i++){
            ItemContent.Hospital item = mValues.get(i);
            String title = item.getName()+"";
            String author = item.getHospType();
            if (title.contains(string1)|| (author != null && author.contains(string1))){
                newObjects.add(mValues.get(i));
            }
        }
        return newObjects;
    }
}
