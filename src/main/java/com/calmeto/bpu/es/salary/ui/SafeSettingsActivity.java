/*
 * Hosts the security settings flow as a sequence of fragments swapped in one container: the
 * settings page, login password reset, setting or resetting the payment password, and recovering
 * it. initData caches whether the user already has a trade password and adds the settings fragment
 * with the config status. The show methods replace the container, and all of them except
 * showSafeSettings push onto the back stack so that Back returns to the previous page. The
 * activity also launches the authenticator screen and rebroadcasts its outcome to the app.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.authentication.AuthenticatorActivity;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.fragment.FindbackFragment;
import com.calmeto.bpu.es.salary.fragment.PayPwdFragment;
import com.calmeto.bpu.es.salary.fragment.ResetPwdFragment;
import com.calmeto.bpu.es.salary.fragment.SafeSettingsFragment;

public class SafeSettingsActivity extends BaseActivity
{
	private SafeSettingsFragment safeSettingsFragment;
	private ResetPwdFragment resetPwdFragment;
	private PayPwdFragment payPwdFragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private FindbackFragment findbackFragment;

	/**
	 * Whether a payment password exists; it falls back to false when the user cannot be loaded,
	 * and it decides which payment password page opens.
	 */
	private Boolean hasTradePwd = false;

	@Override
	protected int getLayoutRes()
	{
		return R.layout.activity_safe_settings;
	}

	@Override
	public void initData()
	{
		// Any exception while loading the user, for example when no user is stored, is treated as
		// having no payment password.
		try
		{
			hasTradePwd = AppContext.getInstance().loadUser().getHasTradePwd();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			hasTradePwd = false;
		}
		// The config status is passed unchanged to the settings fragment under the same key.
		String status = AppContext.getInstance().getConfigValue("status");
		Bundle bundle = new Bundle();
		bundle.putString("status", status);
		safeSettingsFragment = new SafeSettingsFragment();
		safeSettingsFragment.setArguments(bundle);
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.container, safeSettingsFragment).commit();

	}

	@Override
	public void initView()
	{
	}

	public void showResetPwd()
	{
		resetPwdFragment = new ResetPwdFragment();
		fragmentManager = getSupportFragmentManager();
		// Each navigation begins a new transaction because a committed FragmentTransaction cannot
		// be reused.
		fragmentTransaction = fragmentManager.beginTransaction();

		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.replace(R.id.container, resetPwdFragment);
		fragmentTransaction.commit();
	}

	/**
	 * 展示支付密码页面
	 */
	public void showPayPwdPage()
	{
		// Reloads the flag instead of relying on the cached one, since the password may have been
		// set after initData ran.
		try
		{
			hasTradePwd = AppContext.getInstance().loadUser().getHasTradePwd();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			hasTradePwd = false;
		}

		if (hasTradePwd)
		{
			showResetPayPwd();
		}
		else
		{
			showSetPayPwd();
		}
	}

	private void showSetPayPwd()
	{
		Bundle bundle = new Bundle();
		bundle.putInt("title", R.string.set_pay_pwd);
		// Reached only when hasTradePwd is false, so hasPayPwd is passed as false here.
		bundle.putBoolean("hasPayPwd", hasTradePwd);
		payPwdFragment = new PayPwdFragment();
		payPwdFragment.setArguments(bundle);
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.replace(R.id.container, payPwdFragment);
		fragmentTransaction.commit();
	}

	public void showSetPayPwdForReset()
	{
		Bundle bundle = new Bundle();
		bundle.putInt("title", R.string.set_pay_pwd);
		bundle.putBoolean("hasPayPwd", true);
		// Unlike showSetPayPwd, this marks the page as a reset of an existing password, with both
		// hasPayPwd and resetPwd set to true.
		bundle.putBoolean("resetPwd", true);
		payPwdFragment = new PayPwdFragment();
		payPwdFragment.setArguments(bundle);
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.replace(R.id.container, payPwdFragment);
		fragmentTransaction.commit();
	}

	public void showResetPayPwd()
	{
		Bundle bundle = new Bundle();
		bundle.putInt("title", R.string.reset_pay_pwd);
		bundle.putBoolean("hasPayPwd", true);
		payPwdFragment = new PayPwdFragment();
		payPwdFragment.setArguments(bundle);
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.replace(R.id.container, payPwdFragment);
		fragmentTransaction.commit();
	}

	public void showFindbackPayPwd(String account)
	{
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		findbackFragment = new FindbackFragment();
		Bundle bundle = new Bundle();
		bundle.putString("account", account);
		// The fixed action "paypwd" is sent along with the account, so the recovery fragment
		// receives both.
		bundle.putString("action", "paypwd");
		findbackFragment.setArguments(bundle);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.replace(R.id.container, findbackFragment);
		fragmentTransaction.commit();
	}
	
	public void startAuthenticator()
	{
		// Request code 2 is the value that onActivityResult matches in order to forward the
		// authenticator's result.
		startActivityForResult(new Intent(this, AuthenticatorActivity.class), 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode)
		{
			case 2:
				Intent i = new Intent("es.salary.action.OPENAUTH");
				// The hasOpen flag from the returned intent, false when absent, is forwarded in an
				// app-wide broadcast with a custom action.
				i.putExtra("hasOpen", data.getBooleanExtra("hasOpen", false));
				AppContext.getInstance().sendBroadcast(i);
				break;
		}
	}
	
	
	public void showSafeSettings()
	{
		String status = AppContext.getInstance().getConfigValue("status");
		Bundle bundle = new Bundle();
		bundle.putString("status", status);
		safeSettingsFragment = new SafeSettingsFragment();
		safeSettingsFragment.setArguments(bundle);
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		// Replaces the container without adding a back-stack entry, so Back does not undo this
		// swap.
		fragmentTransaction.replace(R.id.container, safeSettingsFragment).commit();
	}
}
