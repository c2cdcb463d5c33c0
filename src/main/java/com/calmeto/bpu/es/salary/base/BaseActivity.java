/*
 * Base activity that builds every screen as a vertical column, with the shared title bar on top
 * and the subclass layout below it. Subclasses configure the bar by overriding int and boolean
 * getters, which onCreate reads after binding views and reading the intent. onCreate then calls a
 * fixed chain of empty hooks that ends with loadData and proceedToNextStep. All show and hide
 * loading helpers use one lazily created progress dialog that cannot be cancelled, and onDestroy
 * dismisses it.
 */
package com.calmeto.bpu.es.salary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.R;

import butterknife.ButterKnife;

/**
 * Activity基类：标题栏 + 布局，随后依次调用子类的初始化方法
 */
public class BaseActivity extends AppCompatActivity {

    protected View rightButton;
    private View backButton;
    private TextView titleView;
    private ProgressDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is built in code so the title bar sits above any subclass layout without that
        // layout having to include it.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View titleBar = getLayoutInflater().inflate(R.layout.layout_title_bar, root, false);
        root.addView(titleBar);
        backButton = titleBar.findViewById(R.id.title_bar_back);
        titleView = (TextView) titleBar.findViewById(R.id.title_bar_title);
        rightButton = titleBar.findViewById(R.id.title_bar_right);
        // A subclass overrides exactly one of the three layout getters; the other two return 0, so
        // the sum is that one id, e.g. 0 + R.layout.activity_city + 0.
        getLayoutInflater().inflate(getLayoutId() + getLayoutRes() + getLayoutResId(), root, true);
        setContentView(root);
        // Binding after setContentView lets ButterKnife find both title bar and subclass views
        // through the activity.
        ButterKnife.bind(this);
        // titles may depend on the intent (ADActivity, OrderDetailActivity): read it first
        readIntentExtras();
        parseIntentData();
        loadIntentData();

        // The title follows the same sum rule, with at most one of the three getters overridden; 0
        // means no title text.
        int title = getTitleRes() + getTitleResId() + getActionBarTitle();
        // The bar shows when a title exists or any of the six flags is true; otherwise GONE
        // removes it from the layout.
        titleBar.setVisibility(title != 0 || hasToolbar() || isToolbarEnabled() || hasActionBar() || isTitleVisible()
                || isTitleBarEnabled() || shouldShowTitle() ? View.VISIBLE : View.GONE);
        if (title != 0) {
            titleView.setText(title);
        }
        backButton.setVisibility(hasBackButton() || isBackEnabled() || showsBackButton() || shouldShowBack()
                || isHomeEnabled() ? View.VISIBLE : View.GONE);
        // Back goes through onBackPressed, so a subclass that wants different back behaviour
        // overrides that method.
        backButton.setOnClickListener(v -> onBackPressed());
        rightButton.setVisibility(hasRightButton() ? View.VISIBLE : View.GONE);
        // A non-zero text id requires title_bar_right to be a Button, since the view is cast
        // before setText.
        if (getRightButtonTextRes() != 0) {
            ((Button) rightButton).setText(getRightButtonTextRes());
        }

        // The hooks run in this fixed order after the title bar is configured, so a hook can still
        // change the title or buttons.
        init();
        initData();
        initView();
        initViews();
        onInitView();
        setupViews();
        populateViews();
        setupViewPager();
        showFragment();
        handleIntentAction();
        loadData();
        proceedToNextStep();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the window it
        // belongs to.
        hideWaitDialog();
        onReleaseData();
        super.onDestroy();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutRes() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getTitleRes() {
        return 0;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getActionBarTitle() {
        return 0;
    }

    protected boolean hasToolbar() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    protected boolean hasActionBar() {
        return false;
    }

    protected boolean isTitleVisible() {
        return false;
    }

    protected boolean isTitleBarEnabled() {
        return false;
    }

    protected boolean shouldShowTitle() {
        return false;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    protected boolean showsBackButton() {
        return false;
    }

    protected boolean shouldShowBack() {
        return false;
    }

    protected boolean isHomeEnabled() {
        return false;
    }

    protected boolean hasRightButton() {
        return false;
    }

    protected int getRightButtonTextRes() {
        return 0;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected boolean isSwipeRefreshEnabled() {
        return false;
    }

    public void readIntentExtras() {
    }

    public void parseIntentData() {
    }

    public void loadIntentData() {
    }

    public void init() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void onInitView() {
    }

    public void setupViews() {
    }

    public void populateViews() {
    }

    public void setupViewPager() {
    }

    public void showFragment() {
    }

    public void handleIntentAction() {
    }

    public void loadData() {
    }

    public void proceedToNextStep() {
    }

    public void onReleaseData() {
    }

    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    public View getBackButton() {
        return backButton;
    }

    public View getTitleView() {
        return titleView;
    }

    public void showWaitDialog(int messageRes) {
        showWaitDialog(getString(messageRes));
    }

    /**
     * One dialog per activity is created on first use and reused, and later calls only swap the
     * message. Because setCancelable(false) stops the back key from closing it, every show needs a
     * matching hide.
     */
    public void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setCancelable(false);
        }
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        // Does nothing when the dialog was never created or is already hidden, so extra hide calls
        // do no harm.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void showLoading() {
        showWaitDialog(R.string.notice_query_wait);
    }

    public void showLoading(int messageRes) {
        showWaitDialog(messageRes);
    }

    public void showLoadingMessage(int messageRes) {
        showWaitDialog(messageRes);
    }

    public void showLoadingText(int messageRes) {
        showWaitDialog(messageRes);
    }

    public void hideLoading() {
        hideWaitDialog();
    }

    public void dismissLoading() {
        hideWaitDialog();
    }

    public void onRequestCompleted() {
        hideWaitDialog();
    }
}
