/*
 * Pager adapter that builds one ItemFragment per title up front, gives each fragment its title as
 * keyword, and serves those fragments and titles by position.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calmeto.bpu.es.salary.fragment.ItemFragment;

import java.util.List;

/**
 * 每个标题对应一个ItemFragment的FragmentPagerAdapter
 */
public class ItemFragmentPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	ItemFragment[] fragments;
	private List<String> titles;
	private final String label;

	public ItemFragmentPagerAdapter(FragmentManager fm, Context context, String label, List<String> titles) {
		super(fm);
		this.context = context;
		this.label = label;
		this.titles = titles;
		createFragments(titles);
	}

	/**
	 * Fragments are created in title order, so fragment i always pairs with title i; an empty list
	 * gives zero pages.
	 */
	private void createFragments(List<String> titles) {
		this.fragments = null;
		fragments = new ItemFragment[titles.size()];
		for (int i = 0; i < titles.size(); i++) {
			fragments[i] = new ItemFragment();
			fragments[i].setKeyword(titles.get(i));
		}
	}

	@Override
	public int getCount() {
		// The count comes from the array built in the constructor, so later changes to the titles
		// list do not change the page count.
		return fragments.length;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
