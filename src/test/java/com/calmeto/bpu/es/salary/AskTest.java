/*
 * Checks the service-staff tab, the third tab of MainActivity: a signed-in user sees a two-entry
 * staff list, and a signed-out user sees a login button there that opens LoginActivity.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TabHost;

import com.calmeto.bpu.es.salary.ui.LoginActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;

import org.junit.Test;

public class AskTest extends AppTestBase {

    @Test
    public void loggedInUserSeesServiceStaff() {
        signIn("13911120004");
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // The list view is only in the hierarchy once the tab's content is attached, so the test
        // waits for the view before it casts it.
        waitFor(() -> main.findViewById(R.id.lv_cs) != null);
        ListView staff = (ListView) main.findViewById(R.id.lv_cs);
        // The entries arrive after the server answers, so the count is awaited before item 0 is
        // read; the test expects exactly two entries for this account.
        waitFor(() -> staff.getAdapter().getCount() == 2);
        assertEquals("xcb_kefu_01", staff.getAdapter().getItem(0));
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        MainActivity main = startApp();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // the drawer has a btn_to_login too: wait for the tab's own
        waitFor(() -> main.findViewById(R.id.realtabcontent).findViewById(R.id.btn_to_login) != null);
        // The lookup is scoped to realtabcontent for the same reason as the wait above, so the
        // click lands on the tab's own button and not the drawer's.
        main.findViewById(R.id.realtabcontent).findViewById(R.id.btn_to_login).performClick();
        next(main, LoginActivity.class);
    }
}
