package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.ui.AppStart;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.util.DesCipher;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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

    /** Launches ui.AppStart, lets the splash run, and returns the MainActivity it starts. */
    protected MainActivity startApp() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return start.isFinishing();
        });
        return next(start, MainActivity.class);
    }

    /** The activity that {@code from} started last, created the way Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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
