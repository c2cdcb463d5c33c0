/*
 * Checks messages end to end: the home badge shows two unread messages, and the message list shows
 * three rows. Opening the first row shows its text in an alert and marks it read in the list. A
 * fresh MainActivity then shows a badge of one.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.message.MyMessageActivity;
import com.calmeto.bpu.es.salary.widget.BadgeView;

import org.junit.Test;

public class MessageTest extends AppTestBase {

    @Test
    public void userOpensUnreadMessageAndItIsRead() {
        signIn("13911120003");
        MainActivity main = startApp();
        BadgeView badge = (BadgeView) main.findViewById(R.id.bv_message);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // Two of the three listed messages start unread.
        assertEquals("2", badge.getText().toString());

        main.findViewById(R.id.nav_message).performClick();
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // texts joins a row's visible strings with "|"; the first row starts as unread.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("社保缴费提醒|未读|本月社保将于15日截止缴费，请及时办理。|2016-05-10 08:00:00|", texts(row));

        // Clicking the row opens an alert with the message body.
        row.performClick();
        AlertDialog dialog = shownAlert();
        assertEquals("本月社保将于15日截止缴费，请及时办理。", shadowOf(dialog).getMessage().toString());
        // The read state comes back through a refreshed adapter, so the test waits for the "|已读|"
        // marker in a newly built row.
        waitFor(() -> texts(list.getAdapter().getView(0, null, list)).contains("|已读|"));

        // A second MainActivity reloads the count from the server, which must now be one lower.
        BadgeView after = (BadgeView) startApp().findViewById(R.id.bv_message);
        waitFor(() -> after.getVisibility() == View.VISIBLE);
        assertEquals("1", after.getText().toString());
    }
}
