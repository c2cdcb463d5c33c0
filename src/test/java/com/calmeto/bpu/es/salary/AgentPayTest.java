/*
 * Drives the agent payment flow end to end under Robolectric against the shared backend server
 * from AppTestBase. Each test signs in, opens the agent payment screen from the main tabs and
 * fills the plan form. It then fills the person form and adds two ID photos, which come from a
 * camera shadow. It checks toasts, screen texts and the orders the server stored. The helpers
 * build on each other: plan and person fill forms, takePhoto nests runForResult for ScanActivity
 * and then CaptureActivity, and toPayScreen chains them all. Fragments stack in R.id.container, so
 * top() always reads the newest one.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.ui.SelectHospitalActivity;
import com.calmeto.bpu.es.salary.ui.SelectPayTypeActivity;
import com.pingplusplus.android.PaymentActivity;
import com.scanlibrary.CaptureActivity;
import com.scanlibrary.ScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/** Agent payment (代缴) of social insurance from the 社保 tab, choosing hospitals, paying the order. */
@Config(shadows = AgentPayTest.CameraWithPicture.class)
public class AgentPayTest extends AppTestBase {

    /** The host's camera takes a picture made here (a 640x480 JPEG) instead of an empty one. */
    @Implements(Camera.class)
    public static class CameraWithPicture extends ShadowCamera {
        /**
         * Only the jpeg callback is called, with the bytes of an all-black image, so jpeg must not
         * be null; the shutter and raw callbacks are never invoked.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", out);
                jpeg.onPictureTaken(out.toByteArray(), null);
            } catch (IOException e) {
                // The overridden signature declares no checked exception, so an encoding failure
                // is rethrown unchecked and fails the test.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps a view under root (ButterKnife takes the next tap only after the looper has run). */
    private static void click(View root, int id) {
        // The second idle runs whatever the click posted, so the caller sees its effects without
        // waiting itself.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the fragment on top in the activity's container. */
    private static View top(Activity activity) {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        // The last child is the view added most recently; an empty container gives null here.
        return container.getChildAt(container.getChildCount() - 1);
    }

    /**
     * Clicks a list item in the newest AlertDialog, so a dialog must already have been shown by
     * the preceding click.
     */
    private static void pick(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Runs the activity that host started for a result, then hands its result back to host. */
    private <T extends Activity> void runForResult(Activity host, Class<T> type, Consumer<T> use) {
        // The start can come from a posted or background callback, so this waits by peeking
        // without consuming, and only then takes the request.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), request.getComponent().getClassName());
        // The child is built from the very request intent, so it gets the extras the host sent.
        T child = Robolectric.buildActivity(type, request).setup().get();
        use.accept(child);
        // The use callback must lead the child to finish; otherwise waitFor gives up after its 500
        // tries and the test fails.
        waitFor(child::isFinishing);
        // Hands the child's result code and data back to the host, as Android would on return.
        shadowOf(host).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** From the start: the 社保 tab's 缴社保 opens the agent payment screen. */
    private AgentPayActivity openAgentPay() {
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1).performClick();
        // The tab's content is attached only after the tab switch has been processed, so the pay
        // entry is looked up after waiting.
        waitFor(() -> main.findViewById(R.id.ll_pay) != null);
        main.findViewById(R.id.ll_pay).performClick();
        return next(main, AgentPayActivity.class);
    }

    /** Residence type, base, the 季套餐 package and next January as start month, then submit. */
    private void plan(AgentPayActivity pay, String base) {
        EditText baseView = (EditText) pay.findViewById(R.id.et_base_insurence);
        // The hint appears only after the allowed base range has loaded, so the base check that
        // the first test relies on is in place before input.
        waitFor(() -> baseView.getHint() != null && baseView.getHint().toString().equals("3082.0~23118.0"));
        click(pay.getWindow().getDecorView(), R.id.Ll_account_properties);
        pick(0);
        baseView.setText(base);
        click(pay.getWindow().getDecorView(), R.id.Ll_pay_type);
        runForResult(pay, SelectPayTypeActivity.class, select -> {
            ListView list = (ListView) select.findViewById(R.id.lv_select_pay_type);
            // Item position 2 with id 2 is clicked, which is the third row of the list; the select
            // screen then finishes and its result returns to pay.
            list.performItemClick(null, 2, 2);
        });
        click(pay.getWindow().getDecorView(), R.id.Ll_begin_year);
        // Two list dialogs are answered one after the other: index 1 in the first, then index 0 in
        // the one it opens.
        pick(1);
        pick(0);
        // Submit may only show a toast, as with a base below the range, so callers wait for the
        // bill themselves.
        click(pay.getWindow().getDecorView(), R.id.btn_submit_order);
    }

    /** Photographs through ScanActivity and CaptureActivity, which the button's fragment starts. */
    private void takePhoto(Activity host, int button) {
        // The photo buttons live in the top fragment, not in the activity's own layout.
        click(top(host), button);
        // ScanActivity starts CaptureActivity itself, so the inner runForResult finishes capture
        // and returns its result to scan, and the outer one then waits for scan to finish and
        // answers the host.
        runForResult(host, ScanActivity.class, scan -> runForResult(scan, CaptureActivity.class, capture -> {
            // The surface callback is called directly, so the capture screen sets up its preview
            // without waiting on the SurfaceView.
            capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
            // the screen draws the viewfinder, which places the frame the picture is cropped to
            View finder = capture.findViewById(R.id.viewfinder_view);
            finder.draw(new Canvas(Bitmap.createBitmap(finder.getWidth(), finder.getHeight(), Bitmap.Config.ARGB_8888)));
            // next is pressed twice through click, so the looper runs between the presses and the
            // second tap is not dropped.
            click(capture.getWindow().getDecorView(), R.id.next);
            click(capture.getWindow().getDecorView(), R.id.next);
        }));
    }

    /** From the bill: the person's name, id and phone, then both id photos. */
    private void person(AgentPayActivity pay) {
        // The bill's submit adds the person form as a new top fragment, so the fields are looked
        // up only after it is there.
        click(top(pay), R.id.btn_submit_order);
        waitFor(() -> top(pay).findViewById(R.id.et_name) != null);
        ((EditText) top(pay).findViewById(R.id.et_name)).setText("李明");
        ((EditText) top(pay).findViewById(R.id.et_id)).setText("110105198805120034");
        ((EditText) top(pay).findViewById(R.id.et_phone)).setText("13900001111");
    }

    /**
     * Same path as the first test without its failure checks; a base of 5000 lies inside the
     * range, so the bill shows.
     */
    private PayActivity toPayScreen(AgentPayActivity pay) {
        plan(pay, "5000");
        waitFor(() -> top(pay).findViewById(R.id.tv_paymoney) != null);
        person(pay);
        takePhoto(pay, R.id.imgbtn_add_face);
        takePhoto(pay, R.id.imgbtn_add_back);
        click(top(pay), R.id.btn_next_one);
        // The pay screen starts asynchronously after the next tap, so the start is waited for
        // before it is taken.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return next(pay, PayActivity.class);
    }

    @Test
    public void orderFromInsuranceTabReachesPayScreen() {
        // The server is static and shared by all tests, so the user may already have orders; the
        // count is taken first and compared after.
        String userId = signIn("13911190001");
        int before = server.orders(userId).size();
        AgentPayActivity pay = openAgentPay();

        plan(pay, "2000");
        // 2000 is below the minimum of 3082.0, so submitting shows this toast and no bill fragment
        // appears.
        assertEquals("社保缴费基数不能少于3082.0元", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_base_insurence)).setText("5000");
        // The other choices are kept, so only the base is corrected before submitting again.
        click(pay.getWindow().getDecorView(), R.id.btn_submit_order);
        waitFor(() -> top(pay).findViewById(R.id.tv_paymoney) != null);
        // 5000 x (8%+2%+0.2% + 19%+10%+0.8%+0.4%+0.8%) = 2060.00 a month, 3 months; the service fee, 50.00 a month, is the discount
        assertEquals("6180.00元", ((TextView) top(pay).findViewById(R.id.tv_paymoney)).getText().toString());

        person(pay);
        click(top(pay), R.id.btn_next_one);
        // Next without photos stops at this toast, and the form stays on top.
        assertEquals("请先上传身份证照片", ShadowToast.getTextOfLatestToast());
        takePhoto(pay, R.id.imgbtn_add_face);
        takePhoto(pay, R.id.imgbtn_add_back);
        click(top(pay), R.id.btn_next_one);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PayActivity payScreen = next(pay, PayActivity.class);

        // The pay screen writes the amount with a space before 元, unlike the bill's 6180.00元.
        assertTrue(texts(payScreen.findViewById(R.id.container)).contains("6180.00 元"));
        List<Map<String, Object>> orders = server.orders(userId);
        assertEquals(before + 1, orders.size());
        Map<String, Object> order = orders.get(0);
        assertEquals("6180.00", order.get("payAmount"));
        assertEquals(false, order.get("paid"));
        Map<String, Object> info = (Map<String, Object>) order.get("tradeInfo");
        assertEquals("李明", info.get("idName"));
        assertEquals("LOCALCITY", info.get("siType"));
        assertNotNull(info.get("idBackPortrait"));
    }

    @Test
    public void payingEndsUnpaid() {
        String userId = signIn("13911190002");
        PayActivity payScreen = toPayScreen(openAgentPay());
        // The trade number is read before paying so it can be shown to be unchanged afterwards.
        String tradeNo = (String) server.orders(userId).get(0).get("tradeNo");

        click(payScreen.getWindow().getDecorView(), R.id.Rbt_weixin_way);
        click(payScreen.getWindow().getDecorView(), R.id.btn_sure_pay);
        // The payment screen is left alone and finishes by itself; its failure result then reaches
        // the pay screen.
        runForResult(payScreen, PaymentActivity.class, payment -> { });

        assertEquals("fail\n支付渠道 WX 不可用", shadowOf(shownAlert()).getMessage().toString());
        // No complete button means the pay screen did not move on to a success state.
        assertEquals(null, payScreen.findViewById(R.id.btn_complete));
        Map<String, Object> order = server.orders(userId).get(0);
        assertEquals(tradeNo, order.get("tradeNo"));
        assertEquals(false, order.get("paid"));
        assertEquals("UNPAID", order.get("status"));
    }

    @Test
    public void atMostFiveHospitals() {
        signIn("13911190003");
        AgentPayActivity pay = openAgentPay();
        plan(pay, "5000");
        waitFor(() -> top(pay).findViewById(R.id.tv_paymoney) != null);
        person(pay);
        // The second option under Ll_is_pay is chosen; after next the test then expects the
        // hospital row to appear.
        click(top(pay), R.id.Ll_is_pay);
        pick(1);
        takePhoto(pay, R.id.imgbtn_add_face);
        takePhoto(pay, R.id.imgbtn_add_back);
        click(top(pay), R.id.btn_next_one);
        waitFor(() -> top(pay).findViewById(R.id.ll_hospital1) != null);

        click(top(pay), R.id.ll_hospital1);
        runForResult(pay, SelectHospitalActivity.class, select -> {
            waitFor(() -> select.findViewById(R.id.list) != null);
            // The list's first child is the group that holds the hospital rows.
            ViewGroup rows = (ViewGroup) ((ViewGroup) select.findViewById(R.id.list)).getChildAt(0);
            // Six taps on six rows: the sixth is refused with a toast, so five stay selected.
            for (int i = 0; i < 6; i++) {
                rows.getChildAt(i).performClick();
            }
            assertEquals("最多选择5家定点医院", ShadowToast.getTextOfLatestToast());
            assertEquals(5, select.selectedHospitals.size());
            // at five, one can still be taken off and another picked
            rows.getChildAt(0).performClick();
            rows.getChildAt(5).performClick();
            assertEquals(5, select.selectedHospitals.size());
            // Confirms the choice; the select screen finishes and the count is shown on the pay
            // flow.
            select.findViewById(R.id.btn_pay).performClick();
        });
        assertEquals("已选5家医院", ((TextView) top(pay).findViewById(R.id.et_hospital1)).getText().toString());
    }
}
