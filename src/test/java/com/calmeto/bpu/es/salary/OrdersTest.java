/*
 * Robolectric tests that drive the trade-order, service-order, statement and account screens by
 * clicks and check what they show against the records the server field returns for the signed-in
 * user. Each test signs in its own phone number, starts the app and follows the chain of screens
 * with next, each screen taken from the one that started it. The tab helper switches a ViewPager
 * page and reads the ListView in that page's fragment, and tradeNo picks an order number by its
 * paid flag. payUnpaid runs the payment library's PaymentActivity on the pay screen's request and
 * hands its result back, expecting a failed payment.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.adapter.TabFragmentAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.service.AccountService2;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.ui.BillsActivity;
import com.calmeto.bpu.es.salary.ui.ChargeActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.MyAccountActivity;
import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.ui.Supplementary4SocialSecurityActivity;
import com.calmeto.bpu.es.salary.ui.order.OrderDetailActivity;
import com.calmeto.bpu.es.salary.ui.order.OrderTableActiity;
import com.calmeto.bpu.es.salary.ui.order.PersonDetailActivity;
import com.calmeto.bpu.es.salary.ui.order.service.ServiceActivity;
import com.calmeto.bpu.es.salary.ui.order.trade.OrderActivity;
import com.pingplusplus.android.PaymentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.List;
import java.util.Map;

/** Trade orders, service orders, the account statement, balance and recharge. */
public class OrdersTest extends AppTestBase {

