/*
 * Base fragment that mirrors the base activity. onCreateView builds a vertical root holding the
 * shared title bar and the subclass layout, then sets the title, back button, right button and
 * city label from overridable getters. It then runs a fixed chain of empty hooks, each receiving
 * the root view. One progress dialog that cannot be cancelled serves all loading helpers and is
 * dismissed in onDestroyView. The class also provides input checks for phone numbers, verification
 * codes, passwords and accounts.
 */
package com.calmeto.bpu.es.salary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.util.StringUtils;

import butterknife.ButterKnife;

/**
 * Fragment基类：标题栏 + 布局，随后依次调用子类的初始化方法
 */
public class BaseFragment extends Fragment {

    protected View backButton;
    protected View rightView;
    protected TextView tvCity;
    private TextView titleView;
    private ProgressDialog waitDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        View titleBar = inflater.inflate(R.layout.layout_title_bar, root, false);
        root.addView(titleBar);
        backButton = titleBar.findViewById(R.id.title_bar_back);
        titleView = (TextView) titleBar.findViewById(R.id.title_bar_title);
        rightView = titleBar.findViewById(R.id.title_bar_right);
        tvCity = (TextView) titleBar.findViewById(R.id.title_bar_city);
        // As in the activity, exactly one of the three layout getters is expected to return a
        // non-zero id, and the sum selects it.
        inflater.inflate(getLayoutId() + getLayoutRes() + getLayoutResId(), root, true);
        // Binds against root rather than the fragment view, because getView() still returns null
        // until onCreateView returns.
        ButterKnife.bind(this, root);

        // Unlike the activity, a title id alone does not show the bar; one of the eight flags must
        // be true.
        titleBar.setVisibility(hasToolbar() || hasTitleBar() || isTitleVisible() || isTitleEnabled()
                || shouldShowTitle() || shouldShowToolbar() || showTitleBar() || showsToolbar()
                ? View.VISIBLE : View.GONE);
        int title = getTitleRes() + getTitleResId();
        if (title != 0) {
            titleView.setText(title);
        }
        backButton.setVisibility(hasBackButton() || isBackEnabled() || shouldShowBack() || showBackButton()
                || showsBackButton() || isHomeEnabled() ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(v -> goBack());
        rightView.setVisibility(shouldShowRight() ? View.VISIBLE : View.GONE);
        // A non-zero text id requires title_bar_right to be a Button.
        if (getRightTextResId() != 0) {
            ((Button) rightView).setText(getRightTextResId());
        }
        // The city label follows the same sum rule; with 0 it keeps whatever text the title bar
        // layout defines.
        int city = getCityRes() + getCityNameRes();
        if (city != 0) {
            tvCity.setText(city);
        }

        // The hooks take root as a parameter because getView() is still null here.
        // onViewCreated(View) is a separate one-argument hook, not the framework's
        // onViewCreated(View, Bundle), which the framework still calls on its own afterwards.
        initArgs();
        initArguments();
        readArguments();
        loadArguments();
        bindActivity();
        initActivity();
        initData();
        initView(root);
        initViews(root);
        onViewCreated(root);
        onViewReady(root);
        setupViews(root);
        updateViews(root);
        fillViews(root);
        restoreInputs(root);
        loadData();
        return root;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so the dialog does not outlive it.
        hideWaitDialog();
        super.onDestroyView();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutRes() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    protected int getTitleRes() {
        return 0;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected boolean hasToolbar() {
        return false;
    }

    protected boolean hasTitleBar() {
        return false;
    }

    protected boolean isTitleVisible() {
        return false;
    }

    protected boolean isTitleEnabled() {
        return false;
    }

    protected boolean shouldShowTitle() {
        return false;
    }

    protected boolean shouldShowToolbar() {
        return false;
    }

    protected boolean showTitleBar() {
        return false;
    }

    protected boolean showsToolbar() {
        return false;
    }

    protected boolean hasBackButton() {
        return false;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    protected boolean shouldShowBack() {
        return false;
    }

    protected boolean showBackButton() {
        return false;
    }

    protected boolean showsBackButton() {
        return false;
    }

    protected boolean isHomeEnabled() {
        return false;
    }

    protected boolean shouldShowRight() {
        return false;
    }

    protected int getRightTextResId() {
        return 0;
    }

    protected int getCityRes() {
        return 0;
    }

    protected int getCityNameRes() {
        return 0;
    }

    protected boolean isCityRequired() {
        return false;
    }

    protected boolean hasCityPicker() {
        return false;
    }

    public void initArgs() {
    }

    public void initArguments() {
    }

    public void readArguments() {
    }

    public void loadArguments() {
    }

    public void bindActivity() {
    }

    public void initActivity() {
    }

    public void initData() {
    }

    public void initView(View view) {
    }

    public void initViews(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void onViewReady(View view) {
    }

    public void setupViews(View view) {
    }

    public void updateViews(View view) {
    }

    public void fillViews(View view) {
    }

    public void restoreInputs(View view) {
    }

    public void loadData() {
    }

    public void goBack() {
        // With back stack entries, e.g. 1, only the top fragment is popped; with 0 the whole host
        // activity finishes.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    public void setToolbarTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    protected boolean isPhoneNumber(String phone) {
        // matches requires the whole string to fit: 11 digits with a leading 1. For example,
        // 12345678901 passes, while 2345678901 or any 12-digit string fails; null returns false.
        return phone != null && phone.matches("1\\d{10}");
    }

    protected boolean validateInput(String input) {
        return !StringUtils.isEmpty(input);
    }

    protected boolean isValidCode(String code) {
        // Exactly six digits, e.g. 012345 passes and 12345 fails; null returns false.
        return code != null && code.matches("\\d{6}");
    }

    protected boolean isValidPassword(String password) {
        // The 6 and 20 length bounds are checked by StringUtils.isLengthInRange.
        return StringUtils.isLengthInRange(password, 6, 20);
    }

    protected boolean isValidAccount(String account) {
        // An account is valid as either a phone number under the rule above or an email under
        // StringUtils.isEmail.
        return isPhoneNumber(account) || StringUtils.isEmail(account);
    }

    public void showWaitDialog(int messageRes) {
        // The int overloads all funnel into showLoading(String). This call targets that overload,
        // so showLoading(int) calling back into this method does not loop.
        showLoading(getString(messageRes));
    }

    public void showLoading(int messageRes) {
        showWaitDialog(messageRes);
    }

    public void showProgress(int messageRes) {
        showWaitDialog(messageRes);
    }

    public void showLoading(String message) {
        // Created once on first use and reused; because of setCancelable(false), only
        // hideWaitDialog or its aliases close it.
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(getActivity());
            waitDialog.setCancelable(false);
        }
        waitDialog.setMessage(message);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void hideLoading() {
        hideWaitDialog();
    }

    public void dismissLoading() {
        hideWaitDialog();
    }

    public void hideProgress() {
        hideWaitDialog();
    }

    public void dismissProgress() {
        hideWaitDialog();
    }
}
