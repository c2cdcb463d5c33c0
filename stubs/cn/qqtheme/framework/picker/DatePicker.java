// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DatePicker (not served here), year-month
// mode only: a year list dialog, then a month list dialog; the listener gets the year and the
// two-digit month ("01".."12").
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Calendar;

public class DatePicker {

    public static final int YEAR_MONTH = 1;

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    private final Activity activity;
    private int startYear;
    private int endYear;
    private int selectedYear;
    private int selectedMonth;
    private OnYearMonthPickListener onYearMonthPickListener;

    /** mode: only YEAR_MONTH is offered. */
    public DatePicker(Activity activity, int mode) {
        // The mode argument is ignored, so every instance runs the year-then-month flow, unlike
        // the library, which also offers full-date and month-day modes.
        this.activity = activity;
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        startYear = selectedYear - 10;
        endYear = selectedYear + 10;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        onYearMonthPickListener = listener;
    }

    public void show() {
        final String[] years = new String[Math.max(0, endYear - startYear + 1)];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(startYear + i);
        }
        PickDialog.show(activity, "请选择年份", years, selectedYear - startYear, new PickDialog.OnPick() {
            @Override
            public void onPick(int yearIndex) {
                showMonths(years[yearIndex]);
            }
        });
    }

    private void showMonths(final String year) {
        final String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = (i < 9 ? "0" : "") + (i + 1);
        }
        PickDialog.show(activity, "请选择月份", months, selectedMonth - 1, new PickDialog.OnPick() {
            @Override
            public void onPick(int monthIndex) {
                if (onYearMonthPickListener != null) {
                    onYearMonthPickListener.onDatePicked(year, months[monthIndex]);
                }
            }
        });
    }
}
