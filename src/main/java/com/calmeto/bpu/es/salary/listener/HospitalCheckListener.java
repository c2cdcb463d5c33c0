/*
 * Callback for a hospital item's checked state change; it gets the new state, the view and the
 * ItemContent.Hospital, and returns a boolean.
 */
package com.calmeto.bpu.es.salary.listener;

import android.view.View;

import com.calmeto.bpu.es.salary.bean.ItemContent;

public interface HospitalCheckListener {
    boolean onHospitalChecked(boolean isChecked, View v, ItemContent.Hospital hospital);
}
