/*
 * Collects a login id and password, checks them locally, and sends a login request through
 * SalaryService2. On success the account and user are saved in AppContext; the host then either
 * returns RESULT_OK or opens the main screen, and finishes in both cases. The show-password, login
 * and sign-up buttons are wired by the generated binder. The forgot-password link and the password
 * field's editor action get listeners built from this fragment in initViews. The running request
 * is kept in subscription so onPause can cancel it.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.LoginActivity;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment {

    @Bind(R.id.input_loginid)
    EditText inputLoginid;
    @Bind(R.id.input_password)
    EditText inputPassword;
    @Bind(R.id.btn_pwd)
    ImageButton btnPwd;
    @Bind(R.id.link_forget)
    TextView linkForget;

    /**
     * Static, so the show/hide choice is shared by every LoginFragment instance and lasts for the
     * life of the process, not just this view.
     */
    static boolean showPassword = false;
    /**
     * Defaults to false when there are no arguments or no "isBack" key.
     */
    private boolean isBack;
    private rx.Subscriber<Data> subscription;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            isBack = args.getBoolean("isBack", false);
        }
    }

    @Override
    public void initViews(View view) {
        String account = AppContext.getInstance().getAccount();
        if (!TextUtils.isEmpty(account)) {
            inputLoginid.setText(account);
            // Places the cursor after the prefilled saved account.
            inputLoginid.setSelection(account.length());
        }
        // Applies the shared showPassword state so a new view matches the last toggle.
        updatePasswordVisibility();
        inputPassword.setOnEditorActionListener(LoginEditorActionListener.create(this));
        linkForget.setOnClickListener(LoginClickListener.create(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    /**
     * 密码框软键盘的完成键直接登录
     */
    boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        // Both DONE and IME_NULL start a login and report the action as handled. Any other action
        // returns false and is left to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            attemptLogin();
            return true;
        }
        return false;
    }

    /**
     * 找回密码
     */
    void onFindPwdClick(View v) {
        ((LoginActivity) getActivity()).showFindbackFragment(inputLoginid.getText().toString());
    }

    /**
     * This and onFindPwdClick cast the host to LoginActivity, so the fragment must live in a
     * LoginActivity or these clicks throw ClassCastException. onFindPwdClick passes along whatever
     * is currently typed as the login id.
     */
    @OnClick(R.id.link_signup)
    public void register(View v) {
        ((LoginActivity) getActivity()).showRegisterFragment();
    }

    @OnClick(R.id.btn_pwd)
    public void onShowPassword() {
        // Flipping the static flag changes it for every instance; updatePasswordVisibility then
        // refreshes this one.
        showPassword = !showPassword;
        updatePasswordVisibility();
    }

    /**
     * Switches the eye icon and the transformation together, so the icon always matches whether
     * the text is masked.
     */
    private void updatePasswordVisibility() {
        if (showPassword) {
            btnPwd.setImageResource(R.mipmap.white_eye_open);
            inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnPwd.setImageResource(R.mipmap.white_eye_close);
            inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        inputPassword.setSelection(inputPassword.getText().length());
    }

    @OnClick(R.id.btn_login)
    public void attemptLogin() {
        // Clears errors left from an earlier attempt before validating again.
        inputLoginid.setError(null);
        inputPassword.setError(null);
        String loginId = inputLoginid.getText().toString().trim();
        // Unlike the login id, the password is not trimmed, so leading or trailing spaces are sent
        // as typed.
        String password = inputPassword.getText().toString();

        // Checks run in order and stop at the first failure, which focuses that field and shows a
        // toast. Only input that passes all four checks reaches login.
        if (TextUtils.isEmpty(loginId)) {
            inputLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_loginId_required, Toast.LENGTH_SHORT).show();
        } else if (!isValidAccount(loginId)) {
            inputLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_account, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            inputPassword.requestFocus();
            Toast.makeText(getActivity(), R.string.error_password_required, Toast.LENGTH_SHORT).show();
        } else if (!isValidPassword(password)) {
            inputPassword.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_password, Toast.LENGTH_SHORT).show();
        } else {
            login(loginId, password);
        }
    }

    private void login(final String loginId, String password) {
        // Assigned into an rx.Subscriber field, so ApiSubscriber is an rx.Subscriber. Each attempt
        // replaces the previous one, and onPause cancels only the latest.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                showWaitDialog(R.string.notice_login_wait);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideWaitDialog();
                inputPassword.requestFocus();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onOtherError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            // A response without a user stays on this screen and saves nothing.
            @Override
            public void onNext(Data data) {
                User user = data.getUser();
                if (user == null) {
                    Toast.makeText(getActivity(), "获取用户信息失败，请重新登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The account is saved so the next visit can prefill the login id in initViews.
                AppContext.getInstance().saveAccount(loginId);
                AppContext.getInstance().saveUser(user);
                Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
                // Example: opened with isBack true, the caller receives RESULT_OK and no main
                // screen is started. Otherwise the main screen is opened, and finish runs in both
                // cases.
                if (isBack) {
                    getActivity().setResult(Activity.RESULT_OK);
                } else {
                    AppContext.getInstance().goToMain(getActivity());
                }
                getActivity().finish();
            }
        };
        SalaryService2.getInstance().login(subscription, loginId, password);
    }
}
