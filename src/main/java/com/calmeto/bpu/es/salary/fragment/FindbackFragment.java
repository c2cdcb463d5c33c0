/*
 * Runs the verification-code step for recovering either the login password or the payment
 * password, choosing between them by the "action" argument. readArguments fills account and
 * action, and initViews prefills the account field. The send button calls sendCode or
 * sendPayPwdCode, and their completion starts the countdown timer. The next button checks both
 * inputs and calls submitLoginPwdReset or submitPayPwdReset, whose onNext asks the host activity
 * to show the next password screen. Every request stores its subscriber in one shared field, and
 * onPause unsubscribes it.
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

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.ui.LoginActivity;
import com.calmeto.bpu.es.salary.ui.SafeSettingsActivity;
import com.calmeto.bpu.es.salary.util.SendCodeTimer;
import com.calmeto.bpu.es.salary.util.StringUtils;

import rx.Subscriber;

/**
 * 密码找回
 *
 */
public class FindbackFragment extends BaseFragment {

    @Bind(R.id.input_new_loginid)
    EditText inputNewLoginid;
    @Bind(R.id.input_new_validate)
    EditText inputNewValidate;
    @Bind(R.id.btn_val)
    Button btnVal;

    /**
     * Holds the subscriber of the most recent request. Each request method replaces it, so onPause
     * can cancel only the one started last.
     */
    private Subscriber<Data> subscription;

