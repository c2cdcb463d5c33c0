/*
 * Robolectric tests of app start: the logged-out main screen, the splash screen held by an update
 * question, the logged-in balance and task badge, and logging out a user whose stored token the
 * server has not issued. Each test reads AppContext's login state and config values alongside the
 * screens.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.calmeto.bpu.es.salary.ui.AppStart;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.widget.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;


public class StartTest extends AppTestBase {

    @Test
    public void startsLoggedOutOnMainScreen() {
        MainActivity main = startApp();

        assertFalse(AppContext.getInstance().isLoggedIn());
        assertEquals(5, ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getTabCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_not_login).getVisibility());
    }

    @Test
    public void splashWaitsForTheUpdateAnswer() {
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        AlertDialog update = shownAlert();
        // Two seconds of main-looper time pass with the update question open, and the splash must
        // not have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(start.isFinishing());

        // Answering with the negative button lets the splash finish and start MainActivity.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(start::isFinishing);
        next(start, MainActivity.class);
    }

    @Test
    public void loggedInUserGetsBalanceAndBadges() {
        String userId = signIn("13911110001");
        MainActivity main = startApp();

        // The badge count is every task of the user whose status is not FINISHED.
        long open = server.tasks(userId).stream()
                .filter(t -> !"FINISHED".equals(t.get("status"))).count();
        BadgeView tasks = (BadgeView) main.findViewById(R.id.bv_task);
        waitFor(() -> tasks.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(open), tasks.getText().toString());
        assertEquals(server.ledger(userId).get(0).get("balance"), AppContext.getInstance().getConfigValue("balance"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void userWithUnknownTokenIsLoggedOut() {
        signIn("13911110002");
        // The stored token is replaced with an encrypted one the server has not issued.
        AppContext.getInstance().putConfigValue("user.token",
                com.calmeto.bpu.es.salary.util.DesCipher.encryptDes("userToken", "stale-token"));

        AppContext.getInstance().onCreate();

        // Re-running onCreate keeps the user logged in at first; the wait then requires the logout
        // to follow, and the logout clears user.uid.
        assertTrue(AppContext.getInstance().isLoggedIn());
        waitFor(() -> !AppContext.getInstance().isLoggedIn());
        assertEquals(null, AppContext.getInstance().getConfigValue("user.uid"));
    }
}
