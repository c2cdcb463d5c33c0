/*
 * Queries the housing provident fund from the main screen's house entry against the backend
 * replacement. The first test fills id, password and agreement, then advances the main looper's
 * clock two seconds per round so the polling can finish. It checks the withdrawal, that balance
 * equals paid minus withdrawal, a detail row and the company details. The second test leaves and
 * returns right after tapping query and checks that no wait dialog stays on screen.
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

import com.calmeto.bpu.es.salary.ui.HouseFundQueryAcitvity;
import com.calmeto.bpu.es.salary.ui.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Query the housing provident fund, wait through the polling, see totals and company details. */
public class HouseFundQueryTest extends AppTestBase {

    @Test
    public void queryShowsTotalsAndCompanyDetails() {
        // Its own mobile number, so this user is separate from other tests' users.
        signIn("13911140001");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_house));
        HouseFundQueryAcitvity query = next(main, HouseFundQueryAcitvity.class);
        // The form is laid out asynchronously; the query button marks it ready.
        waitFor(() -> query.findViewById(R.id.btn_query) != null);

        ((EditText) query.findViewById(R.id.input_num)).setText("110105198805120034");
        ((EditText) query.findViewById(R.id.input_password)).setText("123456");
        ((CheckBox) query.findViewById(R.id.cb_agree)).setChecked(true);
        tap(query.findViewById(R.id.btn_query));
        // The detail list exists once the result layout replaces the form, possibly before any
        // data.
        waitFor(() -> query.findViewById(R.id.lv_phfs) != null);

        ListView details = (ListView) query.findViewById(R.id.lv_phfs);
        waitFor(() -> {
            // Each round moves the simulated clock 2 s so delayed polling posts run; waitFor's
            // real sleeps let background calls reach the server.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return details.getAdapter() != null && details.getAdapter().getCount() > 0;
        });
        assertEquals(View.GONE, query.findViewById(R.id.ll_progress).getVisibility());
        // deposits 2021-01.. at 24 % of the base, one withdrawal of 20000
        assertEquals("20000.00", ((TextView) query.findViewById(R.id.tv_tiqu)).getText().toString());
        String balance = ((TextView) query.findViewById(R.id.tv_yue)).getText().toString();
        String paid = ((TextView) query.findViewById(R.id.tv_pay)).getText().toString();
        // BigDecimal equality includes scale: subtracting the scale-0 20000 keeps paid's decimals,
        // so both texts must carry the same number of decimals.
        assertEquals(new java.math.BigDecimal(paid).subtract(new java.math.BigDecimal("20000")),
                new java.math.BigDecimal(balance));
        View first = details.getAdapter().getView(0, null, details);
        // 2880.00 is 24% of a 12000 base; the row ends with the current balance.
        assertTrue(texts(first), texts(first).contains("汇缴|2880.00|" + balance));
        assertTrue(texts(query.getWindow().getDecorView()).contains("单位名称：北京薪酬宝科技有限公司"));

        // The detail panel adds the managing centre's line.
        tap(query.findViewById(R.id.fl_detail));
        assertTrue(texts(query.getWindow().getDecorView()).contains("缴存管理中心：北京住房公积金管理中心"));
    }

    /** A query cut short by leaving the screen leaves no wait dialog behind. */
    @Test
    public void pausedQueryLeavesNoWaitDialog() {
        signIn("13911140002");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_house));
        ActivityController<HouseFundQueryAcitvity> screen = nextScreen(main, HouseFundQueryAcitvity.class);
        HouseFundQueryAcitvity query = screen.get();
        waitFor(() -> query.findViewById(R.id.btn_query) != null);
        ((EditText) query.findViewById(R.id.input_num)).setText("110105198805120034");
        ((EditText) query.findViewById(R.id.input_password)).setText("123456");
        ((CheckBox) query.findViewById(R.id.cb_agree)).setChecked(true);
        // Pause and resume come before the answer can arrive; the latest dialog, the wait dialog,
        // must then be closed.
        tapThenLeaveAndReturn(screen, R.id.btn_query);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
