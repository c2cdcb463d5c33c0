// Stand-in for the Ping++ payment SDK's com.pingplusplus.android.Pingpp (billing, not served here).
// createPayment opens PaymentActivity for a result; no payment channel is reachable, so the result
// is never "success": "invalid" for a charge that is not a JSON object, otherwise "fail".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1010;

    static final String EXTRA_CHARGE = "com.pingplusplus.android.CHARGE";

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
