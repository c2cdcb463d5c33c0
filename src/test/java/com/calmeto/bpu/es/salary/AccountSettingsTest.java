/*
 * End-to-end tests of the security and account screens against the test server. They cover
 * changing the login password; setting, changing and recovering the six-digit trade password;
 * switching the dynamic password on and off; real-name checking; binding an e-mail; and the
 * account centre summary. Each test signs in with its own mobile number, so state stored on the
 * server by one test does not leak into another. Assertions check both what the screens show and
 * what the server stored for the user.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.authentication.AuthenticatorActivity;
import com.calmeto.bpu.es.salary.ui.AccountInfoActivity;
import com.calmeto.bpu.es.salary.ui.AccountSettingsActivity;
import com.calmeto.bpu.es.salary.ui.AuthActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.SafeSettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Login password, trade password, dynamic password, real name, bind email, account centre. */
public class AccountSettingsTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        // Waits until the field exists, since the view may not be on screen yet after the previous
        // step.
        waitFor(() -> a.findViewById(id) != null);
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view with this id that is on screen (and lets ButterKnife's debounce pass). */
    private static void click(Activity a, int id) {
        waitFor(() -> shown(a.getWindow().getDecorView(), id) != null);
        shown(a.getWindow().getDecorView(), id).performClick();
        waitFor(() -> true);
    }

    /**
     * Depth-first search that skips every hidden subtree and returns the first match in child
     * order. Unlike findViewById, it ignores views with the same id that sit on screens no longer
     * visible.
     */
    private static View shown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        // The condition checks for ViewGroup on each pass, so a plain view ends the loop without
        // searching any children.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps row {@code row} of the settings list on screen. */
    private static void tapRow(Activity a, int row) {
        // Waits until the list has laid out more than row children. getChildAt counts laid-out
        // rows, so row is a position on screen, not an adapter position.
        waitFor(() -> a.findViewById(R.id.lv_settings) != null
                && ((ListView) a.findViewById(R.id.lv_settings)).getChildCount() > row);
        ((ListView) a.findViewById(R.id.lv_settings)).getChildAt(row).performClick();
        waitFor(() -> true);
    }

    private static String status(Activity a, int row) {
        ListView lv = (ListView) a.findViewById(R.id.lv_settings);
        // Reads the status text in that row, such as 未开启 or 未绑定.
        return ((TextView) lv.getChildAt(row).findViewById(R.id.tv_current_status)).getText().toString();
    }

    /** Types six digits into the trade password box and presses 下一步. */
    private static void payPwd(Activity a, String pwd) {
        // Waits for the box, then types all six digits into its first child, which is the edit
        // text.
        waitFor(() -> a.findViewById(R.id.pswView) != null);
        ((EditText) ((ViewGroup) a.findViewById(R.id.pswView)).getChildAt(0)).setText(pwd);
        click(a, R.id.btn_next);
    }

    /**
     * Starts the app, taps a drawer item and returns the activity that the tap started.
     */
    private <T extends Activity> T fromDrawer(int item, Class<T> type) {
        MainActivity main = startApp();
        main.findViewById(item).performClick();
        return next(main, type);
    }

    private static boolean canLogIn(String mobile, String password) throws Exception {
        // Posts the login form straight to the server, bypassing the app. Values are not
        // URL-encoded, so they must be plain letters and digits.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "es-user/s/login.json").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("logonId=" + mobile + "&passwd=" + password).getBytes(StandardCharsets.UTF_8));
        // Success is judged by the reply containing the quoted word success.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"success\"");
    }

    @Test
    public void changeLoginPassword() throws Exception {
        signIn("13800138011");
        SafeSettingsActivity safe = fromDrawer(R.id.nav_safe, SafeSettingsActivity.class);
        tapRow(safe, 0);

        // A wrong old password is tried first and must be rejected before the right one is
        // accepted.
        type(safe, R.id.input_old, "abc999999");
        type(safe, R.id.input_password, "xyz987654");
        click(safe, R.id.btn_next);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(safe, R.id.input_old, "abc123456");
        type(safe, R.id.input_password, "xyz987654");
        click(safe, R.id.btn_next);
        waitFor(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));

        // The new password must now work for a fresh login on the server.
        assertTrue(canLogIn("13800138011", "xyz987654"));
    }

    @Test
    public void setChangeAndRecoverTradePassword() {
        String userId = signIn("13800138012");
        SafeSettingsActivity safe = fromDrawer(R.id.nav_safe, SafeSettingsActivity.class);
        tapRow(safe, 1);
        // First setting: the mismatched confirmation is refused, then a second confirmation with
        // the same six digits sets the password on the server.
        payPwd(safe, "123456");
        payPwd(safe, "123457");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        payPwd(safe, "123456");
        waitFor(() -> Boolean.TRUE.equals(server.user(userId).get("hasTradePwd")));

        tapRow(safe, 1);
        // Changing asks for the current password, then the new one and its confirmation; the
        // activity finishes once the change is done.
        payPwd(safe, "123456");
        payPwd(safe, "654321");
        payPwd(safe, "654321");
        waitFor(safe::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        SafeSettingsActivity again = fromDrawer(R.id.nav_safe, SafeSettingsActivity.class);
        tapRow(again, 1);
        // The title bar's right button starts recovery by SMS, with the mobile number already
        // filled in.
        click(again, R.id.title_bar_right);
        waitFor(() -> again.findViewById(R.id.btn_val) != null);
        assertEquals("13800138012", ((EditText) again.findViewById(R.id.input_new_loginid)).getText().toString());
        click(again, R.id.btn_val);
        waitFor(() -> server.smsCode("13800138012") != null);
        type(again, R.id.input_new_validate, server.smsCode("13800138012"));
        click(again, R.id.btn_next);
        payPwd(again, "111111");
        payPwd(again, "111111");
        // Recovery is done once the password box is gone and the settings list is back.
        waitFor(() -> again.findViewById(R.id.pswView) == null && again.findViewById(R.id.lv_settings) != null);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens 动态口令 from the settings row, runs {@code action} there, then goes back with its result. */
    private void onAuthenticator(SafeSettingsActivity safe, java.util.function.Consumer<AuthenticatorActivity> action) {
        tapRow(safe, 2);
        // Peeks at the request rather than taking it, so next can still pick up the same start;
        // the intent is kept to deliver the result back.
        Intent request = shadowOf(safe).peekNextStartedActivityForResult().intent;
        AuthenticatorActivity auth = next(safe, AuthenticatorActivity.class);
        action.accept(auth);
        auth.onBackPressed();
        shadowOf(safe).receiveResult(request, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // Runs the queued main-thread work so the settings screen has applied the result before
        // the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dynamicPasswordOnAndOff() {
        signIn("13800138013");
        SafeSettingsActivity safe = fromDrawer(R.id.nav_safe, SafeSettingsActivity.class);
        waitFor(() -> "NOTOPEN".equals(AppContext.getInstance().getConfigValue("status")));
        assertEquals("未开启", status(safe, 2));

        // back without acting hands the state back
        onAuthenticator(safe, auth -> assertEquals("未开启", text(auth, R.id.tv_auth_status)));
        assertEquals("未开启", status(safe, 2));

        // on: the code computed from the server's secret binds it, and the code stays on screen
        onAuthenticator(safe, auth -> {
            click(auth, R.id.btn_auth_switch);
            waitFor(() -> "已开启".equals(text(auth, R.id.tv_auth_status)));
            assertTrue(text(auth, R.id.tv_auth_code).matches("\\d{6}"));
        });
        assertEquals("已开启", status(safe, 2));

        // off with the current code; a wrong one is refused with the server's message
        onAuthenticator(safe, auth -> {
            String secret = AppContext.getInstance().getConfigValue("secret");
            // A different stored secret makes the app compute a code the server rejects. Restoring
            // the real secret lets the next switch turn the feature off.
            AppContext.getInstance().putConfigValue("secret", "AAAAAAAAAAAAAAAA");
            click(auth, R.id.btn_auth_switch);
            waitFor(() -> "动态口令错误".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("已开启", text(auth, R.id.tv_auth_status));
            AppContext.getInstance().putConfigValue("secret", secret);
            click(auth, R.id.btn_auth_switch);
            waitFor(() -> "未开启".equals(text(auth, R.id.tv_auth_status)));
        });
        assertEquals("未开启", status(safe, 2));
        // Switching off also resets the stored status.
        assertEquals("NOTOPEN", AppContext.getInstance().getConfigValue("status"));
    }

    @Test
    public void realNameCheckFromAccountCentre() {
        String userId = signIn("13800138014");
        AccountInfoActivity info = fromDrawer(R.id.nav_settings, AccountInfoActivity.class);
        Button status = (Button) info.findViewById(R.id.btn_user_status);
        waitFor(() -> "未认证".contentEquals(status.getText()));
        status.performClick();
        // Keeps the start intent so the result of AuthActivity can be fed back to the account
        // centre.
        Intent request = shadowOf(info).peekNextStartedActivity();
        AuthActivity auth = next(info, AuthActivity.class);

        type(auth, R.id.input_name, "张三");
        // This number passes StringUtils.checkIdNumber: its weighted sum is 167, and 167 % 11 = 2
        // selects X.
        type(auth, R.id.input_id_num, "11010519491231002X");
        click(auth, R.id.btn_next);
        waitFor(auth::isFinishing);
        // The result is delivered by hand because the test environment does not return activity
        // results on its own.
        shadowOf(info).receiveResult(request, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());

        waitFor(() -> "已认证".contentEquals(status.getText()));
        assertEquals(true, server.user(userId).get("isAuthed"));
    }

    @Test
    public void bindEmail() {
        String userId = signIn("13800138015");
        MainActivity main = startApp();
        // The avatar image opens the account settings, whose list has three rows with e-mail as
        // the third.
        main.findViewById(R.id.imageView).performClick();
        AccountSettingsActivity settings = next(main, AccountSettingsActivity.class);
        waitFor(() -> ((ListView) settings.findViewById(R.id.lv_settings)).getChildCount() == 3);
        assertEquals("未绑定", status(settings, 2));
        tapRow(settings, 2);

        type(settings, R.id.input_new_loginid, "acct15@example.com");
        click(settings, R.id.btn_val);
        // The code sent to the address is read back from the test server in the same way as an SMS
        // code.
        waitFor(() -> server.smsCode("acct15@example.com") != null);
        type(settings, R.id.input_new_validate, server.smsCode("acct15@example.com"));
        click(settings, R.id.btn_next);

        // The e-mail is bound once the screen shows the logout button again and the list includes
        // the new address.
        waitFor(() -> settings.findViewById(R.id.btn_logout) != null
                && texts(settings.findViewById(R.id.lv_settings)).contains("acct15@example.com"));
        assertEquals("acct15@example.com", server.user(userId).get("email"));
    }

    @Test
    public void accountCentreShowsUserAndCounts() {
        String userId = signIn("13800138016");
        AccountInfoActivity info = fromDrawer(R.id.nav_settings, AccountInfoActivity.class);

        // The task row's label gains a note when there are new tasks, so waiting for that label
        // waits for the counts to arrive.
        waitFor(() -> texts(info.findViewById(R.id.lv_settings)).contains("我的待办（有新待办）"));
        assertEquals("账号：" + userId, ((TextView) info.findViewById(R.id.tv_account)).getText().toString());
        // The logged-in block is visible, and the user is shown as not yet verified.
        assertEquals(View.VISIBLE, info.findViewById(R.id.Ll_is_login).getVisibility());
        assertEquals("未认证", ((TextView) info.findViewById(R.id.btn_user_status)).getText().toString());
    }
}
