/*
 * Minimal BaseActivity that only supplies the authenticator layout; initView and loadData do
 * nothing.
 */
package com.calmeto.bpu.es.salary.ui;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;

public class AuthenticatorActivity extends BaseActivity {

	
	@Override
	public void initView() {
	}

	@Override
	public void loadData() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_authenticator;
	}
}
