/*
 * Shows the detail page for one of two order kinds, chosen by an integer "orderType" extra: 10
 * loads a service order and 100 loads a trade order. parseIntentData reads the extras into fields,
 * then initData shows a loading layout and starts the matching request through AccountService2;
 * the request's onNext inflates a detail layout into container and binds it. A trade order can
 * open a payment breakdown page, go to PayActivity to pay, or be cancelled after a confirm dialog.
 * Both the breakdown and payment taps rebuild the breakdown through buildPayInfo, which refills
 * the running totals and the payInfo field that startPay reads. The single subscription field
 * holds whichever request was started last.
 */
package com.calmeto.bpu.es.salary.ui.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.ui.AppStart;
import com.calmeto.bpu.es.salary.bean.BackPayPhfInfoDTO;
import com.calmeto.bpu.es.salary.bean.BackPaySosInfoDTO;
import com.calmeto.bpu.es.salary.bean.Category;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Detail;
import com.calmeto.bpu.es.salary.bean.Item;
import com.calmeto.bpu.es.salary.bean.Notice;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.PayInfoItem;
import com.calmeto.bpu.es.salary.bean.ServiceDetail;
import com.calmeto.bpu.es.salary.bean.ServiceOrder;
import com.calmeto.bpu.es.salary.bean.ServiceOrderStatus;
import com.calmeto.bpu.es.salary.bean.SosNewInfoDTO;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.AccountService2;
import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.ui.Supplementary4HouseFundActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.container)
    FrameLayout container;

    /**
     * Reassigned by each of the three request methods; since only the latest reference is kept,
     * onDestroy unsubscribes just the request started last.
     */
    private Subscriber<Data> subscription;
    /**
     * 订单id（交易单号，服务单号）
     */
    private String orderId;
    /**
     * Set only when orderType is 10. bindServiceView reads the status, creation time and id from
     * this object rather than from the loaded detail, so it must be present before a service
     * detail is bound.
     */
    private ServiceOrder serviceOrder;
    /**
     * 订单类型
     */
    private int orderType;
    /**
     * Rebuilt from the trade detail on each tap of the breakdown row or the pay button, and read
     * by startPay, so it must be rebuilt before startPay runs.
     */
    private PayInfo payInfo;
    /**
     * The three totals are reset and refilled by buildPayItems and hold the sums of the breakdown
     * built last; for example, personal parts of 100.00 and 50.50 leave 150.50 here.
     */
    BigDecimal personTotal = new BigDecimal("0.00");//个人部分
    BigDecimal companyTotal = new BigDecimal("0.00");//公司部分
    BigDecimal totalAmount = new BigDecimal("0.00");//月度金额

    /**
     * Depends on parseIntentData having already set orderType and orderId. The loading layout is
     * added first, so the detail layout that the request callback adds later stacks above it in
     * the FrameLayout. An orderType other than 10 or 100 starts no request and leaves only the
     * loading layout.
     */
    @Override
    public void initData() {
            container.addView(LayoutInflater.from(this).inflate(R.layout.fragment_loading, null));
        switch (orderType) {
            case 10:
                loadServiceDetail(orderId);
                break;
            case 100:
                loadTradeDetail(orderId);
                break;
        }
    }
    @Override
    public void parseIntentData() {
        // Type 10 takes the whole ServiceOrder from the extra and uses its service id as orderId;
        // type 100 takes the trade number directly from the "orderId" extra. Any other type,
        // including the default 0 when the extra is absent, leaves orderId and serviceOrder null.
        orderType = getIntent().getIntExtra("orderType", 0);
        switch (orderType) {
            case 10:
                serviceOrder = (ServiceOrder) getIntent().getSerializableExtra("serviceOrder");
                orderId = serviceOrder.getServiceId();
                break;
            case 100:
                orderId = getIntent().getStringExtra("orderId");
                break;
        }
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
        // Maps the same type codes that initData uses to title strings, with a generic detail
        // title for any other value.
        int activityTitle = 0;

        switch (orderType) {
            case 10:
                activityTitle = R.string.service_order_detail;
                break;
            case 100:
                activityTitle = R.string.trade_order_detail;
                break;
            default:
                activityTitle = R.string.detail;
                break;
        }

        return activityTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_layer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
          // Only the subscriber assigned last is released here, so a pending earlier request is
          // not unsubscribed.
          if (subscription != null) {
             subscription.unsubscribe();
              }
       }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 加载交易订单
     *
     * @param tradeNo
     */
    private void loadTradeDetail(String tradeNo) {
        // API, auth and network errors all hide the loading state and close the page, because
        // nothing can be shown without the detail; an auth error routes to login before closing. A
        // network error shows the message of the wrapped cause.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showLoading();
            }

            @Override
            protected void onApiError(ApiException e) {
                hideLoading();
                Toast.makeText(OrderDetailActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            protected void onAuthError(ApiException e) {
                hideLoading();
                AppContext.getInstance().goToLogin(OrderDetailActivity.this);
                finish();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                hideLoading();
                Toast.makeText(OrderDetailActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onNext(Data data) {
                // Each emitted Data is inflated as a new layout into container, so a second
                // emission would add a second copy on top.
                Detail detail = data.getDetail();
                showTradeDetail(detail);
            }
        };

        // The subscriber is stored in the field before the call, so onDestroy can unsubscribe it
        // while the request is still pending.
        AccountService2.getInstance().loadTradeDetail(subscription, tradeNo);
    }


    private void showTradeDetail(final Detail detail) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.fragment_detail_order_base, null);
        container.addView(rootView);

        bindTradeView(detail, rootView);
    }

    private void bindTradeView(final Detail detail, View rootView) {

        TextView tvState = (TextView) rootView.findViewById(R.id.tv_order_status);
        // The paid flag drives the status label here, the suffix on the business type line below
        // and, further down, whether the pay and cancel buttons appear.
        tvState.setText("订单状态：" + (detail.getPaid() ? "已付款" : "待付款"));
        TextView tvSevice = (TextView) rootView.findViewById(R.id.tv_service_type);
        tvSevice.setText("业务类型：" + detail.getContractName() + (detail.getPaid() ? "【新参统】" : ""));
        TextView tvPayAmount = (TextView) rootView.findViewById(R.id.tv_pay_amount);
        tvPayAmount.setText("应付金额：" + detail.getPayAmount());

        TextView tvOrderId = (TextView) rootView.findViewById(R.id.tv_order_id);
        tvOrderId.setText("订单编号：" + detail.getTradeNo());
        TextView tvCreateTime = (TextView) rootView.findViewById(R.id.tv_create_time);
        tvCreateTime.setText(detail.getCreateTime());

        //用来区分保险和住房公积金
        TableRow insurance = (TableRow) rootView.findViewById(R.id.tr_social_security);
        TableRow houseFund = (TableRow) rootView.findViewById(R.id.tr_house_fund);

        //跳转到支付明细
        View flPayIno = rootView.findViewById(R.id.fl_order_detail);
        // The breakdown is built at tap time rather than at bind time, so the shared totals match
        // this detail when the breakdown page opens.
        flPayIno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, OrderTableActiity.class);
                payInfo = buildPayInfo(detail);
                intent.putExtra("payInfo", payInfo);
                startActivity(intent);
            }

        });
        //跳转到详情
        final Intent intent = new Intent(this, PersonDetailActivity.class);
        // The person-detail intent is built once during binding and reused by every tap on the
        // person row; it carries the trade info and the contract type.
        intent.putExtra("tradeInfo", detail.getTradeInfo());
        intent.putExtra("contractType", detail.getContractType());
        View rlperson = rootView.findViewById(R.id.rl_pserson_info);
        rlperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
        TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
        tvUserName.setText("参保人：" + detail.getTradeInfo().getIdName());

        TextView tvId = (TextView) rootView.findViewById(R.id.tv_id);
        tvId.setText("身份证号：" + detail.getTradeInfo().getIdNo());
        TextView tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
        tvAddress.setText(detail.getTradeInfo().getSosLocation());

        TextView tvHouseFundBasLeine = (TextView) rootView.findViewById(R.id.tv_house_fund_base_line);

        // Contract type decides which base rows appear: PHF types show the house fund row, SOS
        // types show the insurance row, and NORMAL_SI shows both. Any other type leaves both rows
        // as the layout defines them.
        if (detail.getContractType().equals("NORMAL_PHF") || detail.getContractType().equals("MAKEUP_PHF")) {
            houseFund.setVisibility(View.VISIBLE);
            tvHouseFundBasLeine.setText(detail.getTradeInfo().getPhfBaseline());
        }
        TextView tvInsuranceBaseLine = (TextView) rootView.findViewById(R.id.tv_insurence_base_line);
        if (detail.getContractType().equals("NORMAL_SOS") || detail.getContractType().equals("MAKEUP_SOS")) {
            tvInsuranceBaseLine.setText(detail.getTradeInfo().getSosBaseline());
            insurance.setVisibility(View.VISIBLE);
        }
        if (detail.getContractType().equals("NORMAL_SI")) {
            houseFund.setVisibility(View.VISIBLE);
            insurance.setVisibility(View.VISIBLE);
            tvHouseFundBasLeine.setText(detail.getTradeInfo().getPhfBaseline());
            tvInsuranceBaseLine.setText(detail.getTradeInfo().getSosBaseline());
        }
        // makeupTime is treated as a non-null, comma-separated month list; the split array
        // supplies the first and last months for the range form below.
        String[] makeTimeList = detail.getTradeInfo().getMakeupTime().split(",");
        TextView tvPayMonth = (TextView) rootView.findViewById(R.id.tv_pay_month);
        // Makeup contracts list every month, so "x-1,x-2" becomes "x.1、x.2". Other contracts show
        // only the first and last entries as a range, so "x-1,x-2,x-3" becomes "x.1~x.3", and a
        // single entry gives the same month on both sides.
        if (detail.getContractType().equals("MAKEUP_SOS") || detail.getContractType().equals("MAKEUP_PHF")) {
            tvPayMonth.setText(detail.getTradeInfo().getMakeupTime().replace("-", ".").replace(",", "、"));
        } else {
            tvPayMonth.setText(makeTimeList[0].replace("-", ".")+"~"+ makeTimeList[makeTimeList.length - 1].replace("-", "."));
        }
        ListView listView = (ListView) rootView.findViewById(R.id.lv_pay_list);
        TextView tvPaymonthInfo = (TextView) rootView.findViewById(R.id.tv_pay_month_info);
        List<Map<String, String>> list = new ArrayList<>();
        // With no notices, the month list and its header keep their layout visibility. Otherwise
        // each notice becomes one row that maps its business time and detail text onto tv_month
        // and tv_status.
        if (detail.getNotices() == null || detail.getNotices().size() == 0) {

        } else {
            tvPaymonthInfo.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            for (Notice no : detail.getNotices()) {
                Map<String, String> map = new HashMap<>();
                map.put("tv_month", no.getBusinessTime());
                map.put("tv_status", no.getDetail());
                list.add(map);

            }

            SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.item_pay_month, new String[]{
                    "tv_month", "tv_status"
            }, new int[]{
                    R.id.tv_month, R.id.tv_status
            });
            listView.setAdapter(adapter);
            AppHelper.setListViewHeightByChildren(listView);
        }
        View btnPay = rootView.findViewById(R.id.btn_pay);
        View tvCancelOrder = rootView.findViewById(R.id.btn_cancel_order);
        // Only unpaid orders get the pay and cancel buttons; for paid orders both are hidden.
        if (!detail.getPaid()) {
            btnPay.setVisibility(View.VISIBLE);
            btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // payInfo is rebuilt just before startPay because startPay reads the field
                    // rather than taking the breakdown as an argument.
                    payInfo = buildPayInfo(detail);
                    startPay(detail.getTradeNo());
                }
            });
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels by the id the page was opened with, not by the trade number in the
                    // loaded detail.
                    confirmCancelOrder(orderId);
                }
            });
        } else {
            tvCancelOrder.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
        }

    }

    /**
     * 交易订单去支付
     * @param tradeNo
     */
    public void startPay(String tradeNo) {
        // The bundle carries payInfo under the lowercase key "payinfo" together with the trade
        // number, while the breakdown page receives the same object under "payInfo".
        Bundle bundle = new Bundle();
        bundle.putSerializable("payinfo", payInfo);
        bundle.putString("tradeNo", tradeNo);
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 加载服务单详情
     *
     * @param serviceId
     */
    private void loadServiceDetail(String serviceId) {
        // Same error handling as loadTradeDetail: any failure hides loading and closes the page,
        // and an auth error routes to login first.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showLoading();
            }

            @Override
            protected void onApiError(ApiException e) {
                hideLoading();
                Toast.makeText(OrderDetailActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            protected void onAuthError(ApiException e) {
                hideLoading();
                AppContext.getInstance().goToLogin(OrderDetailActivity.this);
                finish();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                hideLoading();
                Toast.makeText(OrderDetailActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onNext(Data data) {
                ServiceDetail serviceDetail = data.getServiceDetail();
                showServiceDetail(serviceDetail);
            }
        };

        // The service id passed here is the one parseIntentData took from the ServiceOrder extra.
        AccountService2.getInstance().loadAsoDetail(subscription, serviceId);
    }

    private void showServiceDetail(ServiceDetail serviceDetail) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.fragment_detail_service_order_base, null);
        container.addView(rootView);
        bindServiceView(serviceDetail, rootView);
    }

    /**
     * 初始化view
     *
     * @param detail
     * @param rootView
     */
    private void bindServiceView(final ServiceDetail detail, View rootView) {
        // The status string is matched against enum constant names. PROCESSING, FINISH and CANCEL
        // each get their own label and colour; any other status leaves the label as the layout has
        // it.
        String status = serviceOrder.getStatus();
        TextView tvState = (TextView) rootView.findViewById(R.id.tv_order_status);
        if (ServiceOrderStatus.PROCESSING.name().equals(status)) {
            tvState.setText("服务单状态:" + ServiceOrderStatus.PROCESSING.getStatus());
            tvState.setTextColor(getResources().getColor(android.R.color.holo_green_light));
        } else if (ServiceOrderStatus.FINISH.name().equals(status)) {
            tvState.setText("服务单状态:" + ServiceOrderStatus.FINISH.getStatus());
            tvState.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (ServiceOrderStatus.CANCEL.name().equals(status)) {
            tvState.setText("服务单状态:" + ServiceOrderStatus.CANCEL.getStatus());
            tvState.setTextColor(getResources().getColor(R.color.graywhite));
        }

        TextView tvSevice = (TextView) rootView.findViewById(R.id.tv_service_type);
        tvSevice.setText(detail.getServiceTypeDes());
        TextView tvCreatetime = (TextView) rootView.findViewById(R.id.tv_create_time);
        tvCreatetime.setText("创建时间:" + serviceOrder.getCreateTime());
        TextView tvOrderId = (TextView) rootView.findViewById(R.id.tv_order_id);
        tvOrderId.setText("服务单编号：" + serviceOrder.getServiceId());

        //查询详情
        RelativeLayout rlPerson = (RelativeLayout) rootView.findViewById(R.id.rl_pserson_info);
        //个人信息
        TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
        tvUserName.setText("参保人：" + detail.getName());
        TextView tvIdNumber = (TextView) rootView.findViewById(R.id.tv_id);
        tvIdNumber.setText("身份证号：" + detail.getIdNumber());

        //更换手机号
        LinearLayout llChangePhone = (LinearLayout) rootView.findViewById(R.id.ll_change_phone);
        TextView tvOldPhone = (TextView) rootView.findViewById(R.id.tv_old_phone);
        TextView tvChangedPhone = (TextView) rootView.findViewById(R.id.tv_changed_phone);

        //跳转到详情
        final Intent intent = new Intent(this, PersonDetailActivity.class);
        // The service-order intent carries different extras from the trade one: the person detail,
        // service type, business type and new flag.
        intent.putExtra("persondetail", detail.getPersonDetail());
        intent.putExtra("serviceType", detail.getServiceType());
        intent.putExtra("busType", detail.getBusType());
        intent.putExtra("isNEW", detail.getNew());
        rootView.findViewById(R.id.rl_pserson_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });

        TextView tvFixOrderInfo = (TextView) rootView.findViewById(R.id.tv_fix_order_info);
        RelativeLayout rlApply = (RelativeLayout) rootView.findViewById(R.id.rl_apply);
        TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone_num);
        // The pickup and medical service types both show the apply row, and each reads the mobile
        // number from its own DTO, so the matching DTO must be non-null for that type.
        if (detail.getServiceType().equals("PHF_PICKUP")) {
            rlApply.setVisibility(View.VISIBLE);
            tvPhone.setText(detail.getPhfPickupInfoDTO().getMobile());
        } else if (detail.getServiceType().equals("SOS_MEDIC")) {
            tvPhone.setText(detail.getSosMedicInfoDTO().getMobile());
            rlApply.setVisibility(View.VISIBLE);
        }


        // The change-phone block is shown only for MODIFY_MOBILE and hidden for every other
        // service type.
        if (detail.getServiceType().equals("MODIFY_MOBILE")) {
            llChangePhone.setVisibility(View.VISIBLE);

        } else {
            llChangePhone.setVisibility(View.GONE);

        }

        //支付标记
        //展示支付的大布局
        LinearLayout llPay = (LinearLayout) rootView.findViewById(R.id.ll_pay);
        //保险地
        TextView tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
        //公积金基数
        TextView tvHouseFundBaseLine = (TextView) rootView.findViewById(R.id.tv_house_fund_base_line);
        RelativeLayout rlMakeupFundBase = (RelativeLayout) rootView.findViewById(R.id.rl_house_fund_base);
        RelativeLayout rlMakeup = (RelativeLayout) rootView.findViewById(R.id.rl_insurence_base);
        //保险基数
        TextView tvInsuranceBaseLine = (TextView) rootView.findViewById(R.id.tv_insurence_base_line);
        RelativeLayout rlMakeupMonth = (RelativeLayout) rootView.findViewById(R.id.rl_have_to_pay_months);
        //补缴所在月
        TextView tvHaveToPayMonth = (TextView) rootView.findViewById(R.id.tv_have_to_pay_month);
        //业务月度
        TextView tvPayMonth = (TextView) rootView.findViewById(R.id.tv_pay_month);
        //单位名称
        RelativeLayout rlComName = (RelativeLayout) rootView.findViewById(R.id.rl_com_name);
        TextView tvComName = (TextView) rootView.findViewById(R.id.tv_com_name);
        // Outside the two personal self-service types, only SOS_NEW fills the payment block. It
        // shows the location, the company name and the begin~end business month range, and it
        // shows each base line only when that base is non-empty.
        if (!detail.getServiceType().equals("PERSON_SUBPAY") &&
                !detail.getServiceType().equals("PERSON_BACKPAY")) {
            if(detail.getServiceType().equals("SOS_NEW")){
                //如果是参保进行处理
                llPay.setVisibility(View.VISIBLE);
                rlMakeupMonth.setVisibility(View.VISIBLE);
                SosNewInfoDTO sosNewInfo = detail.getSosNewInfoDTO();
                rlMakeupMonth.setVisibility(View.GONE);
                rlComName.setVisibility(View.VISIBLE);
                tvAddress.setText(sosNewInfo.getSiLocation());
                tvComName.setText(sosNewInfo.getComName());
                // Both months have dashes turned into dots and are joined by "~", so "x-1" and
                // "x-6" give "x.1~x.6".
                tvPayMonth.setText(detail.getSosNewInfoDTO().getBusBeginMonth().replace("-", ".") +"~"+
                        detail.getSosNewInfoDTO().getBusEndMonth().replace("-", "."));
                if (!StringUtils.isEmpty(sosNewInfo.getSosBaseline())){
                    rlMakeup.setVisibility(View.VISIBLE);
                    tvInsuranceBaseLine.setText(sosNewInfo.getSosBaseline());
                }else{
                    rlMakeup.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(sosNewInfo.getPhfBaseline())){
                    rlMakeupFundBase.setVisibility(View.VISIBLE);
                    tvHouseFundBaseLine.setText(sosNewInfo.getPhfBaseline());
                }else{
                    rlMakeupFundBase.setVisibility(View.GONE);
                }

            }

        } else {
            /**
             * 个人自助
             * 补缴
             */
            llPay.setVisibility(View.VISIBLE);
            // PERSON_SUBPAY shows the begin~end range from the detail itself. When both PHF and
            // SOS info are present, the SOS location is written second and so is the one
            // displayed. Without PHF info the house fund base row is hidden, and without SOS info
            // the insurance base row is hidden.
            if (detail.getServiceType().equals("PERSON_SUBPAY")) {
                //补缴所在月
                rlMakeupMonth.setVisibility(View.GONE);

                tvPayMonth.setText(detail.getBusBeginMonth().replace("-", ".") +"~"+
                        detail.getBusEndMonth().replace("-", "."));
                if (detail.getIntoPhfInfoDTO() != null) {
                    //保险地
                    tvAddress.setText(detail.getIntoPhfInfoDTO().getPhfLocation());
                } else {
                    rlMakeupFundBase.setVisibility(View.GONE);
                }

                if (detail.getIntoSosInfoDTO() != null) {
                    //保险地
                    tvAddress.setText(detail.getIntoSosInfoDTO().getSosLocation());
                    rlMakeup.setVisibility(View.VISIBLE);
                } else {
                    //如果社保为空的 则社保基数未空
                    rlMakeup.setVisibility(View.GONE);
                }

            } else if (detail.getServiceType().equals("PERSON_BACKPAY")) {
                //如果是补退
                //展示补缴所在月布局
                rlMakeupMonth.setVisibility(View.VISIBLE);

                //处理社保
                if (detail.getBackPaySosInfoDTO() != null) {
                    // For PERSON_BACKPAY the SOS part is handled first and the PHF part second, so
                    // when both exist the PHF location and the PHF month list overwrite the SOS
                    // ones.
                    BackPaySosInfoDTO backPaySosInfoDTO = detail.getBackPaySosInfoDTO();
                    //展示 保险基数布局
                    rlMakeup.setVisibility(View.VISIBLE);
                    tvInsuranceBaseLine.setText(backPaySosInfoDTO.getSosBaseline());
                    tvAddress.setText(backPaySosInfoDTO.getSosLocation());
                    //业务月度
                    String applyMonth = detail.getBackPaySosInfoDTO().getBackPayMonth().toString();
                    // The string form of the month list loses its first and last character. Each
                    // replacement swaps one character for one, so indices taken from the original
                    // length still line up; for a List the form "[x-1, x-2]" becomes "x.1、 x.2".
                    tvPayMonth.setText(applyMonth.replace(",","、").replace("-",".").substring(1,applyMonth.length()-1));
                    //补缴或者补退所在月  补退不需要

                    rlMakeupMonth.setVisibility(View.GONE);

                } else {
                    //社保
                    rlMakeup.setVisibility(View.GONE);
                }

                //处理公积金
                if (detail.getBackPayPhfInfoDTO() != null) {
                    BackPayPhfInfoDTO backPayPhfInfoDTO = detail.getBackPayPhfInfoDTO();
                    //保险地
                    tvAddress.setText(backPayPhfInfoDTO.getPhfLocation());
                    //展示 公积金基数布局
                    rlMakeupFundBase.setVisibility(View.VISIBLE);
                    // Only the PHF branch fills the months-to-pay text, using the detail's
                    // business begin month.
                    tvHouseFundBaseLine.setText(backPayPhfInfoDTO.getPhfBaseline());
                    //业务月度
                    String applyMonth = detail.getBackPayPhfInfoDTO().getBackPayMonth().toString();
                    tvPayMonth.setText(applyMonth.replace(",","、").replace("-",".").substring(1,applyMonth.length()-1));
                    //补缴或者补退所在月  补退不需要
                    tvHaveToPayMonth.setText(detail.getBusBeginMonth());

                } else {
                    rlMakeupFundBase.setVisibility(View.GONE);
                }


            } else {
                llPay.setVisibility(View.GONE);
            }
        }

    }

    /**
     * For any contract type containing MAKEUP, the month count is the number of comma-separated
     * makeup months, so "x-1,x-2,x-3" gives 3. For every other type, the participate type value is
     * used directly as the count.
     */
    private PayInfo buildPayInfo(Detail detail) {
        Integer countMont = 0;//计算月份
        if (detail.getContractType().contains("MAKEUP")) {
            countMont = detail.getTradeInfo().getMakeupTime().split(",").length;
        } else {
            countMont = detail.getTradeInfo().getParticipateType();
        }
        PayInfo payInfo = createPayInfo(detail);
        payInfo.setCountMonth(countMont);
        return payInfo;
    }

    private PayInfo createPayInfo(Detail detail) {
        // Requires at least one service charge item and at least two business charge categories:
        // the first category's items are the personal parts and the second category's items are
        // the company parts.
        PayInfo payInfo = new PayInfo();
        payInfo.setPayMonth(detail.getTradeInfo().getMakeupTime());
        payInfo.setServiceChargeMonth(detail.getServiceChargeDesc().getItems().get(0).getDesc());
        payInfo.setServiceType(detail.getContractName());
        payInfo.setLoc(detail.getTradeInfo().getSosLocation());
        // 渲染主体
        List<PayInfoItem> items = null;
        List<Category> categoryList = detail.getBusinessChargeDesc().getCategories();
        List<Item> pitem1 = categoryList.get(0).getItems();
        List<Item> pitem2 = categoryList.get(1).getItems();
        payInfo.setBusinessCharge(detail.getBusinessCharge());
        payInfo.setServiceCharge(detail.getServiceChargeDesc().getItems().get(0).getDesc());
        payInfo.setDiscountAmount(detail.getDiscountAmount());
        payInfo.setPayAmount(detail.getPayAmount());
        // Also writes the payable amount into a static field of Supplementary4HouseFundActivity,
        // so that shared value follows the breakdown built last here.
        Supplementary4HouseFundActivity.amount = detail.getPayAmount();
        payInfo.setOrderAmount(detail.getOrderAmount());
        // buildPayItems must run before the three totals are copied below, since it is the step
        // that resets and fills them.
        items = buildPayItems(pitem1, pitem2);
        payInfo.setPayInfoItems(items);
        payInfo.setPayPerson(personTotal.toString());
        payInfo.setPayCompay(companyTotal.toString());
        payInfo.setPayAmountMonth(totalAmount.toString());
        return payInfo;
    }

    /**
     * 业务详情封装
     *
     * @param pitem1
     * @param pitem2
     * @return
     */
    private List<PayInfoItem> buildPayItems(List<Item> pitem1, List<Item> pitem2) {
        // Pairs personal and company items by index while iterating over the company list's size,
        // so the personal list must be at least as long. Each amount string is parsed as a
        // BigDecimal, so a non-numeric amount throws NumberFormatException.
        List<PayInfoItem> list = new ArrayList<PayInfoItem>();
        //每次重新计算合计
        personTotal = new BigDecimal("0.00");
        companyTotal = new BigDecimal("0.00");
        totalAmount = new BigDecimal("0.00");
        for (int i = 0; i < pitem2.size(); i++) {
            //个人交
            String personPay = pitem1.get(i).getAmount() + "(" + pitem1.get(i).getRemark() + ")";
            String companyPay = pitem2.get(i).getAmount() + "(" + pitem2.get(i).getRemark() + ")";
            String type = pitem1.get(i).getName();
            String tip = pitem1.get(i).getDesc();
            personTotal = personTotal.add(new BigDecimal(pitem1.get(i).getAmount()));
            companyTotal = companyTotal.add(new BigDecimal(pitem2.get(i).getAmount()));
            list.add(new PayInfoItem(type, tip, personPay, companyPay));
        }
        //总的月度
        totalAmount = totalAmount.add(companyTotal);
        totalAmount = totalAmount.add(personTotal);
        return list;
    }

    private void confirmCancelOrder(final String orderId) {
        // The negative button only dismisses the dialog; the positive button starts the cancel
        // request with the given id.
        AppStart.showAlertDialog(this, "提示", "确定取消订单？", null, "取消", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder(orderId);
                    }
                },
                false);
    }

    private void cancelOrder(String orderId) {
        // Unlike the loaders, cancel failures only show a toast and keep the page open, and an
        // auth error here does not route to login. Success shows a toast and closes the page.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                OrderDetailActivity.this.showWaitDialog(R.string.notice_query_wait);
            }

            @Override
            protected void onApiError(ApiException e) {
                hideLoading();
                Toast.makeText(OrderDetailActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onAuthError(ApiException e) {
                hideLoading();
                Toast.makeText(OrderDetailActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                Toast.makeText(OrderDetailActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onNext(Data data) {
                Toast.makeText(OrderDetailActivity.this, "订单取消成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // Stored in the same subscription field, so this request replaces the loader's reference
        // and is the one onDestroy unsubscribes.
        AccountService2.getInstance().cancelTrade(subscription, orderId);
    }
}
