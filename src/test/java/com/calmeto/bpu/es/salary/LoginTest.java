/*
 * Exercises the account flows against the test server: log in from the drawer, a wrong password,
 * registration, a wrong SMS code, password recovery and log out. type and click act on views by
 * id. click waits for the view to exist and lets a looper pass after the click, so screens that
 * swap their forms are reached before the next step. openLogin opens LoginActivity from one of the
 * drawer buttons, and login fills and submits the login form. Success is read from AppContext and
 * the server's user records.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.calmeto.bpu.es.salary.ui.AccountSettingsActivity;
import com.calmeto.bpu.es.salary.ui.LoginActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Log in, register, recover the login password, log out; wrong password / wrong SMS code refused. */
public class LoginTest extends AppTestBase {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view once it is on screen (and lets ButterKnife's debounce pass). */
    private static void click(Activity a, int id) {
        waitFor(() -> a.findViewById(id) != null);
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * The same LoginActivity serves login and registration; the button passed in decides which
     * form it shows first.
     */
    private LoginActivity openLogin(int drawerButton) {
        MainActivity main = startApp();
        main.findViewById(drawerButton).performClick();
        return next(main, LoginActivity.class);
    }

    /**
     * The login button's presence marks the login form being shown, so the fields are typed only
     * after that.
     */
    private static void login(LoginActivity login, String account, String password) {
        waitFor(() -> login.findViewById(R.id.btn_login) != null);
        type(login, R.id.input_loginid, account);
        type(login, R.id.input_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void logInFromDrawer() {
        server.createUser("13800138001", "abc123456", "PERSON");
        LoginActivity login = openLogin(R.id.btn_to_login);

        login(login, "13800138001", "abc123456");
        // A successful login finishes LoginActivity; the test waits for that before it reads the
        // login state.
        waitFor(login::isFinishing);

        assertTrue(AppContext.getInstance().isLoggedIn());
        // The activity started after login is MainActivity, which must show the logged-in panel
        // with the account number.
        MainActivity main = next(login, MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
        assertTrue(texts(main.findViewById(R.id.ll_login)).contains("13800138001"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        server.createUser("13800138002", "abc123456", "PERSON");
        LoginActivity login = openLogin(R.id.btn_to_login);

        login(login, "13800138002", "abc1234567");
        // A refused login leaves LoginActivity open and the app logged out.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(login.isFinishing());
        assertFalse(AppContext.getInstance().isLoggedIn());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity act = openLogin(R.id.btn_to_register);
        waitFor(() -> act.findViewById(R.id.btn_val) != null);
        type(act, R.id.input_new_loginid, "13800138003");
        click(act, R.id.btn_val);
        // The code is read from the test server once the request has reached it.
        waitFor(() -> server.smsCode("13800138003") != null);
        type(act, R.id.input_new_validate, server.smsCode("13800138003"));
        // The first signup click has no password yet, so the invalid-password message is expected.
        click(act, R.id.link_new_signup);
        assertEquals(act.getString(R.string.error_invalid_password), ShadowToast.getTextOfLatestToast());
        type(act, R.id.input_new_password, "pass1234");
        RadioGroup type = (RadioGroup) act.findViewById(R.id.rg_account_type);
        // Child index 1 of the account-type group is the type that the server later stores as
        // CORP.
        type.check(type.getChildAt(1).getId());
        // With a password set, the next refusal is the unticked service agreement.
        click(act, R.id.link_new_signup);
        assertEquals("请勾选服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) act.findViewById(R.id.cb_agree)).setChecked(true);
        click(act, R.id.link_new_signup);

        // After registration the same activity shows the login form with the new number filled in.
        waitFor(() -> act.findViewById(R.id.btn_login) != null);
        String userId = server.userId("13800138003");
        assertEquals("CORP", server.user(userId).get("userType"));
        assertEquals("13800138003", ((EditText) act.findViewById(R.id.input_loginid)).getText().toString());
        login(act, "13800138003", "pass1234");
        waitFor(act::isFinishing);
        assertEquals(userId, AppContext.getInstance().getLoginUserId());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity act = openLogin(R.id.btn_to_register);
        waitFor(() -> act.findViewById(R.id.btn_val) != null);
        type(act, R.id.input_new_loginid, "13800138004");
        click(act, R.id.btn_val);
        waitFor(() -> server.smsCode("13800138004") != null);
        // The typed code is chosen to differ from the real one: if the real code is 000000 the
        // test uses 111111, otherwise 000000.
        String wrong = server.smsCode("13800138004").equals("000000") ? "111111" : "000000";
        type(act, R.id.input_new_validate, wrong);
        type(act, R.id.input_new_password, "pass1234");
        ((CheckBox) act.findViewById(R.id.cb_agree)).setChecked(true);
        click(act, R.id.link_new_signup);

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the server must have no user for that number.
        assertNull(server.userId("13800138004"));
    }

    @Test
    public void recoverLoginPassword() {
        server.createUser("13800138005", "abc123456", "PERSON");
        LoginActivity act = openLogin(R.id.btn_to_login);
        waitFor(() -> act.findViewById(R.id.link_forget) != null);
        type(act, R.id.input_loginid, "13800138005");
        // The forgot link carries the typed number into the recovery form's account field.
        click(act, R.id.link_forget);

        waitFor(() -> act.findViewById(R.id.btn_val) != null);
        assertEquals("13800138005", ((EditText) act.findViewById(R.id.input_new_loginid)).getText().toString());
        click(act, R.id.btn_val);
        waitFor(() -> server.smsCode("13800138005") != null);
        type(act, R.id.input_new_validate, server.smsCode("13800138005"));
        click(act, R.id.btn_next);
        // The login form also has input_password, so the new-password step is told apart by the
        // login button being absent.
        waitFor(() -> act.findViewById(R.id.input_password) != null && act.findViewById(R.id.btn_login) == null);
        type(act, R.id.input_password, "newpass99");
        click(act, R.id.btn_next);
        waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));

        login(act, "13800138005", "newpass99");
        waitFor(act::isFinishing);
        assertTrue(AppContext.getInstance().isLoggedIn());
    }

    @Test
    public void logOutFromAccountSettings() throws Exception {
        signIn("13800138006");
        // The token is saved before logout so the test can check afterwards that the server
        // refuses it.
        String token = AppContext.getInstance().getUserToken();
        MainActivity main = startApp();
        main.findViewById(R.id.imageView).performClick();
        AccountSettingsActivity settings = next(main, AccountSettingsActivity.class);

        click(settings, R.id.btn_logout);
        waitFor(settings::isFinishing);

        assertFalse(AppContext.getInstance().isLoggedIn());
        MainActivity home = next(settings, MainActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_not_login).getVisibility());
        // A direct request with the old token must get HTTP 401, showing that logout also ended
        // the session on the server.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "es-user/u/home.json").openConnection();
        c.setRequestProperty("X-Access-Token", token);
        assertEquals(401, c.getResponseCode());
    }
}
