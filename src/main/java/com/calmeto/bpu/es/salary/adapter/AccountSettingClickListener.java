/*
 * Routes a click to AccountSettingsAdapter.onAccountSettingClick with the clicked view and the
 * AccountSetting captured when create built the listener, so each row's listener carries its own
 * setting.
 */
package com.calmeto.bpu.es.salary.adapter;

import android.view.View;

import com.calmeto.bpu.es.salary.bean.AccountSetting;

final class AccountSettingClickListener implements View.OnClickListener {
	private final AccountSettingsAdapter adapter;
	private final AccountSetting setting;

	private AccountSettingClickListener(AccountSettingsAdapter adapter, AccountSetting setting) {
		this.adapter = adapter;
		this.setting = setting;
	}

	public static View.OnClickListener create(AccountSettingsAdapter adapter, AccountSetting setting) {
		return new AccountSettingClickListener(adapter, setting);
	}

	@Override
	public void onClick(View view) {
		adapter.onAccountSettingClick(setting, view);
	}
}
