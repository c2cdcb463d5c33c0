/*
 * Drives the trade-password screens. initArgs picks a set, reset or change flow, initView shows
 * the matching prompt, and each next() click advances a small state machine held in firstStepDone,
 * confirmPending, firstPwd and newPwd. Setting and resetting ask for the new password twice.
 * Changing asks for the old password, then the new one twice, and the new one must differ from the
 * old. Once a flow is complete, one request goes out through SalaryService2 with an ApiSubscriber
 * that shows loading, reports errors by toast and, on success, moves on to another screen.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.SafeSettingsActivity;
import com.calmeto.bpu.es.salary.util.StringUtils;

/**
 * 处理交易密码的几种流程:
 * <ul>
 * <li>设置密码
 * <li>修改交易密码(需先验证原密码)
 * <li>重置交易密码
 * </ul>
 */
public class PayPwdFragment extends BaseFragment {

    @Bind(R.id.pswView)
    GridPasswordView pswView;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_top_notice)
    TextView tvTopNotice;

    /**
     * Used only by the change flow; true once the old password has been captured.
     */
    boolean firstStepDone = false;

    /**
     * False selects the set flow; it is decided in initArgs from the stored user.
     */
    private boolean hasPayPwd;
    private Bundle arguments;
    /**
     * Holds only the most recent request's subscriber; each request method replaces it.
     */
    private ApiSubscriber<Data> apiSubscriber;
    /**
     * 第一次输入的密码（旧密码或待确认的密码）
     */
    private String firstPwd = "";
    /**
     * The new password in the change flow, against which the confirmation entry is compared.
     */
    private String newPwd;

    /**
     * Opens the find-password screen for the logged-in user's mobile number; the host must be a
     * SafeSettingsActivity.
     */
    void onFindPwdClick(View v) {
        SafeSettingsActivity activity = (SafeSettingsActivity) getActivity();
        activity.showFindbackPayPwd(AppContext.getInstance().loadUser().getMobile());
    }

    /**
     * Comes from the arguments, but initView and next() test !hasPayPwd first, so it only matters
     * when a password already exists.
     */
    private boolean resetPwd = false;

    /**
     * Sends pwd as the new trade password without an old one. On success it marks the field, the
     * stored config and the cached user as having a trade password, and on completion it returns
     * the host to its safe-settings view.
     */
    private void resetTradePwd(String pwd) {

        apiSubscriber = new ApiSubscriber<Data>() {

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showLoading("重置交易密码......");
            }

            @Override
            protected void onFailure(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTokenInvalid(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                // An invalid token sends the user to login after the toast; other failures only
                // toast.
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onUnknownError(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                dismissLoading();
                SafeSettingsActivity activity = (SafeSettingsActivity) getActivity();
                activity.showSafeSettings();
            }

            @Override
            public void onNext(Data data) {
                Toast.makeText(getActivity(), R.string.notice_success_set, Toast.LENGTH_SHORT).show();
                hasPayPwd = true;
                // The flag is written in three places, this field, the "user.hasTradePwd" config
                // value and the cached user, so later screens see it whichever source they read.
                AppContext.getInstance().putConfigValue("user.hasTradePwd", "true");
                AppContext.getInstance().loadUser().setHasTradePwd(true);
            }
        };

        SalaryService2.getInstance().resetTradePassword(apiSubscriber, pwd);
    }

    /**
     * Sends firstPwd, which next() has already matched against the second entry.
     */
    private void setTradePwd() {
        apiSubscriber = new ApiSubscriber<Data>() {

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showLoading("设置交易密码......");
            }

            @Override
            protected void onFailure(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTokenInvalid(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onUnknownError(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                // After an unknown error the user is reloaded through refreshUser, which replaces
                // apiSubscriber with the query's subscriber.
                refreshUser();
            }

            @Override
            public void onCompleted() {
                dismissLoading();
                // Success leaves through goBack, while the reset and change flows navigate
                // differently on completion.
                goBack();
            }

            @Override
            public void onNext(Data data) {
                Toast.makeText(getActivity(), R.string.notice_success_set, Toast.LENGTH_SHORT).show();
                hasPayPwd = true;
                AppContext.getInstance().putConfigValue("user.hasTradePwd", "true");
                AppContext.getInstance().loadUser().setHasTradePwd(true);
            }
        };

        SalaryService2.getInstance().setTradePassword(apiSubscriber, firstPwd);
    }

    /**
     * Fetches the home data and saves its user. A null user keeps the stored one and advises
     * logging in again. Unlike the other requests, an invalid token here only toasts and does not
     * redirect to login.
     */
    private void refreshUser() {
        apiSubscriber = new ApiSubscriber<Data>() {

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showLoading(R.string.notice_query_wait);
            }

            @Override
            protected void onFailure(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTokenInvalid(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onUnknownError(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onNext(Data data) {
                User user = data.getUser();
                if (user == null) {
                    Toast.makeText(getActivity(), "获取用户信息失败，建议您重新登录！", Toast.LENGTH_SHORT).show();
                } else {
                    AppContext.getInstance().saveUser(user);
                }
            }
        };

        SalaryService2.getInstance().getHome(apiSubscriber);
    }

    /**
     * Sends the old password firstPwd with newPwd and finishes the host activity on completion.
     * The stored trade-password flag is not touched, since the user already had one.
     */
    private void changeTradePwd() {
        apiSubscriber = new ApiSubscriber<Data>() {

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showLoading("重置交易密码......");
            }

            @Override
            protected void onFailure(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTokenInvalid(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onUnknownError(ApiException e) {
                dismissLoading();
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                dismissLoading();
                getActivity().finish();
            }

            @Override
            public void onNext(Data data) {
                Toast.makeText(getActivity(), R.string.notice_success_set, Toast.LENGTH_SHORT).show();
            }
        };

        SalaryService2.getInstance().modifyTradePassword(apiSubscriber, firstPwd, newPwd);
    }

    @Override
    public void initView(View fl_inflate) {
        // With no password yet, or in the reset flow, the first prompt asks for a new password and
        // the find-password link is hidden. Only the change flow asks for the old password and
        // enables the link.
        if (!hasPayPwd) {
            tvTopNotice.setText(R.string.notice_please_input_new_pay_password);
            rightView.setVisibility(View.GONE);
        } else if (resetPwd) {
            tvTopNotice.setText(R.string.notice_please_input_new_pay_password);
            rightView.setVisibility(View.GONE);
        } else {
            rightView.setVisibility(View.VISIBLE);
            tvTopNotice.setText(R.string.notice_please_input_old_pay_password);
            rightView.setOnClickListener(v -> onFindPwdClick(v));
        }
        // Focus goes to the password grid so input starts there without a tap.
        pswView.requestFocus();
    }

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    protected boolean shouldShowTitle() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        // The title is an int argument used as a string resource ID; if the key is absent, getInt
        // returns 0.
        return getArguments().getInt("title");
    }

    @Override
    protected int getRightTextResId() {
        return R.string.find_pwd;
    }

    @Override
    protected boolean shouldShowRight() {
        return true;
    }

    @Override
    public void initArgs() {
        arguments = getArguments();
        hasPayPwd = arguments.getBoolean("hasPayPwd");
        //判断用户是否当前存在交易密码
        try {
            // The stored user's flag decides the flow. If reading it throws, e.g. when no user is
            // loaded, the fallback is false and the set flow runs.
            hasPayPwd = AppContext.getInstance().loadUser().getHasTradePwd();
        } catch (Exception e) {
            e.printStackTrace();
            hasPayPwd = false; // 默认没有.
        }
        resetPwd = arguments.getBoolean("resetPwd");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pay_pwd;
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Each click handles one six-digit entry; which step it counts as depends on the flow
        // flags and on confirmPending.
        String password = pswView.getPassWord();
        if (StringUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), "请输入6位密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Entries shorter than six characters are rejected with the state unchanged, e.g. "12345"
        // only shows the toast.
        if (password.length() < 6) {
            Toast.makeText(getActivity(), "请输入6位密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Set flow, e.g. entering 111111 stores it, clears the grid and sets confirmPending.
        // Entering 111111 again then calls setTradePwd, while 222222 shows the mismatch toast and
        // keeps waiting.
        if (!hasPayPwd) {
            //设置密码流程，需输入两次
            if (confirmPending && !password.equals(firstPwd)) {
                Toast.makeText(getActivity(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            // After a match this assignment keeps the same value, so the request sends the
            // confirmed password.
            firstPwd = password;
            if (confirmPending) {
                setTradePwd();
            } else {
                // 清空密码框
                pswView.clearPassword();
                tvTopNotice.setText(R.string.notice_please_input_pay_password_again);
                confirmPending = true;
            }
        } else if (resetPwd) {
            // 重置密码流程，需输入两次
            if (confirmPending && !password.equals(firstPwd)) {
                Toast.makeText(getActivity(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            firstPwd = password;
            if (confirmPending) {
                resetTradePwd(firstPwd);
            } else {
                // 清空密码框
                pswView.clearPassword();
                tvTopNotice.setText(R.string.notice_please_input_pay_password_again);
                confirmPending = true;
            }
        } else if (!firstStepDone) {
            //已设置密码， 流程是：输入旧的--输入新的--再次确认新的
            firstPwd = password; //旧密码，后面会用到
            // 清空密码框
            pswView.clearPassword();
            // 右上角看不到了
            rightView.setVisibility(View.INVISIBLE);
            tvTopNotice.setText(R.string.notice_please_input_new_pay_password);
            firstStepDone = true;
        } else {
            // On the confirmation entry the comparison is against newPwd from the previous click,
            // not against firstPwd, which holds the old password.
            if (confirmPending && !password.equals(newPwd)) {
                Toast.makeText(getActivity(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            newPwd = password;

            // Runs on both new-password entries, e.g. old 123456 then new 123456 is rejected and
            // the flow keeps waiting for a different new password.
            if (firstPwd.equals(newPwd)) {
                Toast.makeText(getActivity(), "新旧密码不能一样", Toast.LENGTH_SHORT).show();
                return;
            }

            if (confirmPending) {
                changeTradePwd();
            } else {
                // 清空密码框
                pswView.clearPassword();
                tvTopNotice.setText(R.string.notice_please_input_pay_password_again);
                confirmPending = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Shared by all three flows; true after the first new-password entry so that the next click
     * counts as confirmation. Nothing sets it back to false, so after a failed request, entering
     * the same password again re-sends it.
     */
    private boolean confirmPending = false;
}
