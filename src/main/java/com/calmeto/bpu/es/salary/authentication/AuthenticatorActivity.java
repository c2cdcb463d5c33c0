/*
 * Drives the one-time-code switch screen from the saved status and secret config values. initView
 * and every successful response go through showStatus, which redraws the screen and refreshes the
 * activity result. onSwitch sends a close or an open request depending on hasOpen. Each request
 * uses a fresh ApiSubscriber, whose onNext stores the returned status and then chains a bind
 * request, reports a failed bind, or redraws the status. currentCode computes the code locally
 * from the saved secret and the clock.
 */
package com.calmeto.bpu.es.salary.authentication;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.AuthenticationStatus;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.HermesBindResult;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.util.StringUtils;

import org.apache.commons.codec.binary.Base32;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 动态口令（身份验证器）：未开启时向服务器取密钥，以当前口令绑定；已开启时显示当前口令，并可凭它关闭。
 * 是否开启以 hasOpen 作为结果交回安全设置。
 */
public class AuthenticatorActivity extends BaseActivity {

    @Bind(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @Bind(R.id.tv_auth_code)
    TextView tvAuthCode;
    @Bind(R.id.btn_auth_switch)
    Button btnAuthSwitch;

    /**
     * Mirrors the state last shown by showStatus, and decides which request onSwitch sends.
     */
    private boolean hasOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_pin;
    }

    @Override
    protected int getTitleResId() {
        return R.string.auth_pin;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        // Only the exact name OPEN_AND_BIND counts as on. Any other value, or no saved value,
        // shows the off state.
        showStatus(AuthenticationStatus.OPEN_AND_BIND.name().equals(AppContext.getInstance().getConfigValue("status")));
    }

    /**
     * 显示是否已开启，并随即设为返回安全设置的结果
     */
    private void showStatus(boolean open) {
        hasOpen = open;
        // The result is set on every change, so leaving the screen at any point reports the latest
        // state.
        setResult(RESULT_OK, new Intent().putExtra("hasOpen", open));
        tvAuthStatus.setText(open ? "已开启" : "未开启");
        tvAuthCode.setText(open ? currentCode() : "");
        btnAuthSwitch.setText(open ? R.string.auth_pin_close : R.string.auth_pin_open);
    }

    @OnClick(R.id.btn_auth_switch)
    void onSwitch() {
        if (hasOpen) {
            // Closing sends the code for the current 30-second step, computed at the moment of the
            // click.
            SalaryService2.getInstance().closeHermes(newSubscriber(), currentCode());
        } else {
            SalaryService2.getInstance().openHermes(newSubscriber());
        }
    }

    private ApiSubscriber<Data> newSubscriber() {
        return new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                // The wait dialog is shown when each request starts; the error handlers and
                // onCompleted below hide it again.
                showWaitDialog(R.string.notice_query_wait);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(AuthenticatorActivity.this, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginExpired(ApiException ex) {
                hideWaitDialog();
                // When the login has expired, the user is sent to the login screen instead of
                // being shown a message.
                AppContext.getInstance().goToLogin(AuthenticatorActivity.this);
            }

            @Override
            protected void onRequestFailed(ApiException ex) {
                hideWaitDialog();
                Toast.makeText(AuthenticatorActivity.this, ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                String status = data.getHermesStatus();
                // The status is saved before any branching, so the next initView reflects the
                // server's answer even when binding then fails.
                AppContext.getInstance().putConfigValue("status", status);
                HermesBindResult result = data.getHermesBindResult();
                if (AuthenticationStatus.OPEN_AND_NOTBIND.name().equals(status)) {  //已开启，取得密钥：以当前口令绑定
                    // The secret must be stored before the next line runs, because currentCode
                    // reads it from config.
                    AppContext.getInstance().putConfigValue("secret", data.getHermesCode());
                    // The bind request gets a new subscriber of the same kind, so its response
                    // comes back through this onNext again.
                    SalaryService2.getInstance().bindHermes(newSubscriber(), currentCode());
                } else if (result != null && !Boolean.TRUE.equals(result.getValid())) {
                    Toast.makeText(AuthenticatorActivity.this, result.getRemark(), Toast.LENGTH_SHORT).show();
                } else {
                    // Any other outcome redraws the screen; it shows as on only when the status is
                    // OPEN_AND_BIND.
                    showStatus(AuthenticationStatus.OPEN_AND_BIND.name().equals(status));
                }
            }
        };
    }

    /**
     * 当前的6位口令：以Base32密钥对30秒的时间片做HMAC-SHA1（RFC 6238）
     */
    private static String currentCode() {
        String secret = AppContext.getInstance().getConfigValue("secret");
        // With no saved secret the code is an empty string, which is what the off state displays.
        if (StringUtils.isEmpty(secret)) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(new Base32().decode(secret), "HmacSHA1"));
            // The counter is the time in milliseconds divided by 30000; for example, 90,000 ms is
            // step 3. ByteBuffer writes it as 8 bytes, big-endian.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array());
            // The offset is the low four bits of the last byte of the 20-byte hash, from 0 to 15;
            // a last byte of 0x5A gives offset 10, so bytes 10 to 13 are read as an int. The mask
            // clears the sign bit so the value is never negative.
            int code = ByteBuffer.wrap(hash, hash[hash.length - 1] & 0xf, 4).getInt() & 0x7fffffff;
            // Keeps the last six decimal digits and pads with leading zeros: 1234567890 becomes
            // 567890, and 42 becomes 000042.
            return String.format("%06d", code % 1000000);
        } catch (GeneralSecurityException e) {
            // Checked failures from the MAC setup are rethrown unchecked, so callers see a runtime
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
