// Stand-in for the Ping++ payment SDK's payment screen (billing, not served here): reads the charge,
// finishes at once and returns the result the way the SDK does: RESULT_OK with the extras
// "pay_result", "error_msg" and "extra_msg". Manifest: <activity android:name="com.pingplusplus.android.PaymentActivity"/>.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent().getStringExtra(Pingpp.EXTRA_CHARGE);
        String result;
        String errorMsg;
        try {
            JSONObject object = new JSONObject(charge != null ? charge : "");
            String channel = object.optString("channel");
            result = "fail";
            errorMsg = channel.isEmpty() ? "支付渠道不可用" : "支付渠道 " + channel + " 不可用";
        } catch (JSONException e) {
            result = "invalid";
            errorMsg = "charge 格式错误";
        }
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", errorMsg);
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
