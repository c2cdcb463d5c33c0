package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.SelectPayTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AgentPayTest extends AppTestBase {

    private AgentPayActivity openAgentPay(String mobile) {
        signIn(mobile);
        shadowOf((android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.TELEPHONY_SERVICE)).setDeviceId("dev1");
        return Robolectric.buildActivity(AgentPayActivity.class, new Intent().putExtra("serviceType", "sos")).setup().get();
    }

    private static void pick(int index) {
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
    }

    /** Runs the activity that host started for a result and hands its result back to host. */
    private <T extends Activity> T startForResult(Activity host, Class<T> type, java.util.function.Consumer<T> use) {
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        T child = Robolectric.buildActivity(type, request).setup().get();
        use.accept(child);
        waitFor(child::isFinishing);
        shadowOf(host).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return child;
    }

    private static void dump(Activity a) {
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        for (org.robolectric.shadows.ShadowLog.LogItem li : org.robolectric.shadows.ShadowLog.getLogs()) if (li.type >= 5 || li.throwable != null) System.out.println("LOG " + li.tag + " " + li.msg + " " + li.throwable);
        System.out.println("TEXTS " + texts(a.findViewById(R.id.container)));
    }

    @Test
    public void explore() {
        AgentPayActivity pay = openAgentPay("13911190001");
        EditText base = (EditText) pay.findViewById(R.id.et_base_insurence);
        waitFor(() -> base.getHint() != null && base.getHint().toString().startsWith("3082"));
        pay.findViewById(R.id.Ll_residence_properties).performClick();
        pick(0);
        base.setText("2000");
        pay.findViewById(R.id.btn_submit_order).performClick();
        assertEquals("社保缴费基数不能少于3082.0元", ShadowToast.getTextOfLatestToast());
        base.setText("5000");
        pay.findViewById(R.id.Ll_pay_type).performClick();
        startForResult(pay, SelectPayTypeActivity.class, select -> {
            ListView list = (ListView) select.findViewById(R.id.lv_select_pay_type);
            list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        });
        dump(pay);
        pay.findViewById(R.id.Ll_begin_year).performClick();
        dump(pay);
        pick(1);
        pick(0);
        pay.findViewById(R.id.btn_submit_order).performClick();
        waitFor(() -> pay.findViewById(R.id.tv_paymoney) != null);
        dump(pay);
    }
}
