/*
 * Screen for setting a new login password. The account id arrives in the "accountId" argument and
 * prefills the login id field, btn_pwd toggles password masking, and btn_next checks the password
 * before calling SalaryService2.setLoginPassword. On success it toasts and asks the host
 * LoginActivity to show its login fragment; on errors it toasts and refocuses the password field.
 * The pending request is kept in subscription and cancelled in onPause.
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
import com.calmeto.bpu.es.salary.ui.LoginActivity;

public class SetPwdFragment extends BaseFragment {
    /**
     * Static, so the toggle state is shared by every instance and carries over to the next time
     * this screen opens.
     */
    static boolean passwordVisible = false;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.btn_pwd)
    ImageButton btnPwd;
    @Bind(R.id.input_new_loginid)
    EditText inputNewLoginid;
    @Bind(R.id.input_password)
    EditText inputPassword;
    private String accountId;
    private rx.Subscriber<Data> subscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setpwd;
    }

    @OnClick(R.id.btn_pwd)
    public void onShowPassword() {
        // The view is updated from the flag before it flips: with the flag false, a tap applies
        // masking and the closed-eye icon and sets the flag to true, so the next tap reveals the
        // text.
        updatePasswordVisibility();
        passwordVisible = !passwordVisible;
    }

    @Override
    public void initData() {
        // Requires arguments to be set; a missing key leaves accountId null.
        accountId = this.getArguments().getString("accountId");
    }

    @Override
    public void initView(View view) {
        inputNewLoginid.setText(accountId);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.find_pwd;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // Stops delivery of the reset result, whose callbacks use getActivity() and the bound
        // views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    private void resetPassword(String password, String newLoginId) {
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                showWaitDialog(R.string.notice_reset_wait);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                inputPassword.requestFocus();
            }

            @Override
            protected void onLoginExpired(ApiException ex) {
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
                inputPassword.requestFocus();
            }

            @Override
            protected void onRequestFailed(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                inputPassword.requestFocus();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                Toast.makeText(getActivity(), "密码设置成功", Toast.LENGTH_SHORT).show();
                ((LoginActivity) getActivity()).showLoginFragment();
            }
        };

        // Argument order is subscriber, new password, then login id.
        SalaryService2.getInstance().setLoginPassword(subscription, password, newLoginId);
    }

    private void updatePasswordVisibility() {
        // When true, the text is shown plainly with the open-eye icon; when false, it is masked
        // with the closed-eye icon.
        if (passwordVisible) {
            btnPwd.setImageResource(R.mipmap.white_eye_open);
            inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnPwd.setImageResource(R.mipmap.white_eye_close);
            inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the typed password after the transformation swap.
        inputPassword.setSelection(inputPassword.getText().length());
    }

    @OnClick(R.id.btn_next)
    public void setPwd(View v) {
        // Clears leftover error markers; this method reports problems by toast, not setError.
        inputNewLoginid.setError(null);
        inputPassword.setError(null);
        String password = inputPassword.getText().toString();
        String newLoginId = inputNewLoginid.getText().toString();
        // The empty check runs before isValidPassword; the login id is not checked, so an empty
        // one is still sent.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), R.string.error_password_required, Toast.LENGTH_SHORT).show();
            inputPassword.requestFocus();
        } else if (!isValidPassword(password)) {
            Toast.makeText(getActivity(), R.string.error_invalid_password, Toast.LENGTH_SHORT).show();
            inputPassword.requestFocus();
        } else {
            resetPassword(password, newLoginId);
        }

    }
}
