/*
 * Fills the view fields of a SuspendOrderFragment from its inflated layout and clears them again.
 * bind looks up each view by its id and casts it to the field's type. The quoted field names
 * appear in the error raised when a required view is absent or of the wrong type. unbind sets all
 * four fields back to null, and the fragment's null check in setEmptyVisible depends on that.
 */
package com.calmeto.bpu.es.salary.fragment.order.service;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.R;

public class SuspendOrderFragment$$ViewBinder<T extends SuspendOrderFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		target.lvMessageAll = (ListView) finder.castView(
				(View) finder.findRequiredView(source, R.id.lv_message,
						"field 'lvMessageAll'"), R.id.lv_message,
				"field 'lvMessageAll'");
		target.llNoMessage = (LinearLayout) finder.castView((View) finder.findRequiredView(
				source, R.id.ll_no_message, "field 'llNoMessage'"),
				R.id.ll_no_message, "field 'llNoMessage'");
		target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder
				.findRequiredView(source, R.id.swipe_refresh_layout,
						"field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout,
				"field 'swipeRefreshLayout'");
		target.swipeRefreshLayoutForNone = (SwipeRefreshLayout) finder
				.castView((View) finder.findRequiredView(source,
						R.id.swipe_refresh_layout_for_none,
						"field 'swipeRefreshLayoutForNone'"),
						R.id.swipe_refresh_layout_for_none,
						"field 'swipeRefreshLayoutForNone'");
	}

	@Override
	public void unbind(T target) {
		target.lvMessageAll = null;
		target.llNoMessage = null;
		target.swipeRefreshLayout = null;
		target.swipeRefreshLayoutForNone = null;
	}
}
