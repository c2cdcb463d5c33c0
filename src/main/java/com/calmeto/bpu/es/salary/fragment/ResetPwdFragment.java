/*
 * Password-change screen. setPwd trims and checks the new and old passwords, and when they pass,
 * resetPassword sends both to SalaryService2.changePassword through an ApiSubscriber kept in
 * subscription. The subscriber shows a wait dialog while the call runs and reports errors by
 * toast. On success it toasts, clears both fields through reload and initViews, then runs the
 * activity's back handling. onPause cancels an unfinished request, and onDestroyView releases the
 * views bound by ButterKnife.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;

/**
 * 设置和重置密码的界面
 */
public class ResetPwdFragment extends BaseFragment {

    @Bind(R.id.input_old)
    EditText inputOld;
    @Bind(R.id.input_password)
    EditText inputPassword;
    @Bind(R.id.btn_pwd)
    ImageButton btnPwd;
    @Bind(R.id.btn_next)
    Button btnNext;

    private rx.Subscriber<Data> subscription;
    /**
     * An instance field, so each new fragment starts with the password masked; onShowPassword
     * flips it.
     */
    private boolean showPassword = false;

    /**
     * Back navigation and a title (reset_pwd) are enabled for this screen, unlike
     * RegisterFragment.
     */
    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.reset_pwd;
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_resetpwd;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // Only the latest request is held; cancelling it stops its callbacks from running while
        // the fragment is paused.
        if (subscription != null) subscription.unsubscribe();
        super.onPause();
    }

    @OnClick(R.id.btn_pwd)
    public void onShowPassword() {
        showPassword = !showPassword;
        updatePasswordVisibility();
    }

    // 设置密码按钮(setPassword)事件监听
    @OnClick(R.id.btn_next)
    public void setPwd(View v) {
        // Reset errors.
        inputOld.setError(null);
        inputPassword.setError(null);

        // Store values at the time of the login attempt.
        String old = inputOld.getText().toString().trim();
        // Both values are trimmed, so surrounding spaces count neither toward validity nor toward
        // the two passwords differing.
        String password = inputPassword.getText().toString().trim();

        // The new password is checked before the old one; the first failure gets a toast and focus
        // and ends the method.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.error_password_required, Toast.LENGTH_SHORT)
                    .show();
            inputPassword.requestFocus();
        } else if (!isValidPassword(password)) {
            Toast.makeText(getActivity(), R.string.error_invalid_password, Toast.LENGTH_SHORT)
                    .show();
            inputPassword.requestFocus();
        } else if (TextUtils.isEmpty(old)) {
            Toast.makeText(getActivity(), R.string.error_old_password_required, Toast.LENGTH_SHORT)
                    .show();
            inputOld.requestFocus();
        } else if (!isValidPassword(old)) {
            Toast.makeText(getActivity(), R.string.error_invalid_password, Toast.LENGTH_SHORT)
                    .show();
            inputOld.requestFocus();
        } else if (old.equals(password)) {
            // Reached only when both are valid. Equal trimmed values are rejected: old "abc123 "
            // and new "abc123" land here.
            Toast.makeText(getActivity(), R.string.error_same, Toast.LENGTH_SHORT)
                    .show();
            inputPassword.requestFocus();
        } else {
            resetPassword(old, password);
        }
    }

    /**
     * 修改密码
     *
     * @param old
     * @param password
     */
    private void resetPassword(String old, String password) {
        // Assigned before changePassword so onPause can cancel it.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                // The dialog stays up until an error handler or onCompleted hides it.
                showWaitDialog(R.string.notice_reset_wait);
            }

            @Override
            protected void onApiError(ApiException apiException) {
                hideWaitDialog();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(),
                    Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginExpired(ApiException apiException) {
                Toast.makeText(getActivity(), apiException.getDisplayMessage(),
                    Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onOtherError(ApiException apiException) {
                hideWaitDialog();
                Toast.makeText(getActivity(), apiException.getCause().getMessage(),
                    Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                // Order matters: the fields are cleared while the views are still bound, and only
                // then does the activity's back handling run.
                hideWaitDialog();
                reload();
                getActivity().onBackPressed();
            }

            @Override
            public void onNext(Data result) {
                // Under the Rx contract onNext comes before onCompleted, so the success toast
                // shows before the fields are cleared.
                Toast.makeText(getActivity(), "重置成功", Toast.LENGTH_SHORT).show();
            }
        };
        SalaryService2.getInstance().changePassword(subscription, old, password);
    }

    /**
     * Same toggle as in RegisterFragment, but driven by this instance's flag.
     */
    private void updatePasswordVisibility() {
        if (showPassword) {
            btnPwd.setImageResource(R.mipmap.white_eye_open);
            inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnPwd.setImageResource(R.mipmap.white_eye_close);
            inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 移动光标到末尾
        inputPassword.setSelection(inputPassword.getText().length());
    }

    private void reload() {
        // initViews never uses its View argument, so passing null is enough to clear both inputs
        // and reapply the visibility state.
        initViews(null);
    }

    @Override
    public void initViews(View v) {
        // Clearing the text first means the setSelection in updatePasswordVisibility puts the
        // cursor at position 0.
        inputOld.setText("");
        inputPassword.setText("");
        updatePasswordVisibility();
    }
}
