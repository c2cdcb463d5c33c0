/*
 * Shows the account screen: a header with the user's name, id and authentication state, plus a
 * list of six settings entries that each open another activity. initData reads the login flag and
 * the cached user from AppContext and builds the list. When the user is logged in, it also fetches
 * fresh home data. On success that data is saved, the list is rebuilt and handleIntentAction
 * renders everything. handleIntentAction binds the adapter, starts the message and task count
 * requests and fills the header, so initSettings must already have set loggedIn, user, isAuthed
 * and settingsAdapter. Returning from AuthActivity with request code 1 repeats the whole sequence.
 */
package com.calmeto.bpu.es.salary.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.SettingsAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.AccountType;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Setting;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.message.MyMessageActivity;
import com.calmeto.bpu.es.salary.ui.message.MyTaskActivity;
import com.calmeto.bpu.es.salary.ui.order.MyServiceActivity;
import com.calmeto.bpu.es.salary.util.DeviceUtils;
import com.calmeto.bpu.es.salary.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoActivity extends BaseActivity {

    @Bind(R.id.iv_portrait)
    CircleImageView ivPortrait;

    @Bind(R.id.tv_account)
    TextView tvAccount;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.lv_settings)
    ListView lvSettings;

    @Bind(R.id.btn_user_status)
    Button btnUserStatus;

    @Bind(R.id.btn_to_login)
    Button btnToLogin;

    @Bind(R.id.btn_to_register)
    Button btnToRegister;

    /**
     * Shown only in the logged-out branch of handleIntentAction.
     */
    @Bind(R.id.ll_to_login)
    LinearLayout llToLogin;//未登录时

    @Bind(R.id.tv_comanyname)
    TextView tvComanyname;

    /**
     * Shown only in the logged-in branch of handleIntentAction.
     */
    @Bind(R.id.Ll_is_login)
    LinearLayout mLlIsLogin;//登陆后


    private SettingsAdapter settingsAdapter;
    /**
     * Each of the three load methods replaces this with its own subscriber, so it ends up holding
     * whichever request was started last.
     */
    private rx.Subscriber<Data> subscription;
    private AppContext appContext;
    private boolean loggedIn;
    private User user;
    /**
     * Kept as fields so the count responses can relabel these two entries in place inside the
     * adapter's list.
     */
    private Setting messageSetting;
    private Setting taskSetting;
    private Boolean isAuthed;

    @Override
    public void initData() {
        DeviceUtils.getDeviceInfoJson(this);
        appContext = AppContext.getInstance();
        // initSettings sets loggedIn, so the check below sees the value just read from AppContext
        // rather than a stale one.
        initSettings();
        if (loggedIn) {
            loadUserInfo();
        }
    }

    /**
     * Attached as a method reference in handleIntentAction, and only for person users who are not
     * authenticated.
     */
    void onAuthClick(View v) {
        startAuth();
    }

    private void loadTaskCount() {
        // Success is signalled by a non-zero count, which swaps the task entry's label. A zero
        // count leaves the label as initSettings created it.
        subscription = new ApiSubscriber<Data>() {
            @Override
            protected void onApiError(ApiException e) {
                Toast.makeText(AccountInfoActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginError(ApiException e) {
                // Login errors are shown only when the screen believes the user is logged out. For
                // a logged-in user they produce no toast here.
                if (!loggedIn) {
                    Toast.makeText(AccountInfoActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onNetworkError(ApiException e) {
                // Network errors show the message of the wrapped cause rather than a display
                // message.
                Toast.makeText(AccountInfoActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                onRequestCompleted();
            }

            @Override
            public void onNext(Data data) {
                // For example, a count of 3 sets the label to my_task_have and refreshes the list,
                // while 0 changes nothing.
                if (data.getCount().intValue() != 0) {
                    taskSetting.setNameRes(R.string.my_task_have);
                    settingsAdapter.notifyDataSetChanged();
                }
            }
        };
        SalaryService2.getInstance().checkFeedTask(subscription);
    }

    /**
     * Same callback layout as loadTaskCount, but it checks messages and relabels the message entry
     * instead.
     */
    private void loadMessageCount() {
        subscription = new ApiSubscriber<Data>() {
            @Override
            protected void onApiError(ApiException e) {
                Toast.makeText(AccountInfoActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginError(ApiException e) {
                if (!loggedIn) {
                    Toast.makeText(AccountInfoActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onNetworkError(ApiException e) {
                Toast.makeText(AccountInfoActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                onRequestCompleted();
            }

            @Override
            public void onNext(Data data) {
                if (data.getCount().intValue() != 0) {
                    messageSetting.setNameRes(R.string.my_message_have);
                    settingsAdapter.notifyDataSetChanged();
                }
            }
        };
        SalaryService2.getInstance().checkMessages(subscription);
    }

    /**
     * Rebuilds all state from AppContext every time it is called. The list order is account
     * settings, my service, messages, tasks, safe settings, about. It creates a new adapter, which
     * the ListView only receives when handleIntentAction runs.
     */
    private void initSettings() {
        List<Setting> settingList = new ArrayList<>();
        loggedIn = appContext.isLoggedIn();
        user = appContext.loadUser();
        // loadUser is dereferenced directly, so the cached user must exist even when loggedIn is
        // false.
        isAuthed = user.getIsAuthed();
        Setting setting;
        messageSetting = new Setting(R.mipmap.icon_account_settings, R.string.message,
                MyMessageActivity.class);
        taskSetting = new Setting(R.mipmap.icon_account_settings, R.string.my_task,
                MyTaskActivity.class);
        setting = new Setting(R.mipmap.icon_account_settings, R.string.account_settings,
                AccountSettingsActivity.class);
        settingList.add(setting);
        setting = new Setting(R.mipmap.icon_account_settings, R.string.my_service,
                MyServiceActivity.class);
        settingList.add(setting);
        settingList.add(messageSetting);
        settingList.add(taskSetting);
        setting = new Setting(R.mipmap.icon_safe, R.string.safe_settings,
                SafeSettingsActivity.class);
        settingList.add(setting);
        setting = new Setting(R.mipmap.icon_about, R.string.about_us, AboutActivity.class);
        settingList.add(setting);

        settingsAdapter = new SettingsAdapter(AccountInfoActivity.this, settingList);

    }

    private void loadUserInfo() {
        subscription = new ApiSubscriber<Data>() {
            @Override
            protected void onApiError(ApiException e) {
                Toast.makeText(AccountInfoActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginError(ApiException e) {
                if (!loggedIn) {
                    Toast.makeText(AccountInfoActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onNetworkError(ApiException e) {
                Toast.makeText(AccountInfoActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                onRequestCompleted();
            }

            @Override
            public void onNext(Data data) {
                // The new user is saved first, because initSettings reloads the user from
                // AppContext rather than using userTemp.
                User userTemp = data.getUser();
                AppContext.getInstance().saveUser(userTemp);
                initSettings();
                // Rendering happens only after the rebuild, so the header shows the freshly saved
                // user.
                handleIntentAction();
            }
        };
        SalaryService2.getInstance().getHome(subscription);
    }

    @Override
    public void handleIntentAction() {

        //加载settings
        lvSettings.setAdapter(settingsAdapter);
        lvSettings.setDivider(null);
        // 获取任务与消息数
        loadMessageCount();
        // Both count requests start on every render, logged in or not. Each one overwrites
        // subscription.
        loadTaskCount();

        if (loggedIn) {
            mLlIsLogin.setVisibility(View.VISIBLE);
            tvName.setText(user.getName());
            tvAccount.setText("账号：" + user.getUserId());
            tvComanyname.setText("示例企业");

            // This literal check and the AccountType.PERSON.name() check below test the same
            // string with opposite outcomes, so person users see the status button and everyone
            // else gets it hidden.
            if (user.getUserType().equals("PERSON")) {
                if (isAuthed) {
                    btnUserStatus.setText("已认证");
                    btnUserStatus.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    // Disabling the button stops an already authenticated user from starting
                    // authentication again.
                    btnUserStatus.setEnabled(false);
                } else {
                    btnUserStatus.setText("未认证");
                    btnUserStatus.setVisibility(View.VISIBLE);
                    // For unauthenticated users the name row is removed from the layout entirely,
                    // not just made invisible.
                    tvName.setVisibility(View
                                    .GONE);

                    btnUserStatus.setEnabled(true);
                    btnUserStatus.setOnClickListener(this::onAuthClick);
                }
            }

            if (!user.getUserType().equals(AccountType.PERSON.name())) {
                // INVISIBLE keeps the button's layout space, so the header does not shift.
                btnUserStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            // INVISIBLE leaves the logged-in block's space reserved while the login prompt is
            // shown.
            mLlIsLogin.setVisibility(View.INVISIBLE);
            llToLogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_to_login)
    public void toLogin() {
        AppContext.getInstance().goToLogin(this);
    }

    @OnClick(R.id.btn_to_register)
    public void toRegister() {
        AppContext.getInstance().goToRegister(this);
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.my_info;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_me;
    }

    /**
     * Request code 1 must match the case handled in onActivityResult.
     */
    public void startAuth() {
        Intent intent = new Intent(this, AuthActivity.class);
        this.startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // This runs for any result code. For a logged-in user, handleIntentAction runs
                // here with cached data and then again once loadUserInfo succeeds.
                initData();
                handleIntentAction();
                break;
            default:
                break;
        }
    }
}