    /** The list of the tab at position, once it shows count rows. */
    private static ListView tab(Activity host, int position, int count) {
        // Moves the pager to the tab first; getView() is then called on that page's fragment, so
        // its view must already exist, or the chain throws NullPointerException.
        ViewPager pager = (ViewPager) host.findViewById(R.id.pager);
        pager.setCurrentItem(position);
        ListView list = (ListView) ((TabFragmentAdapter) pager.getAdapter()).getItem(position).getView()
                .findViewById(R.id.lv_message);
        // The row count must equal count exactly, so a list showing more rows than expected never
        // satisfies the wait.
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    private static String tradeNo(List<Map<String, Object>> orders, boolean paid) {
        for (Map<String, Object> o : orders) {
            // Boolean.valueOf(paid).equals(...) matches only a Boolean stored under "paid"; a
            // missing key (null) or a value of another type never matches. The first matching
            // order in list order wins.
            if (Boolean.valueOf(paid).equals(o.get("paid"))) {
                return (String) o.get("tradeNo");
            }
        }
        // An order list with no such flag fails the test here, rather than passing null on to
        // later lookups.
        throw new AssertionError("no order with paid=" + paid);
    }

    private OrderActivity openTradeOrders(MainActivity main) {
        // next(main, ...) takes the OrderActivity that this click starts from main.
        main.findViewById(R.id.nav_trade_order).performClick();
        return next(main, OrderActivity.class);
    }

    /** The pay screen's texts; paying there, the Ping++ charge is for cents and the payment ends unpaid. */
    private static String payUnpaid(PayActivity pay, int cents) throws Exception {
        // The texts are read before paying, so the returned string is the pay screen's content as
        // it first shows, which lets two pay screens be compared as strings.
        String shown = texts(pay.findViewById(R.id.container));
        Intent request = pressForResult(pay, R.id.btn_sure_pay);
        // The charge JSON carries the amount in cents, so 4120.00 yuan is checked as 412000.
        assertEquals(cents, new JSONObject(request.getStringExtra("com.pingplusplus.android.CHARGE")).getInt("amount"));
        // setup() runs the payment activity's lifecycle on the request; its result code and intent
        // are then delivered to the pay screen's onActivityResult through receiveResult, as if the
        // user came back from paying.
        PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class, request).setup().get();
        shadowOf(pay).receiveResult(request, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        AlertDialog result = shownAlert();
        // The pay screen reports the outcome in an alert, and an unpaid payment's message starts
        // with "fail".
        assertTrue(shadowOf(result).getMessage().toString().startsWith("fail"));
        result.dismiss();
        return shown;
    }

    @Test
    public void tradeOrdersByTabWithDetailBillTableAndPerson() {
        String userId = signIn("13911190101");
        OrderActivity orders = openTradeOrders(startApp());

        // Tab 0 lists every order of the user, so its row count is the server's full order count.
        tab(orders, 0, server.orders(userId).size());
        ListView unpaid = tab(orders, 1, 1);
        // getView(0, null, list) builds a new row view from the adapter; its texts must show the
        // status 待付款.
        assertTrue(texts(unpaid.getAdapter().getView(0, null, unpaid)).contains("待付款"));
        ListView paid = tab(orders, 2, 1);
        // Clicking a row built by getView fires only click listeners the adapter set on the row
        // itself; ListView's item-click listener is not involved.
        paid.getAdapter().getView(0, null, paid).performClick();

        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // findViewById gives null until the status view is part of the detail screen, so the test
        // waits for it before reading.
        waitFor(() -> detail.findViewById(R.id.tv_order_status) != null);
        assertEquals("订单状态：已付款", ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString());
        // The paid tab showed a single row, and tradeNo(..., true) gives the first paid order on
        // the server; its number must appear in the detail.
        assertTrue(texts(detail.findViewById(R.id.container)).contains(tradeNo(server.orders(userId), true)));
        detail.findViewById(R.id.fl_order_detail).performClick();
        OrderTableActiity table = next(detail, OrderTableActiity.class);
        assertTrue(((ListView) table.findViewById(R.id.lv_payinfo)).getAdapter().getCount() > 0);
        // Both follow-on screens are started from the same detail screen, which stays open after
        // the table screen starts.
        detail.findViewById(R.id.rl_pserson_info).performClick();
        PersonDetailActivity person = next(detail, PersonDetailActivity.class);
        assertTrue(texts(person.findViewById(android.R.id.content)).contains("参保人：李明"));
    }

    @Test
    public void payingABackPayOrderFromTheListAndTheDetail() throws Exception {
        String userId = signIn("13911190107");
        // a back-pay order from the 社保 tab: two months at base 5000
        Supplementary4SocialSecurityActivity flow = openRepay(1, Supplementary4SocialSecurityActivity.class);
        CheckBox first = (CheckBox) flow.findViewById(R.id.cb_first_month);
        EditText base = (EditText) flow.findViewById(R.id.et_base_insurence);
        // The form is used only after two things show: the first month's box labelled with the
        // month three months back, and a range with "~" in the base field's hint.
        waitFor(() -> first.getText().toString().equals(YearMonth.now().minusMonths(3).toString()) && base.getHint().toString().contains("~"));
        // Checking the first and the third box picks the months three and one months back, as the
        // months string below expects.
        first.setChecked(true);
        ((CheckBox) flow.findViewById(R.id.cb_third_month)).setChecked(true);
        base.setText("5000");
        press(flow, R.id.btn_submit_order);
        // The wait ends once btn_next is on screen after the order is submitted.
        waitFor(() -> flow.findViewById(R.id.btn_next) != null);
        identify(flow);
        // The new order is taken as the first of the server's records for this user; its number
        // and place are checked on the pay and detail screens.
        Map<String, Object> order = server.orders(userId).get(0);
        String tradeNo = (String) order.get("tradeNo"), place = (String) ((Map<?, ?>) order.get("tradeInfo")).get("sosLocation");

        // 5000 x 41.2% = 2060.00 a month; the service fee, 30.00 a month, is the discount: 4120.00 due
        OrderActivity orders = openTradeOrders(startApp());
        // The unpaid tab must show two rows; row 0 is taken as the new back-pay order, whose total
        // is checked next.
        ListView unpaid = tab(orders, 1, 2);
        View row = unpaid.getAdapter().getView(0, null, unpaid);
        assertTrue(texts(row).contains("总计：4120.00元"));
        // The pay button sits on the row, so its own listener starts the pay screen; the wait
        // covers that start.
        row.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        // 412000 cents is the 4120.00 total.
        String fromList = payUnpaid(next(orders, PayActivity.class), 412000);
        // The chosen months are listed oldest first, joined by a comma, with the unchecked second
        // month left out.
        String months = YearMonth.now().minusMonths(3) + "," + YearMonth.now().minusMonths(1);
        // Worked total: 2 x 2060.00 = 4120.00 in contributions, plus 2 x 30.00 = 60.00 in fees,
        // minus the 60.00 discount, gives 4120.00.
        for (String shown : new String[]{"社保补缴  [" + place + "]", months + "  [2个月]", "2060.00元/月x2", "30.00元/月x2", "-60.00元", "4120.00 元"}) {
            assertTrue(fromList, fromList.contains(shown));
        }

        // Clicking the body of the same row opens the detail screen.
        row.performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.btn_pay) != null);
        assertEquals("应付金额：4120.00", ((TextView) detail.findViewById(R.id.tv_pay_amount)).getText().toString());
        detail.findViewById(R.id.btn_pay).performClick();
        // Paying from the detail must show exactly the same pay-screen texts as paying from the
        // list.
        assertEquals(fromList, payUnpaid(next(detail, PayActivity.class), 412000));
        // After two failed payments the server still holds the order as UNPAID.
        assertEquals("UNPAID", server.orders(userId).stream().filter(o -> tradeNo.equals(o.get("tradeNo"))).findFirst().get().get("status"));

