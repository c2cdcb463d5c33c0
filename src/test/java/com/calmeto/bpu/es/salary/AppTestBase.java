package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.ui.AppStart;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.util.DesCipher;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import backend.SalaryServer;
import butterknife.internal.DebouncingOnClickListener;

/** Starts the backend replacement once, and drives the app from its start the way Android does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final SalaryServer server = startServer();

    private static SalaryServer startServer() {
        try {
            SalaryServer s = SalaryServer.start(0);
            System.setProperty("salary.api.baseUrl", s.baseUrl());
            // the device trusts the backend's certificate: it serves the uploaded photos over HTTPS
            HttpsURLConnection.setDefaultSSLSocketFactory(SalaryServer.tls().getSocketFactory());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A phone has a device id; the app sends it as X-Mobile-UUID. */
    @Before
    public void setDeviceId() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("865000000000001");
    }

    /** Robolectric keeps the started-activity lists across tests: start each test with them empty. */
    @Before
    public void forgetStartedActivities() {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        while (shadowOf(any).getNextStartedActivity() != null) {
            // dropped
        }
        while (shadowOf(any).getNextStartedActivityForResult() != null) {
            // dropped
        }
    }

    /** ConfigStore keeps the first Application's context in a static: forget it between tests. */
    @After
    public void forgetConfig() throws Exception {
        Field f = ConfigStore.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** ButterKnife lets one click through per main-loop turn; a turn dropped by the previous test leaves it closed. */
    @Before
    public void openButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A user the server knows, cached on the device as after a login (uid and token). */
    protected String signIn(String mobile) {
        String userId = server.userId(mobile);
        if (userId == null) {
            userId = server.createUser(mobile, "abc123456", "PERSON");
        }
        Gson gson = new Gson();
        User user = gson.fromJson(gson.toJson(server.user(userId)), User.class);
        AppContext.getInstance().saveUser(user);
        AppContext.getInstance().putConfigValue("user.token",
                DesCipher.encryptDes("userToken", server.loginToken(userId)));
        return userId;
    }

    /** Runs the main looper until the condition holds (background calls reach the server meanwhile). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** The alert dialog on screen once it is there; wait dialogs (ProgressDialog) don't count. */
    protected static AlertDialog shownAlert() {
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Launches ui.AppStart, lets the splash run, answers the update prompt with 以后再说, and returns the MainActivity it starts. */
    protected MainActivity startApp() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            if (update != null && update.isShowing()) {
                update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            }
            return start.isFinishing();
        });
        return next(start, MainActivity.class);
    }

    /** The activity that {@code from} started last, created the way Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        return nextScreen(from, type).get();
    }

    /** The same, with its controller (to pause and resume it). */
    protected <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps a view and, before the answer can arrive, leaves the screen and comes back. */
    protected static void tapThenLeaveAndReturn(ActivityController<?> screen, int id) {
        screen.get().findViewById(id).performClick();
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view (ButterKnife ignores a second tap until the looper has run). */
    protected static void press(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view that starts an activity for a result, and answers that request (Robolectric keeps one list for all). */
    protected static Intent pressForResult(Activity activity, int id) {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drop the requests of earlier screens
        }
        press(activity, id);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Taps a photo button and answers the ScanActivity it starts with a picture, as ScanActivity does. */
    protected static void photo(Activity host, int id) throws Exception {
        Intent request = pressForResult(host, id);
        assertEquals("com.scanlibrary.ScanActivity", request.getComponent().getClassName());
        File file = File.createTempFile("scan", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("scannedResult", Uri.fromFile(file)));
    }

    /** Opens 补缴 from the main screen's tab {@code tab}. */
    protected <T extends Activity> T openRepay(int tab, Class<T> type) {
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(tab).performClick();
        waitFor(() -> main.findViewById(R.id.ll_repay) != null);
        main.findViewById(R.id.ll_repay).performClick();
        return next(main, type);
    }

    /** The insured person's form after a bill, with both ID photos; the order is stored and the pay screen opens. */
    protected PayActivity identify(Activity flow) throws Exception {
        press(flow, R.id.btn_next);
        waitFor(() -> flow.findViewById(R.id.btn_next_one) != null);
        ((EditText) flow.findViewById(R.id.et_name)).setText("李明");
        ((EditText) flow.findViewById(R.id.et_id)).setText("110105198805120034");
        ((EditText) flow.findViewById(R.id.et_phone)).setText("13900001111");
        photo(flow, R.id.imgbtn_add_face);
        photo(flow, R.id.imgbtn_add_back);
        press(flow, R.id.btn_next_one);
        waitFor(() -> shadowOf(flow).peekNextStartedActivity() != null);
        return next(flow, PayActivity.class);
    }

    /** Visible texts of a view tree, joined with '|'. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
