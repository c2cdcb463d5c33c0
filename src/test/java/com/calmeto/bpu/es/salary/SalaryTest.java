/*
 * Robolectric tests for the salary screen, opened from the fifth main tab: a signed-in user's year
 * of pay shown as a twelve-point line chart and a list of payslips. Selecting a chart point
 * switches the list to that month and updates the year-month label, which the tests read as their
 * signal; the year picker, an alert list, swaps the whole year. tap runs the main looper after
 * each click, and openSalary relies on it for its two clicks in a row.
 */
package com.calmeto.bpu.es.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.calmeto.bpu.es.salary.ui.MainActivity;
import com.calmeto.bpu.es.salary.ui.salary.SalaryActivity;
import com.calmeto.bpu.es.salary.ui.salary.SalaryBankInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.YearMonth;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.view.LineChartView;

/** The year's pay list with its chart, one month's payslip, the bank card it was paid to. */
public class SalaryTest extends AppTestBase {

    private SalaryActivity openSalary() {
        MainActivity main = startApp();
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        // Child 4 is the fifth of the five tabs StartTest expects.
        tap(tabs.getTabWidget().getChildAt(4));
        tap(main.findViewById(R.id.ll_salary));
        return next(main, SalaryActivity.class);
    }

    @Test
    public void chartMonthPayslipAndBankCard() {
        signIn("13911120001");
        SalaryActivity salary = openSalary();
        LineChartView chart = (LineChartView) salary.findViewById(R.id.chart);
        ListView list = (ListView) salary.findViewById(R.id.lv_salary);
        android.widget.TextView year = (android.widget.TextView) salary.findViewById(R.id.tv_year);
        YearMonth now = YearMonth.now();
        // The label starts at December of the current year, written year-12, and the chart and
        // list are read only after it shows.
        waitFor(() -> year.getText().toString().equals(now.getYear() + "-12"));

        // the chart holds this year's twelve monthly totals, paid up to this month
        assertPaidUpTo(chart, now.getMonthValue());

        // tapping a month lists that month's payslips, or none after this month
        for (int month = 12; month >= 1; month--) {
            chart.selectValue(new SelectedValue(0, month - 1, SelectedValue.SelectedValueType.NONE));
            assertEquals(now.getYear() + "-" + month, year.getText().toString());
            assertEquals(month <= now.getMonthValue() ? 1 : 0, list.getAdapter().getCount());
        }
        // The loop counts down and so ends on January, which is why the row read next is the
        // January slip.
        assertEquals(View.VISIBLE, salary.findViewById(R.id.ll_salary).getVisibility());
        View slip = list.getAdapter().getView(0, null, list);
        assertTrue(texts(slip), texts(slip).contains(now.getYear() + "年1月工资"));
        assertTrue(texts(slip), texts(slip).contains("北京薪酬宝科技有限公司"));

        // the bank card of that slip
        tap(slip.findViewById(R.id.ll_bankcard_detail));
        SalaryBankInfoActivity bank = next(salary, SalaryBankInfoActivity.class);
        assertEquals("6222020200112233445",
                ((android.widget.TextView) bank.findViewById(R.id.tv_card)).getText().toString());

        // the previous year, chosen with the picker, is paid in all twelve months; back in this year, its own totals
        pickYear(salary, 1);
        waitFor(() -> year.getText().toString().equals((now.getYear() - 1) + "-12"));
        View december = list.getAdapter().getView(0, null, list);
        assertTrue(texts(december), texts(december).contains((now.getYear() - 1) + "年12月工资"));
        assertPaidUpTo(chart, 12);
        pickYear(salary, 0);
        waitFor(() -> year.getText().toString().equals(now.getYear() + "-12"));
        assertPaidUpTo(chart, now.getMonthValue());
    }

    /**
     * Each of the 12 points is paid exactly when its y is above zero: with lastMonth 5, months 1
     * to 5 must be positive and 6 to 12 must not be.
     */
    private static void assertPaidUpTo(LineChartView chart, int lastMonth) {
        List<PointValue> points = chart.getLineChartData().getLines().get(0).getValues();
        assertEquals(12, points.size());
        for (int month = 1; month <= 12; month++) {
            assertEquals("month " + month, month <= lastMonth, points.get(month - 1).getY() > 0);
        }
    }

    private static void pickYear(SalaryActivity salary, int index) {
        tap(salary.findViewById(R.id.tv_year));
        // clickOnItem picks the year from the latest alert dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void yearWithoutPayslipsShowsEmptyState() {
        // signIn returns the user id, whose payslips are removed on the server before the app
        // starts.
        server.clearPayslips(signIn("13911120002"));
        SalaryActivity salary = openSalary();
        ListView list = (ListView) salary.findViewById(R.id.lv_salary);
        waitFor(() -> salary.findViewById(R.id.ll_no_salary).getVisibility() == View.VISIBLE);

        // With no payslips, the filled-state block is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, salary.findViewById(R.id.ll_salary).getVisibility());
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(texts(salary.findViewById(R.id.ll_no_salary)).contains("暂无工资数据"));
    }

    /** A tap, then the main looper runs (ButterKnife lets the next click through only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
