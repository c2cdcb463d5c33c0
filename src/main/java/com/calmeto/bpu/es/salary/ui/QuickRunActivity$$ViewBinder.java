/*
 * Binds the quick-service list view to lvService, failing with an error that names the field if
 * the layout lacks that id, and clears the field on unbind.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class QuickRunActivity$$ViewBinder<T extends QuickRunActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		target.lvService = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_service, "field 'lvService'"), R.id.lv_service, "field 'lvService'");
	}

	@Override
	public void unbind(T target)
	{
		target.lvService = null;
	}
}