    /**
     * Stays "" when there is no arguments bundle. readArguments overwrites it with
     * Bundle.getString, which returns null for an absent key.
     */
    private String account = "";
    /**
     * An empty value selects the login-password flow and "paypwd" the payment-password flow. With
     * any other value, neither button sends a request.
     */
    private String action = "";
    /**
     * Created in initViews, so startCountdown depends on initViews having run first.
     */
    private SendCodeTimer countdownTimer;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * 校验找回密码验证码
     *
     * @param key
     *         用户账户
     * @param validateCode
     *         验证码
     */
    private void submitLoginPwdReset(final String key, String validateCode) {
        // Every failure callback hides the wait dialog before showing a toast. The session-expired
        // case also sends the user to login. The cause case shows the message of the wrapped
        // exception rather than the display message.
        subscription = new ApiSubscriber<Data>() {

            @Override
            public void onStartRequest() {
                FindbackFragment.this.showWaitDialog(R.string.notice_findback_wait);
            }

            @Override
            protected void onResultError(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onSessionExpired(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onCauseError(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                FindbackFragment.this.hideWaitDialog();
            }

            // The cast assumes this fragment sits in LoginActivity, which the empty-action path
            // implies. The account entered is passed on as key.
            @Override
            public void onNext(Data data) {
                ((LoginActivity) getActivity()).showSetPwdFragment(key);
            }
        };

        // The account is sent as key together with the entered code, and the subscriber callbacks
        // drive the dialog and navigation.
        SalaryService2.getInstance().authorize(subscription, key, validateCode);
    }

    /**
     * 发送支付密码重置的短信验证码
     * @param loginId 用户账户
     */
    private void sendPayPwdCode(String loginId) {
        // Mirrors sendCode except for the service call, so the payment-password flow gets its own
        // endpoint with the same UI handling.
        subscription = new ApiSubscriber<Data>() {

            @Override
            public void onStartRequest() {
                FindbackFragment.this.showWaitDialog(R.string.notice_send_msg_wait);
            }

            @Override
            protected void onResultError(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onSessionExpired(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onCauseError(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            // The countdown starts only here on completion, so none of the error callbacks start
            // it.
            @Override
            public void onCompleted() {
                FindbackFragment.this.hideWaitDialog();
                startCountdown();
                Toast.makeText(getActivity(), "发送验证码请求完成", Toast.LENGTH_SHORT).show();
            }

            // The response body is not used; only completion matters for a send request.
            @Override
            public void onNext(Data data) {

            }
        };
        // The payment-password flow calls the service's sendCode, while sendCode below calls
        // sendVerificationCode.
        SalaryService2.getInstance().sendCode(subscription, loginId);
    }

    /**
     * 发送短信
     */
    private void sendCode(String loginId) {
        subscription = new ApiSubscriber<Data>() {

            @Override
            public void onStartRequest() {
                FindbackFragment.this.showWaitDialog(R.string.notice_send_msg_wait);
            }

            @Override
            protected void onResultError(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onSessionExpired(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onCauseError(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                FindbackFragment.this.hideWaitDialog();
                startCountdown();
                Toast.makeText(getActivity(), "发送验证码请求完成", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data data) {

            }
        };
        // The login-password flow uses sendVerificationCode.
        SalaryService2.getInstance().sendVerificationCode(subscription, loginId);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // The timer must already exist, since initViews creates it.
        countdownTimer.start();
    }

    @Override
    public void initViews(View root) {
        // The timer is bound to the send button with the values 60000 and 1000.
        countdownTimer = new SendCodeTimer(btnVal, 60000L, 1000L);
        inputNewLoginid.setText(account);
        // In the payment-password flow the account field is locked, so the code goes to the
        // account passed in the arguments.
        if (!StringUtils.isEmpty(action) && action.equals("paypwd")) {
            inputNewLoginid.setEnabled(false);
        }
        // Places the cursor after the prefilled account text.
        inputNewLoginid.setSelection(inputNewLoginid.getText().length());
    }

    @Override
    protected boolean showsBackButton() {
        return true;
    }

    @Override
    protected boolean showsToolbar() {
        return true;
    }

    @Override
    public int getTitleRes() {
        return R.string.forget;
    }

    @Override
    public void readArguments() {
        // With no bundle, account and action keep their "" defaults.
        Bundle args = getArguments();
        if (args != null) {
            account = args.getString("account");
            action = args.getString("action");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_findback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and releases the views bound by @Bind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // The field is null if no request has started yet. Otherwise the latest request is
        // cancelled when the fragment pauses.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    @OnClick(R.id.btn_val)
    public void onSendMsg(View view) {
        // Clears any error left on the field by an earlier attempt.
        inputNewLoginid.setError(null);
        final String account = inputNewLoginid.getText().toString();
        // Checks run in order: empty, then isValidAccount, then dispatch. Only the first failing
        // check shows its toast.
        if (TextUtils.isEmpty(account)) {
            inputNewLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_loginId_required, Toast.LENGTH_SHORT).show();
        } else if (!isValidAccount(account)) {
            inputNewLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_account, Toast.LENGTH_SHORT).show();
        } else {
            // An empty action sends the login-password code and "paypwd" sends the
            // payment-password code. Any other action sends nothing.
            if (StringUtils.isEmpty(action)) {
                sendCode(account);
            } else {
                if (action.equals("paypwd")) {
                    sendPayPwdCode(account);
                }
            }
        }
    }

    @OnClick(R.id.btn_next)
    public void validate(View view) {
        inputNewLoginid.setError(null);
        inputNewValidate.setError(null);

        final String account = inputNewLoginid.getText().toString();
        final String key = inputNewValidate.getText().toString();

        // An empty account shows the same invalid-account message as a malformed one, unlike
        // onSendMsg, which uses error_loginId_required.
        if (TextUtils.isEmpty(account)) {
            inputNewLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_account, Toast.LENGTH_SHORT).show();
            return;
        } else if (!isValidAccount(account)) {
            inputNewLoginid.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_account, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(key)) {
            inputNewValidate.requestFocus();
            Toast.makeText(getActivity(), R.string.please_input_validate, Toast.LENGTH_SHORT).show();
            return;
        } else if (!isValidCode(key)) {
            inputNewValidate.requestFocus();
            Toast.makeText(getActivity(), R.string.error_invalid_validate, Toast.LENGTH_SHORT).show();
            return;
        }

        // Dispatches on action the same way as onSendMsg, so the flow that sent the code is the
        // one that verifies it.
        if (StringUtils.isEmpty(action)) {
            submitLoginPwdReset(account, key);
        } else {
            if (action.equals("paypwd")) {
                submitPayPwdReset(account, key);
            }
        }
    }

    /**
     * 校验支付密码重置的短信验证码
     *
     * @param account 用户账户
     * @param key     验证码
     */
    private void submitPayPwdReset(String account, String key) {
        // Handles callbacks exactly as submitLoginPwdReset does, except for where onNext
        // navigates.
        subscription = new ApiSubscriber<Data>() {

            @Override
            public void onStartRequest() {
                FindbackFragment.this.showWaitDialog(R.string.notice_findback_wait);
            }

            @Override
            protected void onResultError(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onSessionExpired(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onCauseError(ApiException ex) {
                FindbackFragment.this.hideWaitDialog();
                Toast.makeText(getActivity(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                FindbackFragment.this.hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                ((SafeSettingsActivity) getActivity()).showSetPayPwdForReset();
            }
        };

        // Verifies the SMS code against the account; success continues in onNext above.
        SalaryService2.getInstance().verifySmsCode(subscription, account, key);
    }
}
