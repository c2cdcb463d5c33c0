package com.calmeto.bpu.es.salary.ui;

import com.calmeto.bpu.es.salary.bean.ItemContent;

import rx.functions.Func1;

/**
 * Should never be created directly.
 */
final class HospitalItemMapper implements Func1<ItemContent.Hospital, ItemContent.Hospital> {
    private final SelectHospitalActivity.ChangeDistrictTask activity;

    /**
     * Constructor
     * @param activity instance of ChangeDistrictTask
     */
    private HospitalItemMapper(final SelectHospitalActivity.ChangeDistrictTask activity) {
        super();
        this.activity = activity;
    }

    /**
     * Create Func1
     * @param activity instance of ChangeDistrictTask
     * @return Func1 mapping a hospital
     */
    public static Func1<ItemContent.Hospital, ItemContent.Hospital> create(final SelectHospitalActivity.ChangeDistrictTask activity) {
        return new HospitalItemMapper(activity);
    }

    @Override
    public ItemContent.Hospital call(final ItemContent.Hospital hospital) {
        // Used as an Rx map step. Whatever addToDistrict returns replaces the hospital downstream,
        // so later operators see the returned object, not necessarily the input.
        return activity.addToDistrict(hospital);
    }
}
