/*
 * Repayment screen that chooses among a no-login, ad, agent-service or no-more-data layout based
 * on its login and load flags.
 */
package com.calmeto.bpu.es.salary.ui;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;

public class RepayActivity extends BaseActivity
{
	boolean dataLoaded = false;
	boolean showAd = true;
	/**
	 * Initialized at construction and read again in initData; the layout choice uses the latest
	 * stored value.
	 */
	private boolean loggedIn = AppContext.getInstance().isLoggedIn();

	/* (non-Javadoc)
	 * @see com.calmeto.bpu.es.salary.base.BaseActivity#getLayoutRes()
	 */
	@Override
	protected int getLayoutRes()
	{
		// Not being logged in short-circuits to the no-login layout. Otherwise the agent-service
		// layout needs dataLoaded true and showAd false, and an unloaded screen falls through to
		// the no-more layout.
		if(!loggedIn)
		{
			return R.layout.fragment_no_login;
		}
		if(dataLoaded)
		{
			if(showAd)
			{
				return R.layout.layout_ad;
			}
			else
			{
				return R.layout.activity_agent_service;
			}
		}
		return R.layout.fragment_nomore;
	}

	/* (non-Javadoc)
	 * @see com.calmeto.bpu.es.salary.base.BaseActivity#initData()
	 */
	@Override
	public void initData()
	{
		// Resets both flags on every initData, so the screen starts from the not-loaded, show-ad
		// state.
		dataLoaded = false;
		showAd = true;
		loggedIn = AppContext.getInstance().isLoggedIn();
	}

	/* (non-Javadoc)
	 * @see com.calmeto.bpu.es.salary.base.BaseActivity#initView()
	 */
	@Override
	public void initView()
	{
	}

	/* (non-Javadoc)
	 * @see com.calmeto.bpu.es.salary.base.BaseActivity#hasToolbar()
	 */
	@Override
	protected boolean hasToolbar()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.calmeto.bpu.es.salary.base.BaseActivity#hasBackButton()
	 */
	@Override
	protected boolean hasBackButton()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.calmeto.bpu.es.salary.base.BaseActivity#getTitleRes()
	 */
	@Override
	protected int getTitleRes()
	{
		return R.string.repay;
	}
}
