/*
 * Hosts the app's main screen. It has a five-tab bottom bar whose content sits in a scroll view, a
 * title bar whose text and background follow the selected tab and the scroll position, and a left
 * navigation drawer with account and menu entries. onCreate registers the activity with
 * AppManager, starts a fetch of new messages, sets the layout, binds views through ButterKnife and
 * then runs initView. initView sets up the tab host, the scroll listener, the tabs and the drawer,
 * in that order. Back must be pressed twice within two seconds to exit. Touching the tab that is
 * already selected asks its fragment to refresh.
 */
package com.calmeto.bpu.es.salary.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.AppManager;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.listener.Refreshable;
import com.calmeto.bpu.es.salary.listener.ScrollListener;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Message;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.message.MyMessageActivity;
import com.calmeto.bpu.es.salary.ui.message.MyTaskActivity;
import com.calmeto.bpu.es.salary.ui.order.service.ServiceActivity;
import com.calmeto.bpu.es.salary.ui.order.trade.OrderActivity;
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.widget.BadgeView;
import com.calmeto.bpu.es.salary.widget.MyFragmentTabHost;
import com.calmeto.bpu.es.salary.widget.ObservableScrollView;

import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnTouchListener,
        TabHost.OnTabChangeListener {
    @Bind(android.R.id.tabhost)
    MyFragmentTabHost tabhost;
    @Bind(R.id.btn_query_order)
    Button btnQueryOrder;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.fl_action_bar)
    FrameLayout flActionBar;
    @Bind(R.id.nav_view)
    LinearLayout navView;
    @Bind(R.id.bv_task)
    BadgeView bvTask;
    @Bind(R.id.bv_message)
    BadgeView bvMessage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.realtabcontent)
    ObservableScrollView realtabcontent;
    /**
     * Tabs in display order, filled by setupTabs. Entry i matches tab widget child i.
     */
    private MainTab[] mainTabs;
    /**
     * Holds the most recently created subscriber. loadNewData, loadTaskBadge and loadMessageBadge
     * each replace it before starting their request.
     */
    private ApiSubscriber<Data> dataSubscriber;

    /**
     * Content factory handed to TabSpec.setContent. The tag is not used, and the returned view
     * carries nothing.
     */
    View createPlaceholderView(String tag) {
        View view = new View(this);
        return view;
    }

    /**
     * Takes a string resource id, not text. Callers pass a MainTab title id.
     */
    private void showTitle(int id) {
        tvTitle.setText(id);
    }

    /**
     * 加载最新消息
     */
    private void loadNewData() {
        // Fetches feed tasks with status "NEW" and two empty filter arguments. Failures are only
        // logged, never shown to the user.
        dataSubscriber = new ApiSubscriber<Data>() {
            // Kept across onNext calls so that onCompleted can see the last Message parsed.
            private Message lastMessage;

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onError(ApiException e) {
                Log.e(MainActivity.class.getName(), e.getMessage());
            }

            @Override
            protected void onApiError(ApiException apiException) {
                Log.e(MainActivity.class.getName(), apiException.getMessage());
            }

            @Override
            protected void onNetworkError(ApiException apiException) {
                Log.e(MainActivity.class.getName(), apiException.getMessage());
            }

            @Override
            public void onCompleted() {
                if (lastMessage != null) {
                }
            }

            @Override
            public void onNext(Data data) {
                if (data != null) {
                    List<Object> rs = data.getRs();
                    Gson gson = new Gson();
                    // Each record arrives as an untyped object, so it is written back to JSON and
                    // parsed as Message. After the loop lastMessage holds the last record: of
                    // three records, the third. An empty list leaves it unchanged.
                    for (int i = 0; i < rs.size(); i++) {
                        String s = gson.toJson(rs.get(i));
                        Message msg = gson.fromJson(s, Message.class);
                        lastMessage = msg;
                    }

                }
            }
        };
        // The subscriber stays in dataSubscriber until initNavView's badge loaders replace it.
        SalaryService2.getInstance().queryFeedTasks(dataSubscriber, "NEW", "", "");
    }

    /**
     * 给 navigation view 填充数据
     */
    private void initNavView() {
        // Both badge requests start before the drawer's views are configured. Their results only
        // touch bvTask and bvMessage.
        loadTaskBadge();
        loadMessageBadge();
        // The user is read once here but used only in the logged-in branch below, where it fills
        // the drawer header.
        User user = AppContext.getInstance().loadUser();
        LinearLayout llLogin = (LinearLayout) navView.findViewById(R.id.ll_login);
        LinearLayout llNotLogin = (LinearLayout) navView.findViewById(R.id.ll_not_login);
        Button btnLogin = (Button) navView.findViewById(R.id.btn_to_login);
        Button btnRegister = (Button) navView.findViewById(R.id.btn_to_register);
        // The avatar opens account settings, the same screen onClick opens for R.id.imageView.
        navView.findViewById(R.id.imageView).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this,
                                AccountSettingsActivity.class);
                        startActivity(intent);
                    }
                }
        );
        navView.findViewById(R.id.tv_wechat).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri uri = Uri.parse("http://mp.weixin.qq.com/mp/profile_ext?" +
                                "action=home&__biz=EXAMPLE_BIZ_ID#wechat_redirect");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // When no activity can view the URI, startActivity throws
                        // ActivityNotFoundException. Catching it keeps the tap from crashing the
                        // app and does nothing else.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {

                        }
                    }
                }
        );
        btnLogin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppContext.getInstance().goToLogin(MainActivity.this);
                    }
                }
        );
        btnRegister.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppContext.getInstance().goToRegister(MainActivity.this);
                    }
                }
        );
        // Exactly one of the two header groups is shown. INVISIBLE keeps the space of the hidden
        // group in the layout instead of collapsing it.
        if (AppContext.getInstance().isLoggedIn()) {
            llLogin.setVisibility(View.VISIBLE);
            llNotLogin.setVisibility(View.INVISIBLE);
            TextView tvAccount = (TextView) navView.findViewById(R.id.tv_account);
            TextView tvCom = (TextView) navView.findViewById(R.id.tv_com);
            tvAccount.setText(user.getName());
            // When StringUtils reports the master name as empty, the company line keeps whatever
            // text the layout gave it.
            if (!StringUtils.isEmpty(user.getMasterName())) {
                tvCom.setText(user.getMasterName());
            }
        } else {
            llLogin.setVisibility(View.INVISIBLE);
            llNotLogin.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Picks five of the six MainTab values by ordinal: MAIN, INSURENCE, then IM when logged in or
     * ASK otherwise, then HOUSE and SALARY. Only slot 2 depends on login, and it is decided once,
     * when the tabs are built.
     */
    private void setupTabs() {
        MainTab[] mainTab = MainTab.values();
        mainTabs = new MainTab[5];
        mainTabs[0] = mainTab[0];
        mainTabs[1] = mainTab[1];
        if (AppContext.getInstance().isLoggedIn())
            mainTabs[2] = mainTab[5];
        else
            mainTabs[2] = mainTab[2];

        mainTabs[3] = mainTab[3];
        mainTabs[4] = mainTab[4];

        final int size = mainTabs.length;
        for (int i = 0; i < size; i++) {
            MainTab mainTabItem = mainTabs[i];
            // The tag is the localized title string. onTabChanged compares against it to choose
            // the title bar's text and background.
            TabHost.TabSpec tab = tabhost.newTabSpec(getString(mainTabItem.getResTitle()));
            // Inflated with a null parent, so root layout attributes in tab_indicator are not
            // applied at inflate time.
            View indicator = LayoutInflater.from(getApplicationContext()).inflate(
                    R.layout.tab_indicator, null);
            TextView title = (TextView) indicator.findViewById(R.id.tab_title);
            ImageView icon = (ImageView) indicator.findViewById(R.id.tab_image);
            Drawable drawable = getResources().getDrawable(mainTabItem.getResIcon());
            icon.setImageDrawable(drawable);
            title.setText(getString(mainTabItem.getResName()));
            tab.setIndicator(indicator);
            tab.setContent(tag -> createPlaceholderView(tag));
            tabhost.addTab(tab, mainTabItem.getClz(), null);
            tabhost.setOnTabChangedListener(this);
            // A touch on child i goes to onTouch, which refreshes the fragment when that child is
            // already the current tab.
            tabhost.getTabWidget().getChildAt(i).setOnTouchListener(this);
        }
        // Selects MAIN, which matches the title initView shows by default.
        tabhost.setCurrentTab(0);
    }

    /**
     * 加载代办
     */
    private void loadTaskBadge() {
        // Shows the pending-task count on bvTask. A zero count leaves the badge as the layout set
        // it, and every error callback does nothing.
        dataSubscriber = new ApiSubscriber<Data>() {

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onApiError(ApiException apiException) {
            }

            @Override
            protected void onNetworkError(ApiException apiException) {

            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Data data) {
                Integer count = data.getCount();
                if (count != 0) {
                    bvTask.setVisibility(View.VISIBLE);
                    // For a count of 3 the badge turns visible and shows "3" in white over
                    // colorPrimary.
                    bvTask.setText(count + "");
                    bvTask.setTextColor(Color.WHITE);
                    bvTask.setBackground(7, getResources().getColor(R.color.colorPrimary));
                    bvTask.setAlpha(1);
                }

            }
        };
        SalaryService2.getInstance().checkFeedTask(dataSubscriber);
    }

    /**
     * 显示消息数目
     */
    private void loadMessageBadge() {
        // 读取消息数
        dataSubscriber = new ApiSubscriber<Data>() {

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onApiError(ApiException apiException) {
            }

            @Override
            protected void onNetworkError(ApiException apiException) {

            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Data data) {
                // Uses the same display rule as loadTaskBadge: a count of 12 makes bvMessage
                // visible and shows "12".
                Integer count = data.getCount();
                if (count != 0) {
                    bvMessage.setVisibility(View.VISIBLE);
                    bvMessage.setText(count + "");
                    bvMessage.setTextColor(Color.WHITE);
                    bvMessage.setBackground(7, getResources().getColor(R.color.colorPrimary));
                    bvMessage.setAlpha(1);
                }

            }
        };
        SalaryService2.getInstance().checkMessages(dataSubscriber);
    }

    /**
     * Looks up the fragment by the current tab's tag. Returns null when no fragment carries that
     * tag.
     */
    private Fragment getCurrentFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(
                tabhost.getCurrentTabTag());
        return f;
    }

    /**
     * Restarts the new-message fetch. onCreate calls it before the layout is set, which works
     * because loadNewData touches no views.
     */
    public void refresh() {

        loadNewData();
    }

    /**
     * Must run after ButterKnife.bind, because every step reads bound fields. setup must come
     * before setupTabs, since addTab needs a host that already has a fragment manager and a
     * container.
     */
    public void initView() {
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Dividers are turned off only above API 10, because setShowDividers arrived in API 11.
        if (Build.VERSION.SDK_INT > 10) {
            tabhost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        // 加入scrollview监听,切换当前界面的actionbar背景
        realtabcontent.setScrollViewListener(new ScrollListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx,
                                        int oldy) {
                // Only the MAIN tab, index 0, changes with scroll. It shows the ad_bar image when
                // scrolled to the very top (y of 0) and the plain primary color at any y of 1 or
                // more.
                if (tabhost.getCurrentTab() == 0) {
                    if (realtabcontent.getScrollY() == 0) {
                        flActionBar.setBackground(getResources().getDrawable(R.mipmap.ad_bar)
                        );

                    } else {
                        flActionBar.setBackground(getResources().getDrawable(R.color.colorPrimary)
                        );
                    }
                }
            }
        });
        // Sets the title before the tabs exist, so the main title shows even before any tab change
        // callback fires.
        showTitle(R.string.main);//默认显示主界面
        setupTabs();
        initNavView();

    }

    /**
     * 抽屉 item 点击响应方法
     */
    public void onClick(View view) {
        // Starts the screen that matches the clicked drawer item's id. An unmatched id starts
        // nothing, but the drawer still closes below.
        switch (view.getId()) {
            case R.id.nav_trade_order:
                Intent intent = new Intent(MainActivity.this, OrderActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_service_order:
                startActivity(new Intent(MainActivity.this, ServiceActivity.class));

                break;
            case R.id.nav_task:
                startActivity(new Intent(MainActivity.this, MyTaskActivity.class));
                break;
            case R.id.nav_account:
                startActivity(new Intent(MainActivity.this, MyAccountActivity.class));

                break;
            case R.id.nav_message:
                startActivity(new Intent(MainActivity.this, MyMessageActivity.class));
                break;
            case R.id.nav_safe:
                startActivity(new Intent(MainActivity.this, SafeSettingsActivity.class));

                break;
            case R.id.nav_about:
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                break;
            case R.id.tv_wechat:
                // Opens the profile through a custom-scheme URI with ACTION_VIEW.
                Uri uri = Uri.parse("weixin://contacts/profile/gh_000000000000");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
                break;
            case R.id.imageView:
                startActivity(
                        new Intent(MainActivity.this, AccountSettingsActivity.class));
                break;
            case R.id.btn_to_login:
                AppContext.getInstance().goToLogin(this);
                break;
            case R.id.btn_to_register:
                AppContext.getInstance().goToRegister(this);
                break;
            case R.id.nav_settings:
                startActivity(new Intent(MainActivity.this, AccountInfoActivity.class));
                break;

        }
        // Close the navigation drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Fetches the drawer again by id instead of using the bound drawerLayout field. Both refer
        // to R.id.drawer_layout.
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here so that AppManager.exitApp, called from onKeyDown, can act on this
        // activity.
        AppManager.getInstance().addActivity(this);
        refresh();//刷新数据
        setContentView(R.layout.activity_main);
        // Binding needs the layout set just above, and initView relies on the fields it fills.
        ButterKnife.bind(this);
        // Translucent status and navigation bars let the layout draw behind the system bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView();
    }

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: a press at 10,000 ms shows the toast and records that time. A second press
            // at 11,500 ms is 1,500 ms later, which is not over 2000, so the app exits. A press at
            // 12,500 ms would show the toast again instead.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                // Tells the analytics agent that the process is ending, before AppManager exits
                // the app.
                MobclickAgent.onKillProcess(this);
                AppManager.getInstance().exitApp(this);
                return true;
            }
        }
        // Other keys, and back events other than ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics agent can track the session.
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.btn_query_order)
    public void onQueryOrder() {
        // Logged-out users are sent to login instead of the bills screen.
        if (!AppContext.getInstance().isLoggedIn()) {
            AppContext.getInstance().goToLogin(this);
        } else {
            startActivity(new Intent(MainActivity.this, BillsActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onTabChanged(String tabId) {
        // Marks only the current tab's indicator as selected, so its selector state follows the
        // tab. The title and bar background are then chosen by comparing the tab tag with each
        // MainTab title string.
        int currentTab = tabhost.getCurrentTab();

        final int size = tabhost.getTabWidget().getTabCount();
        for (int i = 0; i < size; i++) {
            View v = tabhost.getTabWidget().getChildAt(i);
            if (i == currentTab) {
                v.setSelected(true);
            } else {
                v.setSelected(false);
            }
        }
        // Only MAIN keeps the background that depends on scroll position. Every other matched tab
        // uses the plain primary color.
        if (tabId.equals(getString(MainTab.MAIN.getResTitle()))) {
            if (realtabcontent.getScrollY() == 0) {
                flActionBar.setBackground(
                        getResources().getDrawable(R.mipmap.ad_bar));
            } else {
                flActionBar.setBackground(
                        getResources().getDrawable(R.color.colorPrimary));
            }
            showTitle(MainTab.MAIN.getResTitle());
        } else if (tabId.equals(getString(MainTab.INSURENCE.getResTitle()))) {
            flActionBar.setBackground(
                    getResources().getDrawable(R.color.colorPrimary));
            showTitle(MainTab.INSURENCE.getResTitle());
        } else if (tabId.equals(getString(MainTab.IM.getResTitle()))) {
            // This branch also matches the ASK tab, because ASK and IM share the contact_us title
            // string.
            flActionBar.setBackground(
                    getResources().getDrawable(R.color.colorPrimary));
            showTitle(MainTab.IM.getResTitle());
        } else if (tabId.equals(getString(MainTab.HOUSE.getResTitle()))) {
            flActionBar.setBackground(
                    getResources().getDrawable(R.color.colorPrimary));
            showTitle(MainTab.HOUSE.getResTitle());
        } else if (tabId.equals(getString(MainTab.SALARY.getResTitle()))) {
            flActionBar.setBackground(
                    getResources().getDrawable(R.color.colorPrimary));
            showTitle(MainTab.SALARY.getResTitle());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        /**底部菜单按钮 **/
        super.onTouchEvent(event);
        // A press on the tab that is already current asks its fragment to refresh if it is
        // Refreshable, and consumes the touch. Any other touch returns false, so normal tab
        // switching goes ahead.
        boolean consume = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.equals(tabhost.getCurrentTabView())) {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment != null && currentFragment instanceof Refreshable) {
                    ((Refreshable) currentFragment).refresh();
                    consume = true;
                }
            }
        }
        return consume;
    }

    @OnClick(R.id.btn_left)
    public void showLeft() {
        // START is the left edge in left-to-right layouts.
        drawerLayout.openDrawer(GravityCompat.START);
    }

}
