/*
 * Shows the logged-in user's account balance with a list of account services, and lets the user
 * reload the balance from the server. initData loads a spinning animation, the cached balance and
 * the login flag, and initView relies on that state: it either fills the screen and starts a
 * silent fetch, or sends the user to login. Each fetch builds a new subscriber whose callbacks
 * spin the refresh icon while the request runs and stop it on every ending. On success the
 * subscriber displays the balance and caches it under the same config key that is read at
 * start-up.
 */
package com.calmeto.bpu.es.salary.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.SettingsAdapter;
import com.calmeto.bpu.es.salary.base.AccountParam;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Setting;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.ArrayList;

public class MyAccountActivity extends BaseActivity
{
	@Bind(R.id.tv_yue)
	TextView tvYue;
	@Bind(R.id.iv_refresh)
	ImageView ivRefresh;
	@Bind(R.id.btn_refresh)
	TextView btnRefresh;
	@Bind(R.id.btn_pwd)
	ImageButton btnPwd;
	@Bind(R.id.lv_account_service)
	ListView lvAccountService;
	/**
	 * Rotation played on ivRefresh while a balance request is in flight; it is loaded in initData,
	 * so the start and stop helpers expect initData to have run.
	 */
	private Animation refreshAnimation;
	/**
	 * Replaced by each fetchAccountInfo call, so it holds only the latest request's subscriber.
	 */
	private rx.Subscriber<Data> accountSubscriber;
	private boolean loggedIn = false;
	/**
	 * Last cached balance from config, shown until a fresh value arrives.
	 */
	private String balance = "";
	private ArrayList<Setting> settings;
	private SettingsAdapter settingsAdapter;

	@Override
	protected boolean hasRightButton()
	{
		return true;
	}

	@Override
	protected int getRightButtonTextRes()
	{
		return R.string.check_bills;
	}

	@Override
	protected boolean hasToolbar()
	{
		return true;
	}

	@Override
	protected boolean hasBackButton()
	{
		return true;
	}

	@Override
	protected int getTitleRes()
	{
		return R.string.my_fund_account;
	}

	@Override
	protected int getLayoutRes()
	{
		return R.layout.fragment_account;
	}
	
	private void startRefreshAnimation()
	{
		ivRefresh.startAnimation(refreshAnimation);
	}
	
	private void stopRefreshAnimation()
	{
		ivRefresh.clearAnimation();
	}

	/**
	 * Lists a single entry, the charge screen; the adapter is built here so that initView can
	 * attach it when the user is logged in.
	 */
	private void initSettings()
	{
		settings = new ArrayList<>();
		settings.add(new Setting(R.mipmap.icon_charge, R.string.charge, ChargeActivity.class));
		settingsAdapter = new SettingsAdapter(this, settings);
	}

	@Override
	public void initData()
	{
		refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh);
		LinearInterpolator lin = new LinearInterpolator();
		// A linear interpolator keeps the rotation speed constant instead of easing in and out on
		// each cycle.
		refreshAnimation.setInterpolator(lin);
		
		balance = AppContext.getInstance().getConfigValue("balance");
		loggedIn = AppContext.getInstance().isLoggedIn();
		
		if (loggedIn)
		{
			initSettings();
		}
	}

	@Override
	public void initView()
	{
		rightButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AppContext.getInstance().goToBills(MyAccountActivity.this);
			}
		});
		
		if(loggedIn)
		{
			// An empty cached balance shows as "0.00" until the first fetch replaces it.
			tvYue.setText(StringUtils.isEmpty(balance) ? "0.00" : balance);
			lvAccountService.setAdapter(settingsAdapter);
			
			// Passing false keeps the automatic fetch on open quiet; only a refresh from the
			// button shows a success toast.
			fetchAccountInfo(false);
		}
		else
		{
			AppContext.getInstance().goToLogin(this);
		}
	}
	
	@OnClick(R.id.btn_refresh)
	public void initAccountInfo()
	{
		fetchAccountInfo(true);
	}
	
	public void fetchAccountInfo(final boolean showSuccessToast)
	{
		accountSubscriber = new ApiSubscriber<Data>()
		{
			@Override
			public void onStart()
			{
				// Starting the animation before super.onStart makes the icon spin as soon as the
				// subscription begins.
				startRefreshAnimation();
				super.onStart();
			}
			
			@Override
			protected void onResultError(ApiException ex)
			{
				stopRefreshAnimation();
				Toast.makeText(MyAccountActivity.this, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onSessionInvalid(ApiException ex)
			{
				stopRefreshAnimation();
				Toast.makeText(MyAccountActivity.this, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
				AppContext.getInstance().goToLogin(MyAccountActivity.this);
			}

			@Override
			protected void onRequestError(ApiException ex)
			{
				stopRefreshAnimation();
				// Request errors show the message of the underlying cause rather than a display
				// message.
				Toast.makeText(MyAccountActivity.this, ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCompleted()
			{
				stopRefreshAnimation();
			}
			
			@Override
			public void onNext(Data data)
			{
				// A response without account data leaves the display and the cache untouched and
				// shows no toast.
				AccountParam accountParam = data.getAccountParam();
				if(accountParam != null)
				{
					AppContext.getInstance().putConfigValue("balance", accountParam.getBalance());
					tvYue.setText(accountParam.getBalance());
					if(showSuccessToast)
					{
						Toast.makeText(MyAccountActivity.this, R.string.data_sync_success, Toast.LENGTH_SHORT).show();
					}
				}
			}
		};
		
		SalaryService2.getInstance().queryAccount(accountSubscriber);
	}
	
}
