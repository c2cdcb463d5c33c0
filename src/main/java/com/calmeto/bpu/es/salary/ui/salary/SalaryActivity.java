/*
 * Shows a year of salary data as a twelve-point line chart, with a list of the salary entries for
 * one month below it. onStart, both swipe layouts and the year picker all call loadSalary, which
 * stores a new ApiSubscriber in a field and hands it to SalaryService. On onNext the returned
 * month list is kept in skipList, and showSkipList writes each month's total into values[0] and
 * rebuilds the chart through updateChart. The completion and error callbacks stop the spinner and
 * switch between the data layout and the empty layout. A tap on a chart point shows that month's
 * entries in the list. initView depends on salaryAdapter, values and currentMonth, which initData
 * sets.
 */
package com.calmeto.bpu.es.salary.ui.salary;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.SalaryListAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.SalarySkipDTOList;
import com.calmeto.bpu.es.salary.bean.SkipList;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService;
import com.calmeto.bpu.es.salary.util.AppHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import rx.Subscriber;

public class SalaryActivity extends BaseActivity {


    /**
     * Created in initData with an empty list; showSkipList and chart taps replace its contents.
     */
    private SalaryListAdapter salaryAdapter;
    /**
     * The month list from the most recent successful load; it stays null until the first onNext,
     * and chart taps index into it.
     */
    private List<SkipList> skipList;

    /*CharSeries 相关*/
    private LineChartData lineData;
    /**
     * These chart options are fixed here, and updateChart reads them on each rebuild.
     */
    private boolean hasAxes = true;
    private boolean hasAxisLabels = true;
    private boolean hasLabels = true;
    private boolean hasPoints = true;
    private boolean hasLines = true;
    private boolean filled = false;
    private boolean cubic = false;
    private boolean valueSelectionEnabled = true;
    private boolean hasShadow = true;
    private ValueShape pointShape = ValueShape.CIRCLE;
    /*CharSeries 相关*/

    boolean dataLoaded = false;
    boolean refreshPending = false;
    /**
     * updateChart draws seriesCount lines from the rows of values, so this count must not exceed
     * rowCount.
     */
    private int seriesCount = 1;
    private int rowCount = 1;//  线
    private int columnCount = 12;  //  点
    /**
     * One row per line and one column per month, sized once from rowCount and columnCount.
     * Changing those counts later does not resize the array.
     */
    float[][] values = new float[rowCount][columnCount];

    /**
     * Zero-based month from Calendar.MONTH, used as the right edge of the visible chart range; for
     * example, a value of 4 shows x from 0 to 4, the points labelled 1月 to 5月.
     */
    private int currentMonth;
    private int currentYear;
    private boolean hasSession;

    /**
     * Empty until the picker sets it; refreshes and onStart pass it unchanged to loadSalary.
     */
    private String selectedYear = "";

