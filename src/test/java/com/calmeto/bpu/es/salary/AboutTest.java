/*
 * Drives the About screen, opened from the main drawer, against the test server. The tests cover
 * the item list and stored feedback, the phone item, the version check with its update download,
 * and the web page opened from the main screen. signIn, startApp, next, waitFor, texts and server
 * are inherited from AppTestBase.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.calmeto.bpu.es.salary.ui.ADActivity;
import com.calmeto.bpu.es.salary.ui.AboutActivity;
import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.util.FileCacheUtils;
import com.calmeto.bpu.es.salary.widget.ProgressWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** About, feedback, the version check and update download, web pages. */
public class AboutTest extends AppTestBase {

    /**
     * Opens About from the drawer item and returns the activity that the click started.
     */
    private AboutActivity openAbout(MainActivity main) {
        main.findViewById(R.id.nav_about).performClick();
        return next(main, AboutActivity.class);
    }

    private static void clickItem(AboutActivity about, int position) {
        ListView items = (ListView) about.findViewById(R.id.lv_about);
        // Builds the row straight from the adapter and clicks it, so the tap does not depend on
        // the list having laid out its children yet.
        items.getAdapter().getView(position, null, items).performClick();
        waitFor(() -> true);
    }

    @Test
    public void aboutListsItsItemsAndFeedbackIsStored() {
        String userId = signIn("13911190201");
        AboutActivity about = openAbout(startApp());
        ListView items = (ListView) about.findViewById(R.id.lv_about);
        // Five rows. The positions used below are 2 for feedback, 3 for the version check and 4
        // for the phone number.
        assertEquals(5, items.getAdapter().getCount());

        clickItem(about, 2);
        ((EditText) about.findViewById(R.id.et_feedback)).setText("希望增加公积金贷款计算器");
        about.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reads the newest stored feedback, which is the one this submit added.
        Map<String, Object> stored = server.feedback().get(server.feedback().size() - 1);
        assertEquals("希望增加公积金贷款计算器", stored.get("content"));
        assertEquals(userId, stored.get("userId"));

        // CALL_PHONE is granted at install (targetSdkVersion 22)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickItem(about, 4);
        Intent call = shadowOf(about).getNextStartedActivity();
        // A direct call, not a dial screen, to the service number from resources as a tel: Uri.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + about.getString(R.string.service_phone), call.getDataString());
    }

    @Test
    public void versionItemSaysLatestOrDownloadsTheNewerApk() {
        AboutActivity about = openAbout(startApp());
        server.setVersion("1.0");
        clickItem(about, 3);
        // With 1.0 on the server, the app only reports that it is up to date.
        waitFor(() -> "已经是最新版本，无需更新！".equals(ShadowToast.getTextOfLatestToast()));

        server.setVersion("2.1.0");
        try {
            // Keeps the current dialog so the wait can tell when a new one appears.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            clickItem(about, 3);
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> true);
            Intent start = shadowOf(about).getNextStartedService();
            // Other services may have been started first, so skip ahead to the UpdateService start
            // intent.
            while (!UpdateService.class.getName().equals(start.getComponent().getClassName())) {
                start = shadowOf(about).getNextStartedService();
            }
            // The service is built and started by hand with the captured intent so that its
            // download runs.
            Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);

            Context app = RuntimeEnvironment.getApplication();
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            waitFor(() -> shadowOf(nm).getNotification(0) != null
                    && "下载成功，点击安装".equals(shadowOf(shadowOf(nm).getNotification(0)).getContentText().toString()));
            File apk = FileCacheUtils.getCacheFile(app, app.getString(R.string.apk_name) + ".apk");
            assertEquals(48 * 1024, apk.length());
        } finally {
            // Reset to 2.0.0 even if an assertion fails, so later tests do not see the newer
            // version.
            server.setVersion("2.0.0");
        }
    }

    @Test
    public void webPageOpensInAdActivityWithTheDeviceHeader() {
        MainActivity main = startApp();
        main.findViewById(R.id.btn_test).performClick();
        ADActivity page = next(main, ADActivity.class);

        ProgressWebView web = (ProgressWebView) page.findViewById(R.id.wv_index);
        assertEquals("https://www.salary-service.example/cms/p/calc", shadowOf(web).getLastLoadedUrl());
        // The device UUID header must accompany the page request.
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("X-Mobile-UUID"));
        // The calculate label must appear among the texts on the page.
        assertTrue(texts(page.findViewById(android.R.id.content)).contains(page.getString(R.string.calculate)));
    }
}
