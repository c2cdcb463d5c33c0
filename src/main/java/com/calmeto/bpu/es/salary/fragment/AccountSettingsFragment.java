/*
 * Account settings screen hosted by AccountSettingsActivity. On every onResume it rebuilds the
 * setting rows from the locally stored login user, into a list shared with the adapter. The logout
 * button starts a server logout, and whatever the outcome, exactly one callback ends in onLogout,
 * which clears the local login and returns to the main screen. The request is unsubscribed in
 * onPause.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.AccountSettingsAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.AccountSetting;
import com.calmeto.bpu.es.salary.bean.AccountType;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.AccountSettingsActivity;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户设置：实名认证、绑定手机号和邮箱、退出登录
 */
public class AccountSettingsFragment extends BaseFragment {
    @Bind(R.id.lv_settings)
    ListView lvSettings;

    private AccountSettingsActivity activity;
    private AccountSettingsAdapter adapter;
    /**
     * Handed to the adapter once; loadSettings changes it in place, so the reference stays final.
     */
    private final List<AccountSetting> items = new ArrayList<>();
    private ApiSubscriber<Data> subscriber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_settings;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.account_settings;
    }

    @Override
    public void initData() {
        // The cast requires AccountSettingsActivity as host. This hook runs in the BaseFragment
        // chain before initView, which needs the adapter to exist.
        activity = (AccountSettingsActivity) getActivity();
        adapter = new AccountSettingsAdapter(activity, items);
    }

    @Override
    public void initView(View view) {
        lvSettings.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows after the user returns from another screen.
        loadSettings();
    }

    /**
     * 按本地保存的用户信息填充设置项
     */
    private void loadSettings() {
        User user = activity.getLoginUser();
        items.clear();
        // Only person accounts get the identity row; other user types show just phone and email.
        if (AccountType.PERSON.name().equals(user.getUserType())) {
            if (user.getIsAuthed()) {
                items.add(new AccountSetting(getString(R.string.auth_id), "已认证", -1));
            } else {
                items.add(new AccountSetting(getString(R.string.auth_id), "未认证", 2));
            }
        }
        // An empty or missing value shows the not-bound placeholder instead of the raw field.
        items.add(new AccountSetting("手机号",
                StringUtils.isEmpty(user.getMobile()) ? "未绑定" : user.getMobile(), 1));
        items.add(new AccountSetting("邮箱",
                StringUtils.isEmpty(user.getEmail()) ? "未绑定" : user.getEmail(), 0));
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_logout)
    public void logout(View view) {
        // Kept in a field so onPause can unsubscribe it.
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                showWaitDialog(R.string.notice_logout_wait);
            }

            // ApiSubscriber calls a group of hooks for each error kind, and only one hook per
            // group is overridden here: onApiError, onLoginExpired and onOtherError. Rx delivers
            // either onError or onCompleted, never both, so onLogout runs once per request.
            @Override
            protected void onApiError(ApiException e) {
                // A business error still logs out locally after showing the server message.
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                onLogout();
            }

            @Override
            protected void onLoginExpired(ApiException e) {
                onLogout();
            }

            @Override
            protected void onOtherError(ApiException e) {
                onLogout();
            }

            @Override
            public void onCompleted() {
                onLogout();
            }

            @Override
            public void onNext(Data data) {
            }
        };
        SalaryService2.getInstance().logout(subscriber);
    }

    /**
     * 清除本地登录状态，回到首页
     */
    private void onLogout() {
        // The dialog is hidden before finish so it does not outlive the activity.
        hideWaitDialog();
        AppContext.getInstance().logout(activity);
        Toast.makeText(activity, "已退出登录", Toast.LENGTH_SHORT).show();
        AppContext.getInstance().goToMain(activity);
        activity.finish();
    }

    @Override
    public void onPause() {
        if (subscriber != null) {
            // Once unsubscribed, no callback arrives, so leaving the screen mid-request skips
            // onLogout.
            subscriber.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super; unbind nulls lvSettings through the view binder.
        ButterKnife.unbind(this);
    }
}
