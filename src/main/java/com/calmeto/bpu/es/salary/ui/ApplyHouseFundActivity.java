/*
 * House-fund application screen. It shows the application form fragment to a logged-in user and a
 * login prompt otherwise. loggedIn is taken at construction and refreshed by loadData; the
 * toolbar, back button, title and layout choices all follow from it. When logged out, initView
 * opens login straight away and wires the prompt's button to do the same again. A result with
 * request code 1 adds the form, but only if AppContext now reports a login. Public methods let
 * callers switch the container to an ad page or add a success fragment.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.fragment.ADFragment;
import com.calmeto.bpu.es.salary.fragment.housefund.Apply4HouseFundFragment;
import com.calmeto.bpu.es.salary.fragment.housefund.Apply4HouseFundSuccessFragment;

public class ApplyHouseFundActivity extends BaseActivity{
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Apply4HouseFundFragment houseFundFragment;
    private AppContext appContext;
    private Apply4HouseFundSuccessFragment successFragment;
    private Button loginButton;
    private ADFragment adFragment;

    /**
     * The initializer gives the overrides a value before loadData refreshes it.
     */
    private boolean loggedIn = AppContext.getInstance().isLoggedIn();

    void onLoginClick(View view){
        requireLogin();
    }

    private void showApplyFragment() {
        houseFundFragment = new Apply4HouseFundFragment();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, houseFundFragment).commit();
    }

    @Override
    public void initView() {
        // Logged in means the base layer layout was inflated, so its container is ready for the
        // form fragment.
        if(loggedIn) {
            showApplyFragment();
        }
        else {
            requireLogin();

            loginButton = (Button)findViewById(R.id.btn_to_login);
            // The button comes from the no-login layout, which getLayoutId picks for the same flag
            // value. With another layout, findViewById would return null.
            loginButton.setOnClickListener(view -> onLoginClick(view));
        }
    }

    /**
     * The URL and title resource id travel as "url" and "title" arguments. The replace is on the
     * back stack, so Back restores the earlier fragment.
     */
    public void showAdPage(String url, int titleResId) {
        adFragment = new ADFragment();

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("title", titleResId);
        adFragment.setArguments(args);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, adFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void loadData() {
        appContext = AppContext.getInstance();
        loggedIn = appContext.isLoggedIn();
    }

    @Override
    protected boolean hasToolbar() {
        return !loggedIn;
    }

    @Override
    protected boolean hasBackButton() {
        return !loggedIn;
    }

    @Override
    protected int getTitleRes() {
        // 0 is returned for a logged-in user, who also gets no toolbar from hasToolbar.
        return !loggedIn ? R.string.apply_house_fund : 0;
    }

    @Override
    protected int getLayoutId() {
        return loggedIn ? R.layout.activity_base_layer : R.layout.fragment_no_login;
    }

    public void requireLogin() {
        AppContext.getInstance().goToLogin(this);
    }

    /**
     * Added over the existing fragment rather than replacing it, and not on the back stack.
     */
    public void showSuccessFragment() {
        successFragment = new Apply4HouseFundSuccessFragment();

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, successFragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Login is checked again, so a user who came back from login without signing in
                // stays on the prompt instead of getting the form added.
                if (AppContext.getInstance().isLoggedIn()) {
                    showApplyFragment();
                }
                break;
            default:
                break;
        }
    }

}
