/*
 * Binds the single list view of SelectPayTypeActivity, found by the pay-type list id, into its
 * field named lvSelectMonth, and nulls that field on unbind.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SelectPayTypeActivity$$ViewBinder<T extends SelectPayTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_select_pay_type, "field 'lvSelectMonth'");
        target.lvSelectMonth = finder.castView(view, R.id.lv_select_pay_type, "field 'lvSelectMonth'");
    }

    @Override public void unbind(T target) {
        target.lvSelectMonth = null;
    }
}
