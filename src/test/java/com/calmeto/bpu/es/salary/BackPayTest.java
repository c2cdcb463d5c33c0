/*
 * Drives back-pay (补缴) orders through the app against the backend replacement, for social
 * insurance and for the housing fund. Each flow signs a user in, opens the repay screen from a
 * main-screen tab, and triggers the form's toasts for a missing month and for a base below the
 * minimum. It then checks the amount, and hands over to identifyAndPay, which fills the insured
 * person's form, reads the stored order and drives the payment result back into the pay screen.
 * One test swaps the RxJava IO scheduler to see the month boxes before the server answers.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.ui.SelectMonthActivity;
import com.calmeto.bpu.es.salary.ui.Supplementary4HouseFundActivity;
import com.calmeto.bpu.es.salary.ui.Supplementary4SocialSecurityActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.time.YearMonth;
import java.util.List;
import java.util.Map;

/** Back-pay (补缴) of social insurance and of the housing fund, to a stored order and the pay screen. */
public class BackPayTest extends AppTestBase {

    /** The insured person's form, then the order is stored and the pay screen opens; paying there stays unpaid. */
    private Map<String, Object> identifyAndPay(Activity flow, String userId) throws Exception {
        // identify presses next, fills name, id, phone and both ID photos, and returns the
        // PayActivity once the order is stored.
        PayActivity pay = identify(flow);
        // The order at index 0 is taken as the one just stored; each test signs in with its own
        // mobile number, so the user id differs per test.
        Map<String, Object> order = server.orders(userId).get(0);
        assertEquals(order.get("tradeNo"), pay.getIntent().getStringExtra("tradeNo"));

        // The pay button starts the payment library's activity for a result; pressForResult
        // returns that request intent.
        Intent request = pressForResult(pay, R.id.btn_sure_pay);
        // The payment activity is built from the same request so that it sets its own result code
        // and result intent.
        PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class, request).setup().get();
        // That result goes back to the pay screen the way Android would deliver it.
        shadowOf(pay).receiveResult(request, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        assertTrue(shadowOf(shownAlert()).getMessage().toString().startsWith("fail"));
        assertEquals("UNPAID", server.orders(userId).get(0).get("status"));
        // The order as read before paying, for the callers to check contractType and times.
        return order;
    }

    @Test
    public void backPaySocialInsurance() throws Exception {
        // The returned id is needed to look up this user's orders on the server.
        String userId = signIn("13911170001");
        // Tab index 1 holds the social insurance entry to 补缴.
        Supplementary4SocialSecurityActivity flow = openRepay(1, Supplementary4SocialSecurityActivity.class);
        CheckBox first = (CheckBox) flow.findViewById(R.id.cb_first_month);
        EditText base = (EditText) flow.findViewById(R.id.et_base_insurence);
        // the three months open for back-pay come from the server, the base range from the cal rule
        waitFor(() -> first.getText().toString().equals(YearMonth.now().minusMonths(3).toString()) && base.getHint().toString().contains("~"));

        // A valid base with no month ticked is refused on the months.
        base.setText("5000");
        press(flow, R.id.btn_submit_order);
        assertEquals("请选择补缴的月份", ShadowToast.getTextOfLatestToast());
        // First and third boxes are ticked, leaving a gap; social insurance accepts it, as the
        // order's times below show.
        first.setChecked(true);
        ((CheckBox) flow.findViewById(R.id.cb_third_month)).setChecked(true);
        // 2000 is below the 3082.0 minimum taken from the cal rule.
        base.setText("2000");
        press(flow, R.id.btn_submit_order);
        assertEquals("社保缴费基数不能少于3082.0元", ShadowToast.getTextOfLatestToast());

        base.setText("5000");
        press(flow, R.id.btn_submit_order);
        // 5000 x 41.2% a month for 2 months; the service charge, 30 a month, is the discount
        waitFor(() -> flow.findViewById(R.id.tv_paymoney) != null);
        // 5000 × 0.412 = 2060 a month; two months give 4120, shown with two decimals and 元.
        assertEquals("4120.00元", ((TextView) flow.findViewById(R.id.tv_paymoney)).getText().toString());

        Map<String, Object> order = identifyAndPay(flow, userId);
        assertEquals("MAKEUP_SOS", order.get("contractType"));
        // Times list only the ticked months in ascending order: the month three back and last
        // month, with the one in between absent.
        assertEquals(List.of(YearMonth.now().minusMonths(3).toString(), YearMonth.now().minusMonths(1).toString()), order.get("times"));
    }