        // the person screen loads the uploaded ID photo
        detail.findViewById(R.id.rl_pserson_info).performClick();
        // The wait ends only once the face image holds a BitmapDrawable, so any other drawable
        // type keeps it waiting.
        ImageView face = (ImageView) next(detail, PersonDetailActivity.class).findViewById(R.id.imgbtn_add_face);
        waitFor(() -> face.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void cancellingAnUnpaidOrderRemovesItFromTheUnpaidTab() {
        String userId = signIn("13911190102");
        MainActivity main = startApp();
        OrderActivity orders = openTradeOrders(main);
        // The unpaid order's number is read from the server before cancelling, to find it again by
        // number afterwards.
        String unpaidNo = tradeNo(server.orders(userId), false);

        ListView unpaid = tab(orders, 1, 1);
        // Cancel is a button on the row built by getView, and it opens a confirmation dialog.
        unpaid.getAdapter().getView(0, null, unpaid).findViewById(R.id.btn_cancel_order).performClick();
        // The cancel is confirmed with the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one order must carry both that number and status CANCEL.
        assertEquals(1, server.orders(userId).stream().filter(o -> "CANCEL".equals(o.get("status"))
                && unpaidNo.equals(o.get("tradeNo"))).count());
        // A new OrderActivity, opened from main, must show no unpaid rows.
        tab(openTradeOrders(main), 1, 0);
    }

    @Test
    public void cancelOfAPaidOrderIsRefused() {
        String userId = signIn("13911190103");
        String paidNo = tradeNo(server.orders(userId), true);
        // A one-element array holds the outcome, because the anonymous subscriber can only capture
        // effectively final locals but may write into an array.
        String[] error = new String[1];

        // cancelTrade is called straight on the service with the paid order's number; onApiError
        // records the error's display text and onNext records "cancelled", so the wait ends on
        // either outcome and the asserts tell them apart.
        AccountService2.getInstance().cancelTrade(new ApiSubscriber<Data>() {
            @Override
            protected void onApiError(ApiException ex) {
                error[0] = ex.getDisplayMessage();
            }

            @Override
            public void onNext(Data data) {
                error[0] = "cancelled";
            }
        }, paidNo);
        waitFor(() -> error[0] != null);

        assertEquals("订单已付款，不能取消", error[0]);
        // The refused cancel leaves the order's status PAID on the server.
        assertEquals("PAID", server.orders(userId).stream().filter(o -> paidNo.equals(o.get("tradeNo")))
                .findFirst().get().get("status"));
    }

    @Test
    public void serviceOrdersByStatusWithDetailAndPerson() {
        String userId = signIn("13911190104");
        MainActivity main = startApp();
        main.findViewById(R.id.nav_service_order).performClick();
        ServiceActivity services = next(main, ServiceActivity.class);

        // Tab 0 shows all service orders, tabs 2 and 3 one each, and tab 1 one, whose row opens
        // the detail.
        tab(services, 0, server.serviceOrders(userId).size());
        tab(services, 2, 1);
        tab(services, 3, 1);
        ListView processing = tab(services, 1, 1);
        processing.getAdapter().getView(0, null, processing).performClick();

        OrderDetailActivity detail = next(services, OrderDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.rl_pserson_info) != null);
        // The detail must name the order's type, 新参保.
        assertTrue(texts(detail.findViewById(R.id.container)).contains("新参保"));
        detail.findViewById(R.id.rl_pserson_info).performClick();
        PersonDetailActivity person = next(detail, PersonDetailActivity.class);
        // The person screen shows the insured person's nation and household type as plain text.
        assertEquals("汉族", ((TextView) person.findViewById(R.id.et_userNation)).getText().toString());
        assertEquals("非农业", ((TextView) person.findViewById(R.id.et_account_properties)).getText().toString());
    }

