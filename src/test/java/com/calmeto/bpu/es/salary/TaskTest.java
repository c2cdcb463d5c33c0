/*
 * Robolectric tests of the task list and of fixing a task. A task row opens either the multi-step
 * SosecActivity or TaskInfoActivity. The first test fills the steps, feeds photos back as camera
 * or gallery results with givePhoto, then checks the list, the badge and the service order the
 * server recorded. The second checks that a ten-digit phone is refused with a toast and leaves the
 * task unchanged. tab reads a page's list without switching the pager, and row finds a row by its
 * title text.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.calmeto.bpu.es.salary.adapter.TabFragmentAdapter;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.SosecActivity;
import com.calmeto.bpu.es.salary.ui.message.MyTaskActivity;
import com.calmeto.bpu.es.salary.ui.message.TaskInfoActivity;
import com.calmeto.bpu.es.salary.widget.BadgeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class TaskTest extends AppTestBase {

    /** The task list on tab {@code tab} (全部 / 待处理 / 已处理) once it has {@code count} rows. */
    private static ListView tab(MyTaskActivity tasks, int tab, int count) {
        // Unlike the OrdersTest helper, this does not move the pager, so the page's fragment must
        // already have a view.
        ViewPager pager = (ViewPager) tasks.findViewById(R.id.pager);
        ListView list = (ListView) ((TabFragmentAdapter) pager.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.lv_message);
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    private static View row(ListView list, String title) {
        // The first row whose texts contain the title wins; with none, the failure message lists
        // the texts of all rows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(title)) {
                return row;
            }
        }
        throw new AssertionError("no task " + title + " in " + texts(list));
    }

    /** Plays the camera or gallery: hands a photo back to the request the screen made last. */
    private static void givePhoto(Activity host, boolean scanned) throws Exception {
        // Takes the next request started for result, so each call must follow the click that made
        // that request; calls in the wrong order answer the wrong request.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        File jpg = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            // A 40x30 JPEG at quality 90, written to a temp file, serves as the photo.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The scanner path returns the Uri in the scannedResult extra, and the other path returns
        // it as the intent's data.
        Intent result = scanned ? new Intent().putExtra("scannedResult", Uri.fromFile(jpg)) : new Intent().setData(Uri.fromFile(jpg));
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, result);
        waitFor(() -> true);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void userFixesTaskAndSeesItFinished() throws Exception {
        String userId = signIn("13911120001");
        MainActivity main = startApp();
        BadgeView badge = (BadgeView) main.findViewById(R.id.bv_task);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // The user starts with two open tasks.
        assertEquals("2", badge.getText().toString());

        main.findViewById(R.id.nav_task).performClick();
        MyTaskActivity tasks = next(main, MyTaskActivity.class);
        // 3 tasks in all: 2 pending on tab 1 plus 1 finished on tab 2.
        tab(tasks, 0, 3);
        tab(tasks, 2, 1);
        row(tab(tasks, 1, 2), "请补充新参保资料").performClick();

        SosecActivity sosec = next(tasks, SosecActivity.class);
        waitFor(() -> sosec.findViewById(R.id.btn_next_one) != null);
        EditText phone = (EditText) sosec.findViewById(R.id.et_phone);
        // The form is pre-filled with the task's current phone, which is then changed.
        assertEquals("13900001111", phone.getText().toString());
        phone.setText("13900002222");
        sosec.findViewById(R.id.btn_next_one).performClick();
        waitFor(() -> sosec.findViewById(R.id.btn_next_two) != null);

        // each tap is a user's tap: ButterKnife lets one click through per main-loop turn
        sosec.findViewById(R.id.imgbtn_add_face).performClick();
        givePhoto(sosec, true);
        sosec.findViewById(R.id.imgbtn_add_back).performClick();
        givePhoto(sosec, true);
        sosec.findViewById(R.id.btn_pic_upload).performClick();
        // The third photo comes back as intent data, unlike the two scanned ID sides.
        givePhoto(sosec, false);
        sosec.findViewById(R.id.btn_next_two).performClick();
        // Submitting step two finishes the screen.
        waitFor(sosec::isFinishing);

        main.findViewById(R.id.nav_task).performClick();
        MyTaskActivity reopened = next(main, MyTaskActivity.class);
        // The fixed task now sits on the finished tab, which holds two rows.
        assertTrue(texts(row(tab(reopened, 2, 2), "请补充新参保资料")).contains("已处理"));
        MainActivity again = startApp();
        BadgeView after = (BadgeView) again.findViewById(R.id.bv_task);
        waitFor(() -> after.getVisibility() == View.VISIBLE);
        // One open task is left: the 2 from before, minus the fixed one.
        assertEquals("1", after.getText().toString());
        Map<String, Object> person = (Map<String, Object>) server.serviceOrders(userId).stream()
                .filter(o -> "SOS_NEW".equals(o.get("serviceType"))).findFirst().get().get("personDetail");
        // The server stored the new phone and a path under /files/ for the ID front photo.
        assertEquals("13900002222", person.get("mobile"));
        assertTrue(String.valueOf(person.get("idFrontPhoto")).contains("/files/"));
    }

    @Test
    public void fixFormRefusesPhoneNotElevenDigits() {
        String userId = signIn("13911120002");
        MainActivity main = startApp();
        main.findViewById(R.id.nav_task).performClick();
        MyTaskActivity tasks = next(main, MyTaskActivity.class);
        row(tab(tasks, 1, 2), "参保资料有误，请修改").performClick();

        TaskInfoActivity info = next(tasks, TaskInfoActivity.class);
        EditText phone = (EditText) info.findViewById(R.id.et_phone);
        waitFor(() -> "13900001111".equals(phone.getText().toString()));
        // Ten digits, one short of eleven.
        phone.setText("1390000111");
        info.findViewById(R.id.btn_next_one).performClick();

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        // The server's second task stays PROCESSING after the refusal.
        assertEquals("PROCESSING", server.tasks(userId).get(1).get("status"));
    }
}
