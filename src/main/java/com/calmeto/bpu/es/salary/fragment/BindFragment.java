/*
 * Binds an email address or mobile number to the user's account in two steps. First onSendMsg
 * checks the entered id and asks SalaryService2 to send a verification code; then bind checks the
 * id and code and asks it to bind them. bindType, read from the arguments in initData, selects
 * email (0) or mobile (1). It drives the hint, title, validation, error messages and the config
 * key saved on success. Each request stores an ApiSubscriber in subscription, which shows and
 * hides a wait dialog and reports failures by toast; onPause unsubscribes it.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Subscriber;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.AccountSettingsActivity;
import com.calmeto.bpu.es.salary.util.SendCodeTimer;
import com.calmeto.bpu.es.salary.util.StringUtils;

public class BindFragment extends BaseFragment {
    @Bind(R.id.input_new_loginid)
    EditText inputNewLoginid;
    @Bind(R.id.input_new_validate)
    EditText inputNewValidate;
    @Bind(R.id.btn_val)
    Button btnVal;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * 0 selects email and 1 selects mobile. With any other value initView leaves the hint, title
     * resource and actionType unset, and validateInput returns false.
     */
    private int bindType;
    private SendCodeTimer countDownTimer;
    /**
     * Holds only the most recent request's subscriber, because bindAccount and sendValidateCode
     * both overwrite it.
     */
    private Subscriber<Data> subscription;
    private AccountSettingsActivity settingsActivity;
    int hintResId = 0;
    /**
     * Sent with the code request; initView sets it to "BIND" for both bind types.
     */
    String actionType;


    private void bindAccount(String loginId, String validate) {
        // On success, onNext stores loginId under "user.email" or "user.mobile" according to
        // bindType and asks the host activity to show its settings fragment. onCompleted, which
        // follows a successful onNext, then hides the dialog, clears both inputs and goes back.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onNext(Data data) {
                if (bindType == 0) {
                    AppContext.getInstance().putConfigValue("user.email", loginId);
                } else if (bindType == 1) {
                    AppContext.getInstance().putConfigValue("user.mobile", loginId);
                }

                settingsActivity.showSettingsFragment();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
                clearInputs();
                goBack();
            }

            @Override
            protected void onUnknownError(ApiException e) {
                hideWaitDialog();
                // Shows the message of the exception's cause, so this path relies on the
                // ApiException carrying a cause.
                Toast.makeText(getActivity(),e.getCause().getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestStart() {
                showWaitDialog(R.string.notice_bind_wait);
            }

            @Override
            protected void onApiError(ApiException exception) {
                hideWaitDialog();
                Toast.makeText(getActivity(), exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginRequired(ApiException exception) {
                hideWaitDialog();
                Toast.makeText(getActivity(), exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }
        };

        SalaryService2.getInstance().bindAccount(subscription, loginId, validate);
    }

    private void sendValidateCode(String loginId) {
        // onNext starts the countdown, so the button counts down only after a successful response.
        // API and unknown errors instead reset the button label.
        subscription = new ApiSubscriber<Data>() {


            @Override
            public void onNext(Data data) {
                startCountDown();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
                Toast.makeText(getActivity(), "发送验证码请求完成", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onUnknownError(ApiException e) {
                resetCountDown();
                hideWaitDialog();
                Toast.makeText(getActivity(),e.getCause().getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestStart() {
                showWaitDialog(R.string.notice_send_msg_wait);
            }

            @Override
            protected void onApiError(ApiException exception) {
                resetCountDown();
                hideWaitDialog();
                Toast.makeText(getActivity(), exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginRequired(ApiException exception) {
                hideWaitDialog();
                Toast.makeText(getActivity(), exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }
        };

        SalaryService2.getInstance().sendBusinessCode(subscription, loginId,actionType);
    }

    private void startCountDown() {
        countDownTimer.start();
    }

    private void resetCountDown() {
        // Runs the timer's finish callback directly, then puts the get-code label back on the
        // button.
        countDownTimer.onFinish();
        btnVal.setText(R.string.btn_get_validate_msg);
    }

    private void clearInputs() {
        inputNewLoginid.setText("");
        inputNewValidate.setText("");
    }


    @Override
    public void initView(View view) {
        // The timer runs for 60,000 ms with a 1,000 ms tick on btnVal. It must exist before any
        // code request succeeds, because onNext calls start on it.
        countDownTimer = new SendCodeTimer(btnVal, 60 * 1000, 1000);

        if (bindType == 0) {
            inputNewLoginid.setHint("邮箱");
            hintResId = R.string.bind_email;
            actionType = "BIND";

        } else if (bindType == 1) {
            inputNewLoginid.setHint("手机号");
            hintResId = R.string.bind_phone;
            actionType = "BIND";
        }

        // Sets the title from the resource chosen above; hintResId is still 0 if bindType is
        // neither 0 nor 1.
        setToolbarTitle(hintResId);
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
    protected boolean validateInput(String loginId) {
        boolean bool = false;

        if (bindType == 0) {
            bool = StringUtils.isEmail(loginId);
        } else if (bindType == 1) {
            bool = StringUtils.isLengthInRange(loginId, 11,11);
        }
        return bool;
    }

    @OnClick(R.id.btn_next)
    public void bind(View view) {
        // Reset errors.
        inputNewLoginid.setError(null);
        inputNewValidate.setError(null);

        String loginId = inputNewLoginid.getText().toString();
        String validate = inputNewValidate.getText().toString();

        if (TextUtils.isEmpty(loginId)) {
            Toast.makeText(getActivity(), R.string.error_loginId_required, Toast.LENGTH_SHORT).show();
            inputNewLoginid.requestFocus();
            return;
        }

        if (!validateInput(loginId)) {
            inputNewLoginid.requestFocus();

            if (bindType == 0) {
                Toast.makeText(getActivity(), R.string.error_invalid_email, Toast.LENGTH_SHORT).show();
                return;
            } else if (bindType == 1) {
                Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (TextUtils.isEmpty(validate)) {
            Toast.makeText(getActivity(), R.string.error_invalid_validate, Toast.LENGTH_SHORT).show();
            inputNewValidate.requestFocus();
            return;
        }

        if (!isValidCode(validate)) {
            Toast.makeText(getActivity(), R.string.error_invalid_validate, Toast.LENGTH_SHORT).show();
            inputNewValidate.requestFocus();
            return;
        }

        bindAccount(loginId, validate);
    }

    @Override
    public int getTitleRes() {
        return R.string.bind_phone;
    }

    @Override
    public void initData() {
        // Requires the host to be AccountSettingsActivity and the arguments bundle to be set; a
        // missing "bind_type" key reads as 0 and selects email.
        settingsActivity = (AccountSettingsActivity) getActivity();
        Bundle bundle = getArguments();
        bindType = bundle.getInt("bind_type");
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bind;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onPause() {
        // Unsubscribing on pause stops the pending subscriber's callbacks, which touch views and
        // the host activity, from running after the fragment leaves the foreground.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        super.onPause();
    }

    @OnClick(R.id.btn_val)
    public void onSendMsg(View view) {
        View focusView = null;
        boolean cancel = false;

        // Reset errors.
        inputNewLoginid.setError(null);

        String loginId = inputNewLoginid.getText().toString();

        if (TextUtils.isEmpty(loginId)) {
            Toast.makeText(getActivity(), R.string.error_loginId_required, Toast.LENGTH_SHORT).show();
            inputNewLoginid.requestFocus();
            return;
        }

        if (!validateInput(loginId)) {
            inputNewLoginid.requestFocus();

            if (bindType == 0) {
                Toast.makeText(getActivity(), R.string.error_invalid_email, Toast.LENGTH_SHORT).show();
                return;
            } else if (bindType == 1) {
                Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
                return;
            }

            focusView = inputNewLoginid;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't send the code and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            sendValidateCode(loginId);
        }
    }
}
