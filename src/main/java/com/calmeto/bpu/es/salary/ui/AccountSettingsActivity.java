/*
 * Hosts the account settings fragments in R.id.container. initData records the launching intent's
 * action. If the user is logged in, it adds AccountSettingsFragment; otherwise it hands off to the
 * login flow. handleIntentAction starts authentication when that action is "auth_id", so it
 * depends on initData having stored the action first. Fragments can switch between the bind
 * screen, which goes on the back stack, and a fresh settings screen. When AuthActivity returns, an
 * auth broadcast is sent whatever the outcome.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.fragment.AccountSettingsFragment;
import com.calmeto.bpu.es.salary.fragment.BindFragment;
import com.calmeto.bpu.es.salary.util.StringUtils;

public class AccountSettingsActivity extends BaseActivity {

    private AppContext appContext;
    private User user;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private AccountSettingsFragment settingsFragment;
    private BindFragment bindFragment;
    /**
     * Read from the launching intent in initData. It may be null when the intent has no action.
     */
    private String action;

    @Override
    public void handleIntentAction() {
        if (!StringUtils.isEmpty(action)) {
            if (action.equals("auth_id")) {
                startAuth();
            }
        }
    }


    /**
     * Adding to the back stack lets the back button return to the settings fragment. The bind type
     * reaches BindFragment through its arguments.
     */
    public void showBindFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("bind_type", type);
        bindFragment = new BindFragment();
        bindFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(R.id.container, bindFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        appContext = AppContext.getInstance();
        action = getIntent().getAction();
        if (appContext.isLoggedIn()) {
            user = appContext.loadUser();
            settingsFragment = new AccountSettingsFragment();
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            // add is used rather than replace because this is the container's first fragment.
            transaction.add(R.id.container, settingsFragment).commit();
        } else {
            // user stays null on this path. getLoginUser reads from AppContext directly instead of
            // using the field.
            appContext.goToLogin(this);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_base_layer;
    }


    /**
     * Replaces the current fragment with a new settings instance without touching the back stack,
     * so back does not return to the replaced screen.
     */
    public void showSettingsFragment() {
        settingsFragment = new AccountSettingsFragment();
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, settingsFragment).commit();
    }

    public void startAuth() {
        Intent intent = new Intent(this, AuthActivity.class);
        // Request code 1001 must match the check in onActivityResult.
        this.startActivityForResult(intent, 1001);
    }

    public User getLoginUser() {
        return appContext.loadUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // The broadcast goes through the application context for every result code, including
            // a cancelled authentication.
            AppContext.getInstance().sendBroadcast(new Intent("es.salary.action.AUTH"));
        }
    }
}