    /**
     * First entry of the month most recently tapped on the chart.
     */
    private SalarySkipDTOList selectSalary;

    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.btn_scan)
    ImageButton btnScan;
    @Bind(R.id.chart)
    LineChartView chart;
    @Bind(R.id.ll_salary)
    LinearLayout llSalary;
    @Bind(R.id.ll_no_salary)
    LinearLayout llNoSalary;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.ll_unusable)
    LinearLayout llUnusable;
    @Bind(R.id.swipe_refresh_layout_for_none)
    SwipeRefreshLayout swipeRefreshLayoutForNone;
    @Bind(R.id.lv_salary)
    ListView lvSalary;
    @Bind(R.id.sv_salary)
    ScrollView svSalary;
    //资源
    private Subscriber<Data> subscriber;

    @Override
    public void initView() {

        // Draws the chart once from the zeroed values, before any data arrives.
        updateChart();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the currently selected year, using the spinner of the layout that
                // was pulled.
                loadSalary(swipeRefreshLayout, selectedYear);
            }
        });

        swipeRefreshLayoutForNone.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSalary(swipeRefreshLayoutForNone, selectedYear);
            }
        });

        chart.setOnValueTouchListener(new ValueTouchHandler());

        /*********hello chart's setting*********/
        chart.setInteractive(true);
        chart.setValueSelectionEnabled(this.valueSelectionEnabled);
        chart.setZoomEnabled(true);
        chart.setZoomType(ZoomType.HORIZONTAL);
        // Zooms 2x along the x axis, then narrows the current viewport to x from 0 to currentMonth
        // and y from 0 to 1, starting from a copy of the maximum viewport.
        chart.setZoomLevel(0, 0, 2);
        Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = 1;
        v.left = 0;
        v.right = currentMonth;
        chart.setCurrentViewport(v);
        /*******end HelloChart********/
        lvSalary.setAdapter(salaryAdapter);
        AppHelper.setListViewHeightByChildren(lvSalary);
    }

    @Override
    public void initData() {

        /**
         * 成员变量初始化
         */

        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        // Zero-based, so January gives 0; the value is only used as a chart x position.
        currentMonth = cal.get(Calendar.MONTH);
        dataLoaded = true;
        refreshPending = false;
        salaryAdapter = new SalaryListAdapter(this, new ArrayList<SalarySkipDTOList>());
        hasSession = AppContext.getInstance().isLoggedIn();
        // Fills the chart array with zeros before initView first draws it.
        resetValues();
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.my_salary;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is null until the first loadSalary call; unsubscribing stops any further
        // callbacks, which would otherwise touch views after the pause.
        if (subscriber != null) {
            subscriber.unsubscribe();
        }
    }

    @OnClick(R.id.tv_year)
    public void onSelectYear() {

        // Offers only the current year and the one before it, both as strings.
        OptionPicker picker = new OptionPicker(
                this,
                new String[]{
                        currentYear + "", currentYear - 1 + ""
                }
        );
        // Index 0 preselects the current year.
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Stored so that later pull-to-refresh calls load the same year.
                selectedYear = item;
                tvYear.setText(item);
                loadSalary(swipeRefreshLayout, item);
            }
        });
        picker.show();

    }

    /**
     * 加载工资列表
     */
    private void loadSalary(final SwipeRefreshLayout refreshLayout, String year) {

        // Assigned before the request is sent, so a pause during loading cancels this request.
        subscriber = new ApiSubscriber<Data>() {

            @Override
            public void onStart() {
                super.onStart();
                // Places the spinner and shows it for this request, whether it was started by a
                // pull, the picker or onStart.
                refreshLayout.setProgressViewOffset(false, 0, 100);
                refreshLayout.setRefreshing(true);
            }

            @Override
            protected void onApiError(ApiException e) {
                // A failure reported by the API switches to the empty layout and toasts the
                // server's display message.
                showEmptyState(true);
                refreshLayout.setRefreshing(false);
                hideWaitDialog();
                Toast.makeText(SalaryActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginInvalid(ApiException e) {
                hideWaitDialog();
                refreshLayout.setRefreshing(false);
                // An invalid login only stops the spinner and opens the login screen; the layouts
                // keep their current visibility.
                AppContext.getInstance().goToLogin(SalaryActivity.this);
            }

            @Override
            protected void onRequestError(ApiException e) {
                showEmptyState(true);
                refreshLayout.setRefreshing(false);
                hideWaitDialog();
                // A transport failure also shows the empty layout, with the message taken from the
                // exception's cause.
                Toast.makeText(SalaryActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                // Per the Rx contract this runs only when the stream ends without an error, so
                // success shows the data layout and a failure leaves the empty one showing.
                hideWaitDialog();

                refreshLayout.setRefreshing(false);
                showEmptyState(false);
            }

            @Override
            public void onNext(Data data) {
                // Kept in a field so that chart taps can look up each month's entries.
                skipList = data.getSkipList();
                showSkipList(skipList);//设置chart显示
            }
        };
        SalaryService.getInstance().loadSalaryList(subscriber, year);
    }

    private void showSkipList(List<SkipList> skipList) {
        // Zeroes all twelve points first, so months missing from the new list don't keep totals
        // from an earlier load.
        resetValues();

        // List position i becomes chart x position i. After the loop the label shows the last
        // entry's year and month, and the adapter holds the last entry with a month. For example,
        // a three-entry list fills points 0, 1 and 2 and leaves the other nine at 0.
        for (int i = 0; i < skipList.size(); i++) {

            SkipList skip = skipList.get(i);

            tvYear.setText(skip.getYear() + "-" + skip.getMonth());
            // An entry whose month is null leaves its point at 0 and does not change the list,
            // even though the label above was already set from it.
            if (skip.getMonth() != null) {
                salaryAdapter.setSalaries(skip.getSalarySkipDTOList());//根据年月显示相应的数据
                values[0][i] = Float.valueOf(skip.getTotalSalary());
            }
        }
        // Rebuilds the line data from values, then reapplies the same zoom and viewport that
        // initView uses.
        updateChart();
        /*********hello chart's setting*********/
        chart.setInteractive(true);
        chart.setValueSelectionEnabled(this.valueSelectionEnabled);
        chart.setZoomEnabled(true);
        chart.setZoomType(ZoomType.HORIZONTAL);
        chart.setZoomLevel(0, 0, 2);
        Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = 1;
        v.left = 0;
        v.right = currentMonth;
        chart.setCurrentViewport(v);
        /*******end HelloChart********/
        startChart();
    }

    /**
     * INVISIBLE hides a layout but keeps its space, so the two refresh layouts can share the same
     * area.
     */
    private void showEmptyState(boolean empty) {

        if (empty) {
            swipeRefreshLayout.setVisibility(View.INVISIBLE);
            swipeRefreshLayoutForNone.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayoutForNone.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Starts a load each time the activity becomes visible, using the empty layout's spinner;
        // onPause cancels it if it is still running.
        loadSalary(swipeRefreshLayoutForNone, selectedYear);
    }

    private void startChart() {

        // Animates the chart to its newly set values.
        chart.startDataAnimation();

    }

    private void resetValues() {
        for (int row = 0; row < rowCount; ++row) {
            for (int col = 0; col < columnCount; ++col) {
                values[row][col] = 0;
            }
        }
    }

    @TargetApi(23)
    private void updateChart() {

        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < seriesCount; ++i) {

            // This local list shadows the field, so the field is reached through this.values.
            // Point j has x = j and y = values[i][j].
            List<PointValue> values = new ArrayList<PointValue>();
            for (int j = 0; j < columnCount; ++j) {
                values.add(new PointValue(j, this.values[i][j]));
            }

            Line line = new Line(values);
            line.setColor(getResources().getColor(R.color.colorPrimaryLight));
            line.setShape(pointShape);
            line.setFilled(filled);
            line.setCubic(cubic);
            line.setHasLines(hasLines);
            // Because value selection is enabled, a label is drawn only for the selected point.
            line.setHasLabelsOnlyForSelected(valueSelectionEnabled);
            line.setHasPoints(hasPoints);
            line.setHasLabels(hasLabels);
            line.setStrokeWidth(1);
            // With hasShadow set, points use the shadow colour, while the line keeps the colour
            // set above.
            if (hasShadow) {
                line.setPointColor(getResources().getColor(R.color.colorPrimary_shadow));
            }

            lines.add(line);
        }

        lineData = new LineChartData(lines);
        lineData.setValueLabelTextSize(0);
        lineData.setValueLabelBackgroundEnabled(false);

        if (hasAxes) {
            Axis axisX = new Axis();
            if (hasAxisLabels) {
                List<AxisValue> axisValues = new ArrayList<AxisValue>();
                for (int i = 0; i < columnCount; ++i) {
                    AxisValue v = new AxisValue(i);
                    // Axis position i is labelled with month i + 1, so x = 0 reads 1月.
                    v.setLabel((i + 1) + "月");
                    axisValues.add(v);
                }
                axisX.setValues(axisValues);
            }
            lineData.setAxisXBottom(axisX);
        } else {
            // Without axes, both the bottom and left axes are removed.
            lineData.setAxisXBottom((Axis) null);
            lineData.setAxisYLeft(null);
        }

        lineData.setValueLabelsTextColor(getResources().getColor(R.color.colorPrimary));
        lineData.setBaseValue(20.0F);
        lineData.setBaseValue(Float.NEGATIVE_INFINITY);
        // Replaces the chart's data; showSkipList then animates to it.
        chart.setLineChartData(lineData);
    }

    /**
     * 进入工资单详情
     */
    public void openBankInfo(SalarySkipDTOList salary) {


        Intent intent = new Intent(this, SalaryBankInfoActivity.class);

        // The key must match the one SalaryBankInfoActivity.initData reads the entry back from.
        intent.putExtra("salarySkipDTOList", salary);
        startActivity(intent);
    }

    /**
     * 显示工资单/隐藏工资单
     */
    public void showSalaryPanel(boolean isShow, String selectedYear) {

        // Switches between the salary panel and the no-salary panel; INVISIBLE keeps the hidden
        // panel's space.
        if (isShow) {
            llSalary.setVisibility(View.VISIBLE);
            llNoSalary.setVisibility(View.INVISIBLE);
        } else {
            llSalary.setVisibility(View.INVISIBLE);
            llNoSalary.setVisibility(View.VISIBLE);
        }
    }

    private class ValueTouchHandler implements lecho.lib.hellocharts.listener.LineChartOnValueSelectListener {

        @Override
        public void onValueDeselected() {

        }

        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            // Ignores taps before any load and taps past the end of the list; for example, with
            // three months loaded a tap on point 5 does nothing.
            if (skipList == null || pointIndex < 0 || pointIndex >= skipList.size()) {
                return;
            }
            Toast.makeText(SalaryActivity.this, "选择" + (pointIndex + 1) + "月工资单", Toast.LENGTH_SHORT).show();
            //显示 年份 月份的信息
            String label = tvYear.getText().toString();
            // Keeps the first five characters of the label, such as a four-digit year and its
            // dash, and appends the tapped month number. A shorter label gets a dash added
            // instead.
            String year = label.length() >= 5 ? label.substring(0, 5) : label + "-";
            tvYear.setText(year + (pointIndex + 1));

            // Swaps in the tapped month's entries and then sizes the list again through AppHelper.
            salaryAdapter.setSalaries(skipList.get(pointIndex).getSalarySkipDTOList());//根据年月显示相应的数据
            AppHelper.setListViewHeightByChildren(lvSalary);
            List<SalarySkipDTOList> salarySkipDTOList = skipList.get(pointIndex).getSalarySkipDTOList();
            // An empty or null month keeps the previous selection.
            if (salarySkipDTOList != null && salarySkipDTOList.size() != 0) {
                selectSalary = salarySkipDTOList.get(0);
            }
        }
    }
}
