/*
 * Routes a click on an about-settings row to AboutItemsAdapter.onAboutItemClick with the AboutItem
 * captured at creation, so the adapter handles every such click in one method.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import com.calmeto.bpu.es.salary.bean.AboutItem;

/**
 * 关于设置项点击事件
 */
final class AboutItemClickListener implements View.OnClickListener {
	private final AboutItemsAdapter adapter;
	private final AboutItem item;

	private AboutItemClickListener(AboutItemsAdapter adapter, AboutItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public static View.OnClickListener create(AboutItemsAdapter adapter,
			AboutItem item) {
		return new AboutItemClickListener(adapter, item);
	}

	@Override
	public void onClick(View view) {
		adapter.onAboutItemClick(item, view);
	}
}
