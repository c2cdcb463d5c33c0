/*
 * Hosts the login flow, swapping login, register, find-back, set-password and web page fragments
 * in R.id.container. init reads the isBack and page intent extras, builds the login fragment
 * (given isBack) and the register fragment, and opens a transaction that showFragment later
 * commits, so init must run before showFragment. The other show methods each open a new
 * transaction, and all but showLoginFragment add a back-stack entry. The exit button leaves for
 * the main screen.
 */
package com.calmeto.bpu.es.salary.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.fragment.ADFragment;
import com.calmeto.bpu.es.salary.fragment.FindbackFragment;
import com.calmeto.bpu.es.salary.fragment.LoginFragment;
import com.calmeto.bpu.es.salary.fragment.RegisterFragment;
import com.calmeto.bpu.es.salary.fragment.SetPwdFragment;
import com.calmeto.bpu.es.salary.util.StringUtils;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.container)
    FrameLayout container;

    @Bind(R.id.btn_exit)
    ImageButton btnExit;
    private RegisterFragment registerFragment;

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    private LoginFragment loginFragment;

    private FindbackFragment findbackFragment;

    private SetPwdFragment setPwdFragment;

    private ADFragment adFragment;

    /**
     * Read from the intent in init, defaulting to false, and passed on to the login fragment as an
     * argument.
     */
    private boolean isBack;

    /**
     * Set from the page intent extra only when that extra is non-empty; left empty, it makes
     * showFragment open login.
     */
    private String pageName = "";

    /**
     * Commits the transaction that init opened, adding the chosen fragment if it is not yet
     * attached and replacing with it otherwise. Page "REGIST" opens the register fragment;
     * "LOGIN", empty or any other value opens login.
     */
    @Override
    public void showFragment() {
        if (pageName.equals("LOGIN")) {
            if (!loginFragment.isAdded()) {
                fragmentTransaction.add(R.id.container, loginFragment).commit();
            } else {
                fragmentTransaction.replace(R.id.container, loginFragment).commit();
            }
        } else if (pageName.equals("REGIST")) {
            if (!registerFragment.isAdded()) {
                fragmentTransaction.add(R.id.container, registerFragment).commit();
            } else {
                fragmentTransaction.replace(R.id.container, registerFragment).commit();
            }
        } else {
            if (!loginFragment.isAdded()) {
                fragmentTransaction.add(R.id.container, loginFragment).commit();
            } else {
                fragmentTransaction.replace(R.id.container, loginFragment).commit();
            }
        }
    }


    /**
     * Shows the find-back form with the given account as its argument, on the back stack so Back
     * returns to the view it replaced.
     */
    public void showFindbackFragment(String account) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        findbackFragment = new FindbackFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        findbackFragment.setArguments(args);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, findbackFragment);

        fragmentTransaction.commit();
    }

    /**
     * Shows the set-password form for accountId, also on the back stack.
     */
    public void showSetPwdFragment(String accountId) {
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        setPwdFragment = new SetPwdFragment();
        setPwdFragment.setArguments(args);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, setPwdFragment);
        fragmentTransaction.commit();
    }


    @Override
    public void init() {
        isBack = getIntent().getBooleanExtra("isBack", false);
        loginFragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("isBack", isBack);
        loginFragment.setArguments(args);
        registerFragment = new RegisterFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        String page = getIntent().getStringExtra("page");
        if (!StringUtils.isEmpty(page)) {
            pageName = page;
        }
    }

    /**
     * Returns false to BaseActivity; leaving is handled by the exit button, which opens the main
     * screen.
     */
    @Override
    protected boolean showsBackButton() {
        return false;
    }

    @OnClick(R.id.btn_exit)
    public void exit(View view) {
        AppContext.getInstance().goToMain(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Reuses the register fragment built in init, so every call shows the same instance; the entry
     * goes on the back stack.
     */
    public void showRegisterFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, registerFragment);
        fragmentTransaction.commit();
    }

    /**
     * Puts back the login fragment from init without a back-stack entry, so Back does not return
     * to the view it replaced.
     */
    public void showLoginFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, loginFragment);
        fragmentTransaction.commit();
    }

    /**
     * Opens the service agreement web page in an ADFragment, on the back stack.
     */
    public void showServiceProtocol() {
        adFragment = new ADFragment();
        Bundle args = new Bundle();
        args.putString("url", "https://www.salary-app.example/agree");
        args.putInt("title", R.string.service_protocol);

        adFragment.setArguments(args);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, adFragment);

        fragmentTransaction.commit();
    }
}
