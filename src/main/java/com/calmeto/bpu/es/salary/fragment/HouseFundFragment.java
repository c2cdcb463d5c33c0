/*
 * Shows a housing-fund query result and keeps asking the server for more data while the query is
 * still processing. The arguments supply an initial company list and totals. updateViews with a
 * non-null view fills the screen and starts loadData, whose subscriber either advances a random
 * progress bar and schedules another loadData after two seconds, or finishes the bar and stops.
 * Each response can replace the totals and the company rows. A shared Handler and a single
 * subscriber field tie polling, refresh and pause together, so each of those paths first cancels
 * the pending runnable and the live subscription.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calmeto.bpu.es.salary.adapter.PayInfoAdapter;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.PhfCompanyInfo;
import com.calmeto.bpu.es.salary.bean.PhfTotalInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.LoginService;
import com.calmeto.bpu.es.salary.ui.HouseFundQueryAcitvity;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HouseFundFragment extends BaseFragment {

    private List<PhfCompanyInfo> companyInfoList;
    private PhfTotalInfo totalInfo;

    @Bind(R.id.tv_yue)
    TextView tvYue; //住房公积金余额
    @Bind(R.id.btn_pwd)
    ImageView btnPwd; //隐藏显示按钮
    @Bind(R.id.tv_pay)
    TextView tvPay; //累计缴交额
    @Bind(R.id.tv_tiqu)
    TextView tvTiqu; //累计提取额
    @Bind(R.id.tv_month)
    TextView tvMonth; // 已缴月份数

    @Bind(R.id.pb_progress)
    ProgressBar pbProgress; //进度条
    @Bind(R.id.tv_progress)
    TextView tvProgress; //进度显示
    @Bind(R.id.tv_progress_notice)
    TextView tvProgressNotice;  //进度文案提示
    @Bind(R.id.ll_progress)
    LinearLayout llProgress; //进度条容器

    @Bind(R.id.fab_scroll_to_top)
    FloatingActionButton fabScrollToTop; //滚动到顶部
    @Bind(R.id.sv_content)
    ScrollView svContent; //住房公积金信息容器

    @Bind(R.id.tv_name)
    TextView tvName; //姓名
    @Bind(R.id.tv_id)
    TextView tvId;  //身份证号
    @Bind(R.id.tv_cunjiao)
    TextView tvCunjiao;  //存缴单位
    @Bind(R.id.tv_center)
    TextView tvCenter;  //单位名称
    @Bind(R.id.iv_to_detail)
    ImageView ivToDetail;  //详情图标
    @Bind(R.id.lv_phfs)
    ListView lvPhfs; //缴费明细列表

    /**
     * Progress is static, so all instances of this fragment share one value. It runs from 0 to
     * maxProgress.
     */
    static int progress = 0;
    private final int maxProgress = 100;
    private PhfCompanyInfo currentCompanyInfo;

    /**
     * The flag is static, so whether amounts are masked carries over to every instance of the
     * fragment.
     */
    static boolean passwordShown = false; // 显示隐藏密码标识
    boolean loading = false; // 正在加载数据标识

    /**
     * Only the latest request is kept here. onPause and both refresh handlers unsubscribe it to
     * stop callbacks for an old request.
     */
    private ApiSubscriber<Data> subscriber;//请求操作

    private String processingStatus = "PROCESSING";
    private String finishedStatus = "FINISHED";

    /**
     * Rescheduling loadData through this handler with a delay produces the polling loop.
     * removeCallbacks on the same runnable is what ends it.
     */
    Handler handler = new Handler();

    // 定时重新加载数据
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            loadData();
        }
    };

    /**
     * Only the first company is shown, and it is kept as currentCompanyInfo for toDetail. With an
     * empty list the method returns early and leaves earlier content in place. A null detail list
     * becomes an empty one, so the adapter always gets a list.
     */
    private void bindCompanyInfo(List<PhfCompanyInfo> companyInfoList) {
        if(companyInfoList.isEmpty()) return;

        currentCompanyInfo = companyInfoList.get(0);

        List detailInfoList = new ArrayList<>();
        if(companyInfoList.get(0).getDetailInfo() != null){
            detailInfoList = companyInfoList.get(0).getDetailInfo();
        }

        tvName.setText("姓名：" + currentCompanyInfo.getName());
        tvId.setText("身份证号：" + currentCompanyInfo.getIdNumber());
        tvCenter.setText("单位名称：" + currentCompanyInfo.getCompany());

        PayInfoAdapter adapter = new PayInfoAdapter(getActivity(), detailInfoList);
        lvPhfs.setAdapter(adapter);
        // This runs after setAdapter so the helper works on the new rows of the list inside the
        // scroll view.
        AppHelper.setListViewHeightByChildren(lvPhfs);
    }

    // 设置页面进入加载状态
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            loading = true;
            llProgress.setVisibility(View.VISIBLE);
        } else {
            llProgress.setVisibility(View.GONE);
            loading = false;
        }
    }

    // 切换数据显示模式
    private void togglePasswordVisibility() {
        if (passwordShown) {
            btnPwd.setImageResource(R.mipmap.icon_open_eye);
            tvYue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvTiqu.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            tvPay.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            btnPwd.setImageResource(R.mipmap.icon_close_eye);
            tvYue.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvTiqu.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvPay.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    // 重置进度条
    private void resetProgress() {
        progress = 0;
        pbProgress.setProgress(progress);
        tvProgress.setText(progress + "%");
    }

    // 随机推进进度条，并在稍后再次请求
    private void advanceProgress() {
        // For example, progress 40 gives remain 60, and nextInt(60) yields 0 to 59. A draw of 25
        // gives 65, which is shown, then another load is scheduled. The else branch runs only when
        // progress already equals maxProgress.
        int remain = maxProgress - progress;
        Random random = new Random();
        if (remain > 0) {
            int randomInt = random.nextInt(remain);
            int newProgress = progress + randomInt;
            if (newProgress < 100) {
                progress += randomInt;
                pbProgress.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
            // The next poll is scheduled even when the random step was not applied, so polling
            // continues until the server reports the finished status.
            handler.postDelayed(progressRunnable, 2000);
        } else {
            finishProgress();
        }
    }

    // 完成进度提示
    private void finishProgress() {
        // Forces the bar to 100%, hides the progress container and cancels any pending poll, so no
        // further loadData runs.
        progress = maxProgress;
        pbProgress.setProgress(progress);
        tvProgress.setText(progress + "%");
        setLoading(false);
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * A null view only refreshes the totals. A non-null view also binds the argument company list,
     * shows the progress container and starts the first poll.
     */
    @Override
    public void updateViews(View view) {
        if(totalInfo != null) {
            tvYue.setText(totalInfo.getBalance());
            tvPay.setText(totalInfo.getCumPay());
            tvTiqu.setText(totalInfo.getCumDraw());
            // The current text of tvMonth acts as a template. The literal 月份 in it is replaced by
            // the continuous-month value, or by an empty string when that value is empty.
            tvMonth.setText(tvMonth.getText().toString().replace("月份", StringUtils.isEmpty(totalInfo.getAf_continuous())?"":totalInfo.getAf_continuous()+""));
        }

        if(view != null){
            if(companyInfoList != null){
                bindCompanyInfo(companyInfoList);
            }
            llProgress.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.house_fund_query_result;
    }

    @Override
    public void loadArguments() {
        // A missing list argument becomes an empty list, which bindCompanyInfo ignores. A missing
        // totals argument leaves totalInfo unchanged. Without any arguments, companyInfoList stays
        // null and updateViews skips binding it.
        if (getArguments() != null) {
            Serializable dataSerial = getArguments().getSerializable("phfCompanyInfoList");
            if (dataSerial != null) {
                companyInfoList = (List<PhfCompanyInfo>) dataSerial;
            } else {
                companyInfoList = new ArrayList<>();
            }

            Serializable infoSerial = getArguments().getSerializable("phfTotalInfo");
            if(infoSerial != null){
                totalInfo = (PhfTotalInfo) infoSerial;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_result_housefund;
    }

    /**
     * Each call replaces the subscriber field with a new one, then hands it to loadPhf. The status
     * string in the response decides whether polling continues.
     */
    public void loadData(){
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Data data) {
                String phfInfoProgress = data.getPhfInfoProgress();
                if(phfInfoProgress.equals(processingStatus)){ // 进行中
                    advanceProgress();
                }else if(phfInfoProgress.equals(finishedStatus)){
                    finishProgress();
                }

                if(data.getPhfTotalInfo() != null){
                    totalInfo = data.getPhfTotalInfo();
                    // updateViews is passed null so only the totals are redrawn. A non-null view
                    // would bind the list again and start another loadData, adding a second
                    // polling chain.
                    updateViews(null);
                }

                if(data.getPhfCompanyInfo() != null){
                    bindCompanyInfo(data.getPhfCompanyInfo());
                }
            }

            @Override
            public void onRequestStart() {
                setLoading(true);
            }

            @Override
            protected void onApiError(ApiException exception) { //错误
                // Every error path hides the progress container but does not schedule another
                // poll, so polling stops until a refresh.
                setLoading(false);
                Toast.makeText(getActivity(), exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onSessionExpired(ApiException exception) { //Session失效
                setLoading(false);
                Toast.makeText(getActivity(), exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onUnexpectedError(ApiException exception) {
                setLoading(false);
                Toast.makeText(getActivity(), exception.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        LoginService.getInstance().loadPhf(subscriber);
    }

    public HouseFundFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the pending poll and the live request stops callbacks from reaching views
        // after the fragment is paused.
        handler.removeCallbacks(progressRunnable);
        if(subscriber != null && !subscriber.isUnsubscribed()){
            subscriber.unsubscribe();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(R.id.btn_pwd)
    public void onShowPassword() {
        // togglePasswordVisibility reads the flag before it flips. From false, the three amounts
        // are masked and the closed-eye icon is set, then the flag becomes true, so the next tap
        // unmasks them.
        togglePasswordVisibility();
        passwordShown = !passwordShown;
    }

    @OnClick(R.id.tv_hid)
    public void onShowPasswording() {
        togglePasswordVisibility();
        passwordShown = !passwordShown;
    }

    @OnClick(R.id.btn_refresh)
    public void refresh(){
        // Refresh cancels the old poll and request first, then resets the bar to 0%. The first new
        // load starts only after the two-second delay, not right away.
        handler.removeCallbacks(progressRunnable);
        if(subscriber != null && !subscriber.isUnsubscribed()){
            subscriber.unsubscribe();
        }

        resetProgress();
        handler.postDelayed(progressRunnable, 2000);
    }

    @OnClick(R.id.tv_refresh)
    public void refreshing(){
        handler.removeCallbacks(progressRunnable);
        if(subscriber != null && !subscriber.isUnsubscribed()){
            subscriber.unsubscribe();
        }

        resetProgress();
        handler.postDelayed(progressRunnable, 2000);
    }

    // 滚动回顶
    @OnClick(R.id.fab_scroll_to_top)
    public void scrollToTop() {
        svContent.fullScroll(ScrollView.FOCUS_UP);
    }
    
    // 详情
    @OnClick(R.id.fl_detail)
    public void toDetail(){
        ((HouseFundQueryAcitvity)getActivity()).showDetail(currentCompanyInfo);
    }

}
