/*
 * Registration screen that collects a login id, a password, an SMS code, an account type and
 * agreement to the service protocol, then submits them through SalaryService2. Sending the code
 * (onSendMsg, then sendValidateCode) and registering (attemptRegister, then register) both
 * validate input locally first. Each then builds an ApiSubscriber that shows a wait dialog,
 * reports errors by toast, and is stored in subscription so onPause can cancel it. A completed
 * code request starts the resend timer. A successful registration saves the login id and switches
 * the hosting LoginActivity, which the casts require, back to its login fragment.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.AccountType;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.LoginActivity;
import com.calmeto.bpu.es.salary.util.SendCodeTimer;
import com.calmeto.bpu.es.salary.util.StringUtils;

public class RegisterFragment extends BaseFragment {
    // 注册
    @Bind(R.id.input_new_loginid)
    EditText inputLoginid;
    @Bind(R.id.input_new_password)
    EditText inputPassword;
    @Bind(R.id.input_new_validate)
    EditText inputValidate;
    @Bind(R.id.link_new_signup)
    AppCompatButton linkSignup;
    @Bind(R.id.link_new_login)
    TextView linkLogin;
    @Bind(R.id.btn_val)
    Button btnVal;
    @Bind(R.id.rg_account_type)    // 账户类型
            RadioGroup rgAccountType;
    @Bind(R.id.btn_pwd)
    ImageButton btnPwd;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;

    private String placeholder = "987654321";
    /**
     * Static, so the visibility choice is shared by every RegisterFragment instance and outlives a
     * recreated view; initViews reapplies it through updatePasswordVisibility.
     */
    static boolean showPassword = false;
    private SendCodeTimer timer;

    /**
     * Holds only the most recent request: a new send or register call replaces it, so onPause
     * cancels just that one.
     */
    private rx.Subscriber<Data> subscription;


    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void initViews(View view) {
        // Runs first so the new password view matches the shared flag. The RadioGroup set up below
        // must have at least one child, because its first child's id becomes the default
        // selection.
        updatePasswordVisibility();
        // Created anew on each initViews with the send-code button, 60 * 1000 and 1000. It is
        // started only from sendValidateCode's onCompleted.
        timer = new SendCodeTimer(btnVal, 60 * 1000, 1000);
        //设置默认账户类型
        rgAccountType.check(rgAccountType.getChildAt(0).getId());

        //选中个人、企业、中介的事件
        rgAccountType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_register;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view comes from BaseFragment. Binding it fills the @Bind fields through the
        // generated RegisterFragment$$ViewBinder, which throws if a required id is absent.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. onPause, which runs before this in the fragment lifecycle, has
        // already cancelled the pending request whose callbacks use these views.
        ButterKnife.unbind(this);
    }


    /**
     * 显示密码按钮的点击事件监听
     */
    @OnClick(R.id.btn_pwd)
    public void onShowPassword() {
        // Flips the static flag, so the toggle also affects what a later RegisterFragment instance
        // shows.
        showPassword = !showPassword;
        updatePasswordVisibility();
    }

    /**
     * 是否显示密码的控制
     */
    private void updatePasswordVisibility() {
        // true gives the open-eye icon and plain text; false gives the closed-eye icon and masked
        // input.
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

    // 登录按钮点击事件监听
    @OnClick(R.id.link_new_login)
    public void login(View v) {
        ((LoginActivity) getActivity()).showLoginFragment();
    }

    @Override
    public void onPause() {
        // Cancels the latest send-code or register request, so its callbacks stop reaching this
        // fragment while it is paused.
        if (subscription != null)
            subscription.unsubscribe();
        super.onPause();
    }

    /**
     * 注册账号事件监听
     */
    @OnClick(R.id.link_new_signup)
    public void attemptRegister() {
        // Reset errors.
        inputLoginid.setError(null);
        inputPassword.setError(null);
        inputValidate.setError(null);
        // Store values at the time of the login attempt.
        String loginId = inputLoginid.getText().toString();
        String password = inputPassword.getText().toString();
        String validate = inputValidate.getText().toString();
        // The agreement box is read now but only tested after every text field passes, so field
        // errors are reported first.
        boolean checked = cbAgree.isChecked();

        // Checks run in order and stop at the first failure, which gets focus and a toast; no
        // request is made unless all pass. An empty id and a wrong-length id show the same
        // error_phone_required message.
        if (TextUtils.isEmpty(loginId)) {
            inputLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_phone_required, Toast.LENGTH_SHORT)
                    .show();
        } else if (!isPhoneNumber(loginId)) {
            inputLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_phone_required, Toast.LENGTH_SHORT)
                    .show();
        } else if (StringUtils.isEmail(loginId)) {
            // check if the loginId is phone number
            inputLoginid.requestFocus();
            // isPhoneNumber tests length only, so an 11-character id that StringUtils.isEmail
            // accepts gets past it and is rejected here.
            Toast.makeText(getActivity(), R.string.error_phone_only, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password) || !isValidPassword(password)) {
            inputPassword.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_password, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(validate)) {
            inputValidate.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_validate, Toast.LENGTH_SHORT)
                    .show();
        } else if (!isValidCode(validate)) {
            inputValidate.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_validate, Toast.LENGTH_SHORT)
                    .show();
        } else {
            if (!checked) {
                Toast.makeText(getContext(), "请勾选服务协议", Toast.LENGTH_SHORT).show();
                return;
            }
            //默认为个人账户
            String accountType = AccountType.PERSON.toString();
            // Maps the checked button's position among the group's direct children to a 1-based
            // case: index 0 gives PERSON, 1 gives CORP, 2 gives AGENT_ORG. With nothing checked
            // the id is -1, findViewById returns null, indexOfChild gives -1 and the sum is 0.
            // That, like a fourth child, matches no case, so the PERSON default stands.
            switch (rgAccountType.indexOfChild(rgAccountType.findViewById(rgAccountType.getCheckedRadioButtonId())) + 1) {
                case 1:
                    accountType = AccountType.PERSON.toString();
                    break;
                case 2:
                    accountType = AccountType.CORP.toString();
                    break;
                case 3:
                    accountType = AccountType.AGENT_ORG.toString();
                    break;
            }
            register(loginId, password, validate,accountType);
        }
    }


    /**
     * 发送校验码的点击事件监听
     *
     * @param v
     */
    @OnClick(R.id.btn_val)
    public void onSendMsg(View v) {
        // Reset errors.
        inputLoginid.setError(null);
        // Store values at the time of the login attempt.
        String loginId = inputLoginid.getText().toString();

        // Validates only the id before requesting a code. Empty gives error_loginId_required, and
        // any length other than 11 gives error_phone_only. Unlike attemptRegister, there is no
        // email check here.
        if (TextUtils.isEmpty(loginId)) {
            // check if the loginId is empty
            inputLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_loginId_required, Toast.LENGTH_SHORT)
                    .show();
        } else if (!isPhoneNumber(loginId)) {
            // check if the loginId is phone number
            inputLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_phone_only, Toast.LENGTH_SHORT).show();
        } else {
            sendValidateCode(loginId);
        }
    }

    //发送验证码
    private void sendValidateCode(String loginId) {
        // Assigned before requestSms so onPause can cancel this request.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
                // super.onStart runs first; the dialog then stays up until an error handler or
                // onCompleted hides it.
                showWaitDialog(R.string.notice_send_msg_wait);
            }

            @Override
            protected void onApiError(ApiException apiException) {
                hideWaitDialog();
                inputValidate.requestFocus();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginExpired(ApiException apiException) {
                Toast.makeText(getActivity(), apiException.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();
                inputValidate.requestFocus();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onOtherError(ApiException apiException) {
                hideWaitDialog();
                inputValidate.requestFocus();
                Toast.makeText(getActivity(), apiException.getCause().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
                // The resend timer starts only after the call completes, so a failed request never
                // starts it.
                startTimer();
                Toast.makeText(getActivity(), "发送验证码请求完成", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data result) {

            }
        };
        SalaryService2.getInstance().requestSms(subscription, loginId);
    }

    private void startTimer() {
        timer.start();
    }


    /**
     * 注册
     *
     * @param loginId
     * @param password
     * @param validate
     * @param accountType
     */
    private void register(final String loginId, String password, String validate,String accountType) {
        // loginId is final because this anonymous subscriber reads it in onNext.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog(R.string.notice_register_wait);
            }

            @Override
            protected void onApiError(ApiException apiException) {
                hideWaitDialog();
                inputValidate.requestFocus();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();
                // This later requestFocus wins, so after a register error the password field ends
                // up focused.
                inputPassword.requestFocus();
            }

            @Override
            protected void onLoginExpired(ApiException apiException) {
                Toast.makeText(getActivity(), apiException.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();
                inputValidate.requestFocus();
                AppContext.getInstance().goToLogin(getActivity());
                inputPassword.requestFocus();
            }

            @Override
            protected void onOtherError(ApiException apiException) {
                hideWaitDialog();
                inputValidate.requestFocus();
                Toast.makeText(getActivity(), apiException.getCause().getMessage(),
                        Toast.LENGTH_SHORT).show();
                inputPassword.requestFocus();
            }

            @Override
            public void onCompleted() {
                // Runs after onNext has saved the account, then returns the host LoginActivity to
                // its login fragment.
                hideWaitDialog();
                ((LoginActivity) getActivity()).showLoginFragment();
            }

            @Override
            public void onNext(Data result) {
                result.getUser().getUserId();
                AppContext.getInstance().saveAccount(loginId);
            }
        };
        // The same password value is passed in both password positions of SalaryService2.register.
        SalaryService2.getInstance().register(subscription, loginId, password, password, validate,accountType);
    }

    @Override
    protected boolean isPhoneNumber(String phone) {
        // Checks length only: exactly 11 characters passes whatever they are, while "0123456789"
        // (10 characters) fails.
        return StringUtils.isLengthInRange(phone, 11, 11);
    }

    // 服务协议
    @OnClick(R.id.tv_protocol)
    public void checkServiceProtocol(View view) {
        ((LoginActivity) getActivity()).showServiceProtocol();

    }
}
