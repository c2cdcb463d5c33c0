/*
 * Shows one person's insurance record for a chosen year and keeps polling a backend request until
 * the server reports the data as finished. initData reads the order id, the person's details and
 * the year list from arguments and resources, and initViews then fills the header, summary and
 * empty table. Each load goes through loadData, which cancels the previous subscription and
 * schedules. While the response status is PROCESSING, advanceProgress moves a random progress bar
 * forward and reposts pollRunnable two seconds later. FINISHED jumps the bar to 100% and stops
 * polling. Year changes, both refresh controls and onPause all cancel the live request, so at most
 * one subscription and one pending poll exist at a time.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatSpinner;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.InsurenceResultTableAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.DetailSos;
import com.calmeto.bpu.es.salary.bean.insurence.IndSosInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.LoginService;
import com.calmeto.bpu.es.salary.ui.InsurenceQueryAcitvity;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Subscriber;

public class InsurenceFragment extends BaseFragment {

    // 当前加载进度
    static int progress = 0;

    // 后台数据加载完成前的最大进度
    private final int maxProgress = 100;

    /**
     * 个人明细信息
     */
    private DetailSos detailSos;

    /**
     * 查询年份
     */
    private String[] years;
    /**
     * The year sent with every request and shown in the progress notice. It starts as years[0] and
     * changes with the spinner.
     */
    private String selectedYear;
    private ArrayAdapter<String> yearAdapter;

    /**
     * Taken from the "oId" argument; it is sent with each request and handed on to the detail
     * screen.
     */
    private String orderId;

    // 保险信息表格
    private List<IndSosInfo> indSosInfoList;
    private InsurenceResultTableAdapter resultAdapter;

    @Bind(R.id.tv_progress_notice)
    TextView tvProgressNotice;      // 加载进度提示信息
    @Bind(R.id.pb_progress)
    ProgressBar pbProgress;         // 加载进度条
    @Bind(R.id.tv_progress)
    TextView tvProgress;            // 加载进度
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;        // 进度条布局

    @Bind(R.id.tv_money)
    TextView tvMoney;               // 保险社保缴费总数
    @Bind(R.id.tv_month)
    TextView tvMonth;               // 缴费月份数

    @Bind(R.id.btn_pwd)
    ImageView btnPwd;               // 是否可视密码
    @Bind(R.id.btn_refresh)
    ImageView btnRefresh;           // 刷新按钮
    @Bind(R.id.sp_year)
    AppCompatSpinner spYear;        // 查询年份选择下拉框
    @Bind(R.id.lv_insurence_result_table)
    ListView lvInsurenceResultTable;// 保险社保缴费信息表
    @Bind(R.id.fab_scroll_to_top)
    FloatingActionButton fabScrollToTop;// 滚动到顶部
    @Bind(R.id.sv_content)
    ScrollView svContent;           // 整体内容滚动控件

    @Bind(R.id.iv_to_detail)
    ImageView ivToDetail;           // 个人信息查看

    @Bind(R.id.tv_name)
    TextView tvName;                // 姓名
    @Bind(R.id.tv_id)
    TextView tvId;                  // 身份证号
    @Bind(R.id.tv_center)
    TextView tvCenter;              // 单位名称

    /**
     * The only live request. Every new load unsubscribes it first, so responses for an old year
     * cannot overwrite the view after the year changes.
     */
    private Subscriber<Data> dataSubscription;
    private boolean pending = false;

    /**
     * Only these two statuses drive the bar. Any other status neither advances nor finishes, so no
     * further poll is posted and the bar stays where it was.
     */
    private String processingStatus = "PROCESSING"; // 数据加载中，状态为PROCESSING
    private String finishedStatus = "FINISHED";     // 数据加载完成，状态为FINISHED

    /**
     * Static, so the mask choice is shared by every instance and kept after the fragment is
     * destroyed.
     */
    static boolean passwordVisible = false;

    // 循环获取任务
    Handler handler = new Handler();
    /**
     * Posted by advanceProgress and removed by loadData, finishProgress and onPause. Removing it
     * before each post keeps at most one poll queued.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    /**
     * The host activity must be InsurenceQueryAcitvity, or the cast throws ClassCastException.
     * detailSos may already be the copy from the latest response rather than the argument.
     */
    @OnClick(R.id.fl_detail)
    public void detail(){
        ((InsurenceQueryAcitvity)getActivity()).showDetailFragment(orderId, detailSos);
    }

    /**
     * An empty name, id or company leaves just the label. bean must be non-null because its
     * getters are called directly.
     */
    private void showDetail(DetailSos bean) {
        tvName.setText("姓名：" + (StringUtils.isEmpty(bean.getName()) ? "" : bean.getName()));
        tvId.setText("身份证号：" + (StringUtils.isEmpty(bean.getIdNumber()) ? "" : bean.getIdNumber()));
        tvCenter.setText("单位名称：" + (StringUtils.isEmpty(bean.getComName()) ? "" : bean.getComName()));
    }

    boolean loading = false;

    /**
     * year is used only when showing the notice; hiding ignores it.
     */
    private void setLoading(boolean b, String year){
        if(b){
            loading = true;
            llProgress.setVisibility(View.VISIBLE);
            tvProgressNotice.setText("正在查询"+year+"年记录");
        }else{
            llProgress.setVisibility(View.GONE);
            loading = false;
        }
    }

    /**
     * Chooses the eye icon and the mask from the current passwordVisible value. HideReturns shows
     * the amount as text, while Password masks it.
     */
    private void updatePasswordView(){
        if(passwordVisible){
            btnPwd.setImageResource(R.mipmap.icon_open_eye);
            tvMoney.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            btnPwd.setImageResource(R.mipmap.icon_close_eye);
            tvMoney.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * The month count replaces the placeholder in tvMonth's current text. After the first
     * replacement that placeholder is gone, so later responses with a different count leave the
     * text unchanged.
     */
    private void updateSummary() {
        if (detailSos != null) {
            // 缴纳社保月份数
            if (!StringUtils.isEmpty(detailSos.getUninterrupted())) {
                tvMonth.setText(tvMonth.getText().toString().replace("月份", detailSos.getUninterrupted()));
            }
            // 缴纳社保总额
            if (!StringUtils.isEmpty(detailSos.getAmount())) {
                tvMoney.setText(detailSos.getAmount());
            }
        }
    }

    /**
     * The fresh list is also kept in indSosInfoList, so the first onNext compares against this
     * empty list.
     */
    private List<IndSosInfo> resetInfoList(){
        indSosInfoList = new ArrayList<>();
        return indSosInfoList;
    }

    private void resetProgress(){
        progress = 0;
        pbProgress.setProgress(progress);
        tvProgress.setText(progress + "%");
    }

    // 获取数据等待的时候随机增长进度
    private void advanceProgress(){
        // The step is drawn from 0 to max-1. For example, at progress 40, max is 60 and the step
        // is 0 to 59, so the sum is 40 to 99. While processing, the bar stays below 100.
        int max = maxProgress - progress;
        int progressIncrease = new Random().nextInt(max);
        if( (progress + progressIncrease) < maxProgress){
            progress += progressIncrease;
            pbProgress.setProgress(progress);
            tvProgress.setText(progress + "%");
        }
        // Reposted whether or not the bar moved, so polling continues every two seconds until
        // FINISHED, an error or onPause.
        handler.postDelayed(pollRunnable, 2 * 1000);
    }

    // 数据加载完成的进度
    private void finishProgress() {
        // Forces 100% whatever the random bar showed, then hides the progress layout and cancels
        // any queued poll.
        progress = 100;
        pbProgress.setProgress(progress);
        tvProgress.setText(progress + "%");
        setLoading(false, selectedYear);
        handler.removeCallbacks(pollRunnable);
    }

    public void loadData(){
        // Drops a queued poll so that a manual refresh and a scheduled poll do not both issue a
        // request.
        handler.removeCallbacks(pollRunnable);
        if(dataSubscription != null && !dataSubscription.isUnsubscribed()){
            dataSubscription.unsubscribe();
        }
        // Each error callback hides the progress layout and reposts nothing, so polling stops
        // after any failure. onCompleted is empty because each poll is a new subscription.
        dataSubscription = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                setLoading(true, selectedYear);
            }

            @Override
            public void onCompleted() {}

            @Override
            protected void onFailure(ApiException e) {
                setLoading(false, selectedYear);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginRequired(ApiException e) {
                setLoading(false, selectedYear);
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onRequestError(ApiException e) {
                setLoading(false, selectedYear);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data data) {
                // 进度条处理
                String status = data.getIndSosInfoProgress();
                if(status.equals(processingStatus)){     // 数据加载中，增长进度
                    advanceProgress();
                }else if(status.equals(finishedStatus)){ // 数据加载完成，直接进度条100%，去除循环请求任务
                    finishProgress();
                }

                // 个人明细数据
                detailSos = data.getDetailSos();
                showDetail(detailSos);
                updateSummary();

                // 缴纳社保记录表
                if(data.getIndSosInfo() != null){
                    // List.hashCode depends on element hashes, so the table is refilled and
                    // resized only when the content's hash changes. Polls that return the same
                    // rows skip the relayout.
                    if(indSosInfoList.hashCode() != data.getIndSosInfo().hashCode()) {
                        indSosInfoList = data.getIndSosInfo();
                        resultAdapter.setSosInfoList(indSosInfoList);
                        // Runs after the adapter has the new list, so the ListView height is
                        // recomputed from the new rows.
                        AppHelper.setListViewHeightByChildren(lvInsurenceResultTable);
                    }
                }
            }
        };
        // The request is issued only after the subscriber is built, so the request-start and
        // response callbacks all go to this subscriber.
        LoginService.getInstance().loadQsos(dataSubscription, selectedYear, orderId);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.insurence_query_result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_result_insurence;
    }

    @Override
    public void initData() {
        // Arguments must be present and carry "oId" and "detailSos". A null detailSos fails later
        // in showDetail.
        orderId = getArguments().getString("oId");
        detailSos = (DetailSos)getArguments().getSerializable("detailSos");

        years = this.getResources().getStringArray(R.array.years);
        // onNothingSelected reads years[1], so the resource array needs at least two entries.
        selectedYear = years[0];    // 默认选择第一年
        yearAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item,
                years);
    }

    @Override
    public void initViews(View view) {
        showDetail(detailSos);

        resultAdapter = new InsurenceResultTableAdapter(getActivity(), resetInfoList());
        lvInsurenceResultTable.setAdapter(resultAdapter);

        updateSummary();

        // initViews never calls loadData itself. Loading starts from the spinner's selection
        // callback.
        spYear.setAdapter(yearAdapter);
        spYear.setSelection(0);
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 下拉菜单选择后，更新选定数据、重新加载数据
                selectedYear = years[position];
                if(dataSubscription != null && !dataSubscription.isUnsubscribed()) {
                    dataSubscription.unsubscribe();
                }
                // The progress layout is shown and the bar reset before the new year's request, so
                // the bar starts from 0%.
                llProgress.setVisibility(View.VISIBLE);
                resetProgress();
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedYear = years[1];
                if(dataSubscription != null && !dataSubscription.isUnsubscribed()) {
                    dataSubscription.unsubscribe();
                }
                resetProgress();
                loadData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView because the inflated root must exist for the view
        // lookups.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Polling and the subscription were already stopped in onPause, which runs before
        // onDestroyView, so no callback touches the cleared fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Both the queued poll and the live request are cancelled, so nothing updates views while
        // paused. No load restarts on resume from this class.
        handler.removeCallbacks(pollRunnable);
        if(dataSubscription != null && !dataSubscription.isUnsubscribed()){
            dataSubscription.unsubscribe();
        }
    }

    // 是否以明文显示密码
    @OnClick(R.id.btn_pwd)
    public void onShowPassword(){
        // The view is updated from the value before the toggle. With false, the first tap masks
        // the amount with the closed eye; the flag then becomes true, so the next tap unmasks it.
        updatePasswordView();
        passwordVisible = !passwordVisible;
    }

    // 是否以明文显示密码
    @OnClick(R.id.tv_hid)
    public void onShowPasswording(){
        // Same steps as onShowPassword, so tapping tv_hid and btn_pwd toggles the same shared
        // flag.
        updatePasswordView();
        passwordVisible = !passwordVisible;
    }

    // 刷新
    @OnClick(R.id.btn_refresh)
    public void refresh(){
        // Same as a year change but keeps selectedYear, so the current year is fetched again from
        // 0%.
        llProgress.setVisibility(View.VISIBLE);
        resetProgress();
        loadData();
    }

    // 刷新
    @OnClick(R.id.tv_refresh)
    public void refreshing() {
        // Identical to refresh; both controls restart the current year's load.
        llProgress.setVisibility(View.VISIBLE);
        resetProgress();
        loadData();
    }

    // 回到顶部
    @OnClick(R.id.fab_scroll_to_top)
    public void scrollToTop(){
        // FOCUS_UP scrolls the whole content, including the table, back to its top edge.
        svContent.fullScroll(ScrollView.FOCUS_UP);
    }

}
