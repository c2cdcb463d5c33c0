/*
 * Wires the account screen's views to the activity's fields and hooks the refresh button to a
 * balance reload, then clears those fields on unbind. Each lookup uses findRequiredView, so a
 * layout that lacks any of these ids fails binding with an error that names the field.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calmeto.bpu.es.salary.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.tvYue = finder.castView((View) finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'"), R.id.tv_yue, "field 'tvYue'");
		target.ivRefresh = finder.castView((View) finder.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh'"), R.id.iv_refresh, "field 'ivRefresh'");
		// The button's view is kept in a local because it is used twice: it is cast into
		// btnRefresh and it is given the click listener.
		View view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'initAccountInfo'");
		target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
		// DebouncingOnClickListener filters out rapid repeat clicks, so a burst of taps starts one
		// reload rather than several.
		view.setOnClickListener(new DebouncingOnClickListener()
		{

			@Override
			public void doClick(View v)
			{
				target.initAccountInfo();
			}
		});
		target.btnPwd = finder.castView((View) finder.findRequiredView(source, R.id.btn_pwd, "field 'btnPwd'"), R.id.btn_pwd, "field 'btnPwd'");
		target.lvAccountService = finder.castView((View) finder.findRequiredView(source, R.id.lv_account_service, "field 'lvAccountService'"), R.id.lv_account_service, "field 'lvAccountService'");
	}

	@Override
	public void unbind(T target)
	{
		target.tvYue = null;
		target.ivRefresh = null;
		target.btnRefresh = null;
		target.btnPwd = null;
		target.lvAccountService = null;
	}
}