    /** Until the server's months arrive, the three boxes show the last three months. */
    @Test
    public void monthsShownBeforeTheServerAnswersAreTheLastThree() {
        signIn("13911170003");
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1).performClick();
        waitFor(() -> main.findViewById(R.id.ll_repay) != null);
        main.findViewById(R.id.ll_repay).performClick();
        // Every IO scheduler becomes a TestScheduler that is never advanced, so IO work never runs
        // and the server's months never arrive. It is set after the main screen has loaded and
        // before the repay screen is created, so startApp's calls are unaffected.
        RxJavaHooks.setOnIOScheduler(io -> new TestScheduler());
        try {
            Supplementary4SocialSecurityActivity flow = next(main, Supplementary4SocialSecurityActivity.class);
            int[] boxes = {R.id.cb_first_month, R.id.cb_second_month, R.id.cb_third_month};
            for (int i = 0; i < 3; i++) {
                YearMonth month = YearMonth.now().minusMonths(i + 1);
                // Box i shows the month i+1 back as year, '-' and the unpadded month number (March
                // gives 3, not 03), unlike the YearMonth text the server's months show.
                assertEquals(month.getYear() + "-" + month.getMonthValue(),
                        ((CheckBox) flow.findViewById(boxes[i])).getText().toString());
            }
        } finally {
            // Restores the real schedulers so later tests' IO work runs.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void backPayHouseFund() throws Exception {
        String userId = signIn("13911170002");
        // Tab index 3 holds the housing fund entry to 补缴.
        Supplementary4HouseFundActivity flow = openRepay(3, Supplementary4HouseFundActivity.class);
        CheckBox mandatory = (CheckBox) flow.findViewById(R.id.cb_have_to_pay_month);
        EditText base = (EditText) flow.findViewById(R.id.et_base_insurence);
        String last = YearMonth.now().minusMonths(1).toString();
        waitFor(() -> mandatory.getText().toString().equals(last) && base.getHint().toString().contains("~"));

        // The mandatory box alone does not count as a chosen month: this is refused too.
        base.setText("3000");
        press(flow, R.id.btn_submit_order);
        assertEquals("请选择补缴的月份", ShadowToast.getTextOfLatestToast());

        // the other months are chosen in SelectMonthActivity: they must be consecutive
        Intent request = pressForResult(flow, R.id.ll_select_month);
        // SelectMonthActivity is built from the request intent, as Android would start it.
        SelectMonthActivity select = Robolectric.buildActivity(SelectMonthActivity.class, request).setup().get();
        ListView months = (ListView) select.findViewById(R.id.lv_select_month);
        // Rows come straight from the adapter; ticking rows 3 and 5 skips row 4, so 完成 is refused
        // with an alert.
        months.getAdapter().getView(3, null, months).findViewById(R.id.cb_month).performClick();
        months.getAdapter().getView(5, null, months).findViewById(R.id.cb_month).performClick();
        press(select, R.id.btn_complete);
        assertEquals("请选择连续的月份", shadowOf(shownAlert()).getMessage().toString());
        months.getAdapter().getView(3, null, months).findViewById(R.id.cb_month).performClick();
        // Row 3 is clicked again and row 4 added; the selection is then consecutive and accepted.
        months.getAdapter().getView(4, null, months).findViewById(R.id.cb_month).performClick();
        press(select, R.id.btn_complete);
        // The selected months reach the house-fund screen through its activity result.
        shadowOf(flow).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        base.setText("2000");
        press(flow, R.id.btn_submit_order);
        // 2000 is below the 2120.0 housing fund minimum.
        assertEquals("公积金缴费基数不能少于2120.0元", ShadowToast.getTextOfLatestToast());
        base.setText("3000");
        press(flow, R.id.btn_submit_order);
        // 3000 x 24% a month for 3 months; the service charge, 30 a month, is the discount
        waitFor(() -> flow.findViewById(R.id.tv_paymoney) != null);
        // 3000 × 0.24 = 720 a month; three months give 2160.00.
        assertEquals("2160.00元", ((TextView) flow.findViewById(R.id.tv_paymoney)).getText().toString());

        Map<String, Object> order = identifyAndPay(flow, userId);
        assertEquals("MAKEUP_PHF", order.get("contractType"));
        // Three consecutive months ending with the mandatory last month.
        assertEquals(List.of(YearMonth.now().minusMonths(3).toString(), YearMonth.now().minusMonths(2).toString(), last),
                order.get("times"));
    }
}