    @Test
    public void statementListsTheAccountHistory() {
        String userId = signIn("13911190105");
        MainActivity main = startApp();
        main.findViewById(R.id.btn_query_order).performClick();
        BillsActivity bills = next(main, BillsActivity.class);

        ListView list = (ListView) bills.findViewById(R.id.lv_orders);
        List<Map<String, Object>> ledger = server.ledger(userId);
        // The list must have one row per ledger entry; only row 0 is compared, against ledger
        // entry 0.
        waitFor(() -> list.getAdapter().getCount() == ledger.size());
        String first = texts(list.getAdapter().getView(0, null, list));
        // Row 0 must hold entry 0's summary followed by "|", and its balance in the form 余额：...元.
        assertTrue(first, first.contains(ledger.get(0).get("summary") + "|")
                && first.contains("余额：" + ledger.get(0).get("balance") + "元"));
    }

    @Test
    public void rechargeReachesTheUnpaidResultAndBalanceIsUnchanged() {
        String userId = signIn("13911190106");
        // The expected balance is the first ledger entry's, read as a String before the app
        // starts.
        String balance = (String) server.ledger(userId).get(0).get("balance");
        MainActivity main = startApp();
        main.findViewById(R.id.nav_account).performClick();
        MyAccountActivity account = next(main, MyAccountActivity.class);
        TextView tvYue = (TextView) account.findViewById(R.id.tv_yue);
        // The account screen's balance text must match it exactly, as a string.
        waitFor(() -> balance.equals(tvYue.getText().toString()));

        ListView services = (ListView) account.findViewById(R.id.lv_account_service);
        // The first account-service row is the one that opens the recharge screen.
        services.getAdapter().getView(0, null, services).performClick();
        ChargeActivity charge = next(account, ChargeActivity.class);
        ((EditText) charge.findViewById(R.id.et_amount)).setText("100");
        while (shadowOf(charge).getNextStartedActivityForResult() != null) {
            // drop the earlier screens' starts, which Robolectric lists here too
        }
        // With the list drained, the only request started for result after this click is the
        // payment request.
        charge.findViewById(R.id.btn_charge).performClick();

        waitFor(() -> shadowOf(charge).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(charge).getNextStartedActivityForResult().intent;
        // As in payUnpaid, the payment activity runs on the request and its result goes back to
        // the charge screen.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, request).setup().get();
        shadowOf(charge).receiveResult(request, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

        AlertDialog dialog = shownAlert();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("fail"));
        // The failed recharge leaves the server's latest balance unchanged.
        assertEquals(balance, server.ledger(userId).get(0).get("balance"));
        account.findViewById(R.id.btn_refresh).performClick();
        // The refresh ends with the 数据同步成功 toast, and the balance text is read only after it.
        waitFor(() -> "数据同步成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance, tvYue.getText().toString());
    }
}
