/*
 * Queries social insurance with the bureau account from the main screen's insurance entry against
 * the backend replacement. openForm signs in and waits for the form; fill enters id, password and
 * agreement and taps query. One test advances the clock through the PROCESSING answers and checks
 * the progress, the year's month rows, the summary and the person's details. Others cover leaving
 * mid-query, a wrong password and the form's own refusals.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.ui.InsurenceQueryAcitvity;
import com.calmeto.bpu.es.salary.ui.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.YearMonth;

/** Query social insurance with the bureau account, wait through the polling, see summary and months. */
public class InsurenceQueryTest extends AppTestBase {

    /**
     * Signs in with the given mobile, starts the app, taps the insurance entry and returns the
     * form once its button exists.
     */
    private InsurenceQueryAcitvity openForm(String mobile) {
        signIn(mobile);
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_insurence));
        InsurenceQueryAcitvity query = next(main, InsurenceQueryAcitvity.class);
        waitFor(() -> query.findViewById(R.id.btn_query) != null);
        return query;
    }

    /**
     * Fills the form and taps query; tap idles the looper once, so a validation toast is already
     * set when this returns.
     */
    private static void fill(InsurenceQueryAcitvity query, String id, String password, boolean agree) {
        ((EditText) query.findViewById(R.id.input_id_num)).setText(id);
        ((EditText) query.findViewById(R.id.input_password)).setText(password);
        ((CheckBox) query.findViewById(R.id.cb_agree)).setChecked(agree);
        tap(query.findViewById(R.id.btn_query));
    }

    @Test
    public void queryPollsUntilFinishedAndShowsTheYear() {
        InsurenceQueryAcitvity query = openForm("13911130001");
        fill(query, "110105198805120034", "123456", true);
        waitFor(() -> query.findViewById(R.id.lv_insurence_result_table) != null);

        // the server answers PROCESSING first; the screen polls every 2 s until FINISHED
        ListView table = (ListView) query.findViewById(R.id.lv_insurence_result_table);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Assumes the adapter is set once the table exists; rows arrive only after FINISHED.
            return table.getAdapter().getCount() > 0;
        });
        assertEquals(View.GONE, query.findViewById(R.id.ll_progress).getVisibility());
        // Progress reads 100% once finished, while its bar is hidden.
        assertEquals("100%", ((TextView) query.findViewById(R.id.tv_progress)).getText().toString());
        String year = ((android.widget.Spinner) query.findViewById(R.id.sp_year)).getSelectedItem().toString();
        // In the current year only months before this one are listed, so in May that is 4 rows;
        // any other year has 12.
        int months = year.equals("" + YearMonth.now().getYear()) ? YearMonth.now().getMonthValue() - 1 : 12;
        assertEquals(months, table.getAdapter().getCount());
        String shown = texts(query.getWindow().getDecorView());
        assertTrue(shown, shown.contains("姓名：李明|身份证号：110105198805120034|单位名称：北京薪酬宝科技有限公司"));
        // A 12000 base: 2280.00 unit share is 19%, 960.00 personal is 8%, 3240.00 their sum.
        assertTrue(shown, shown.contains("1月|险种|基数|单位|个人|合计|养老|12000.00|2280.00|960.00|3240.00"));

        // the person's details
        tap(query.findViewById(R.id.fl_detail));
        assertTrue(texts(query.getWindow().getDecorView()).contains("出生日期：1988-05-12"));
    }

    /** A query cut short by leaving the screen frees the form; asked again, the answer shows without a wait. */
    @Test
    public void pausedQueryFreesTheFormAndTheAnswerShowsAtOnce() {
        signIn("13911130004");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_insurence));
        ActivityController<InsurenceQueryAcitvity> screen = nextScreen(main, InsurenceQueryAcitvity.class);
        InsurenceQueryAcitvity query = screen.get();
        waitFor(() -> query.findViewById(R.id.btn_query) != null);
        ((EditText) query.findViewById(R.id.input_id_num)).setText("110105198805120034");
        ((EditText) query.findViewById(R.id.input_password)).setText("123456");
        ((CheckBox) query.findViewById(R.id.cb_agree)).setChecked(true);
        // Leaving and returning before the answer must close the wait dialog and re-enable the
        // inputs.
        tapThenLeaveAndReturn(screen, R.id.btn_query);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(query.findViewById(R.id.input_id_num).isEnabled());

        long start = System.nanoTime();
        fill(query, "110105198805120034", "123456", true);
        waitFor(() -> query.findViewById(R.id.lv_insurence_result_table) != null);
        // System.nanoTime counts real time, not the looper's simulated clock; the repeated query
        // must show its table within 3 s.
        assertTrue(System.nanoTime() - start < 3_000_000_000L);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        InsurenceQueryAcitvity query = openForm("13911130002");
        fill(query, "110105198805120034", "654321", true);
        waitFor(() -> "账号或密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // The server's message is shown as a toast and the result table never appears.
        assertEquals(null, query.findViewById(R.id.lv_insurence_result_table));
    }

    @Test
    public void formRefusesUntickedAgreementAndEmptyId() {
        InsurenceQueryAcitvity query = openForm("13911130003");
        fill(query, "110105198805120034", "123456", false);
        // Even with a valid id, an unticked agreement is refused first.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        fill(query, "", "123456", true);
        // An empty id is refused by the form, with no server call needed for the toast.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, query.findViewById(R.id.lv_insurence_result_table));
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only after that). */
    private static void tap(View view) {
        view.performClick();
        // Runs posted work so ButterKnife lets the next click through.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
