/*
 * Security settings list with login password, pay password and auth PIN rows, where the auth PIN
 * row shows whether that feature is open. initData seeds the row from the "status" argument, and
 * loadAuthStatus then fetches the state from the server, saves the status and code in app config
 * and rewrites the row at index 2; an OpenAuthReceiver broadcast also rewrites it. onStart
 * separately requests home data to refresh the saved user. Both requests store their subscriber in
 * one field, so onPause cancels only the one started last, and the receiver registered in initData
 * is unregistered in onDestroy.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.SafeItemsAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.AboutItem;
import com.calmeto.bpu.es.salary.bean.AuthenticationStatus;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.SafeSettingsActivity;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SafeSettingsFragment extends BaseFragment {
    /**
     * Filled by SafeSettingsFragment$$ViewBinder and set to null on unbind, so it is only usable
     * between initView and onDestroyView.
     */
    @Bind(R.id.lv_settings)
    ListView lvSettings;
    private SafeItemsAdapter adapter;
    /**
     * Shared by loadAuthStatus and loadUserInfo; each call replaces it, so it holds whichever
     * request was created last.
     */
    private ApiSubscriber<Data> subscriber;
    private SafeSettingsActivity activity;
    /**
     * Registered on the host activity in initData and unregistered in onDestroy; the two calls
     * must stay paired.
     */
    private OpenAuthReceiver openAuthReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe_settings;
    }

    @Override
    public void initData() {
        // The request starts before items is built, and its onNext writes items.set(2, …), so it
        // relies on the list below existing with a third row by the time the response arrives.
        loadAuthStatus();
        // Requires arguments to be set; a null or empty status gives the "未知" row, while a
        // non-empty status matching none of the three names adds no third row and leaves only two
        // entries.
        String status= getArguments().getString("status");
        activity= (SafeSettingsActivity) getActivity();
        items = new ArrayList<>();
        // Rows are added in this order so the auth PIN row, when present, sits at index 2, the
        // position that loadAuthStatus and OpenAuthReceiver overwrite.
        items.add(new AboutItem(getString(R.string.login_pwd), "", 1));
        items.add(new AboutItem(getString(R.string.pay_pwd), "", 2));
        if(!StringUtils.isEmpty(status)) {
            // Comparison is against the enum constant's exact name; NOTOPEN and OPEN_AND_NOTBIND
            // both read "未开启", and only OPEN_AND_BIND reads "已开启".
            if (status.equals(AuthenticationStatus.NOTOPEN.name())) {
                items.add(new AboutItem(getString(R.string.auth_pin), "未开启", 3));
            } else if (status.equals(AuthenticationStatus.OPEN_AND_NOTBIND.name())) {
                items.add(new AboutItem(getString(R.string.auth_pin), "未开启", 3));
            } else if (status.equals(AuthenticationStatus.OPEN_AND_BIND.name())) {
                items.add(new AboutItem(getString(R.string.auth_pin), "已开启", 3));
            }
        }else{
            items.add(new AboutItem(getString(R.string.auth_pin), "未知", 3));
        }
        adapter = new SafeItemsAdapter(getActivity(), items);

        openAuthReceiver=new OpenAuthReceiver();
        IntentFilter filter=new IntentFilter();
        // Must match the action the sender broadcasts; onReceive checks the same string again.
        filter.addAction("es.salary.action.OPENAUTH");
        getActivity().registerReceiver(openAuthReceiver,filter);

    }

    @Override
    public void initView(View view) {
        // Also called from loadUserInfo's onNext with a null view, which is fine because the
        // parameter is unused here; it re-sets the adapter and the back button listener.
        lvSettings.setAdapter(adapter);
        backButton.setOnClickListener(SafeSettingsClickListener.create(this));
    }

    /**
     * Ignores the clicked view; the parameter exists so SafeSettingsClickListener can pass it
     * through.
     */
    void finishActivity(View view) {
        this.getActivity().finish();
    }

    private List<AboutItem> items;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.safe_settings;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which nulls lvSettings.
        ButterKnife.unbind(this);
    }

    /**
     * Shows a wait dialog, toasts any error, and on success either toasts when the response has no
     * user or re-runs initView and stores the user through AppContext.
     */
    private void loadUserInfo() {
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showWaitDialog(R.string.notice_query_wait);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginExpired(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onRequestFailed(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                User user = data.getUser();
                if (user == null) {
                    Toast.makeText(getActivity(), "获取用户信息失败，建议您重新登录！", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    initView(null);
                    AppContext.getInstance().saveUser(user);
                }
            }
        };
        SalaryService2.getInstance().getHome(subscriber);
    }

    /**
     * Errors here only close the dialog without a message; an expired login sends the user to the
     * login screen instead.
     */
    private void loadAuthStatus() {
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showWaitDialog(R.string.notice_query_wait);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideWaitDialog();
            }

            @Override
            protected void onLoginExpired(ApiException ex) {
                hideWaitDialog();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onRequestFailed(ApiException ex) {
                hideWaitDialog();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                String status=data.getHermesStatus();
                String code=data.getHermesCode();
                if(!StringUtils.isEmpty(code)){
                    // The code is saved under "secret" only when non-empty, so an empty code keeps
                    // any previously saved value.
                    AppContext.getInstance().putConfigValue("secret",code);
                }
                if(!StringUtils.isEmpty(status)) {
                    // Saved before matching, so an unrecognised non-empty status is still stored
                    // while the row stays unchanged.
                    AppContext.getInstance().putConfigValue("status", status);
                    if (status.equals(AuthenticationStatus.NOTOPEN.name())) {
                        items.set(2,new AboutItem(getString(R.string.auth_pin), "未开启", 3));
                    } else if (status.equals(AuthenticationStatus.OPEN_AND_NOTBIND.name())) {
                        items.set(2,new AboutItem(getString(R.string.auth_pin), "未开启", 3));
                    } else if (status.equals(AuthenticationStatus.OPEN_AND_BIND.name())) {
                        items.set(2,new AboutItem(getString(R.string.auth_pin), "已开启", 3));
                    }
                }else{
                    // An empty status from the server resets the row to "未知"; the config keeps its
                    // old "status" value.
                    items.set(2, new AboutItem(getString(R.string.auth_pin), "未知", 3));
                }
                adapter.notifyDataSetChanged();
            }
        };
        SalaryService2.getInstance().getHermesStatus(subscriber);
    }
    @Override
    public void onPause() {
        // Null only if no request has started; otherwise it cancels the subscriber assigned last.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen fetches the home data again.
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Updates the auth PIN row when its open state changes elsewhere.
     */
    class OpenAuthReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("es.salary.action.OPENAUTH")){
                // A missing "hasOpen" extra defaults to false and shows "未开启"; unlike
                // loadAuthStatus, nothing is written to config here.
                boolean hasOpen=intent.getBooleanExtra("hasOpen",false);
                if(hasOpen){
                    items.set(2, new AboutItem(getString(R.string.auth_pin), "已开启", 3));
                }else{
                    items.set(2, new AboutItem(getString(R.string.auth_pin), "未开启", 3));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Must match the registration in initData; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(openAuthReceiver);
        super.onDestroy();
    }
}
