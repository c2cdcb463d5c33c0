/*
 * ButterKnife binding that puts the required lv_about ListView into the fragment's lvAbout field
 * on bind and nulls it on unbind, so no view is kept after destruction.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.lvAbout = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_about, "field 'lvAbout'"), R.id.lv_about, "field 'lvAbout'");
    }

    @Override
    public void unbind(T target) {
        target.lvAbout = null;
    }
}
