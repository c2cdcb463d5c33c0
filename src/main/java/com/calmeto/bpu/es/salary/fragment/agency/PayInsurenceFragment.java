/*
 * Collects the details of an order that pays social insurance, housing fund or both through an
 * agency, checks them against base limits fetched for the chosen city, and submits a bill request
 * whose reply is turned into a PayInfo and handed to the hosting AgentPayActivity. initData reads
 * the serviceType argument and today's date. initView then sets which sections show, builds the
 * address picker from a bundled JSON asset, and starts requests for the city's calculation rule,
 * the earliest payable months and the area list. The user picks an address (which reloads the
 * limits), a service package (returned through onActivityResult) and a start month (checked
 * against the earliest payable month, with the end period computed from it). Submitting runs
 * checkInput, which pushes the fields into the activity, then requestOrder; every request's
 * subscriber is kept in a field so onPause can unsubscribe it.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.AddressPicker.City;
import cn.qqtheme.framework.picker.AddressPicker.County;
import cn.qqtheme.framework.picker.AddressPicker.Province;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.PayOrderAdapter;
import com.calmeto.bpu.es.salary.util.AssetTextReader;
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.CalRule;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.Item;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.PayInfoItem;
import com.calmeto.bpu.es.salary.bean.ServicePackage;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OrderRepository;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.ui.SelectPayTypeActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;

/**
 * 缴纳社保、公积金
 */

public class PayInsurenceFragment extends BaseFragment {


    /**
     * The view fields below are injected by ButterKnife.bind in onCreateView and released in
     * onDestroyView, so they are only usable between those two calls.
     */
    @Bind(R.id.Ll_pay_address)
    LinearLayout LlPayAddress;
    @Bind(R.id.Ll_account_properties)
    LinearLayout LlAccountProperties;
    @Bind(R.id.Ll_begin_year)
    LinearLayout LlBeginYear;
    @Bind(R.id.Ll_pay_type)
    LinearLayout LlPayType;

    @Bind(R.id.et_address_pay_insurence)
    TextView etAddressPayInsurence;
    @Bind(R.id.et_account_properties)
    TextView etAccountProperties;
    @Bind(R.id.et_base_insurence)
    EditText etBaseInsurence;
    @Bind(R.id.et_begin_year)
    TextView etBeginYear;
    @Bind(R.id.et_end_year)
    EditText etEndYear;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.et_pay_type)
    TextView etPayType;
    @Bind(R.id.cb_insurence)
    CheckBox cbInsurence;
    @Bind(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @Bind(R.id.RL_house_fund)
    RelativeLayout RLHouseFund;
    @Bind(R.id.Rl_insurece)
    RelativeLayout RlInsurece;
    @Bind(R.id.et_base_house_fund)
    EditText etBaseHouseFund;
    @Bind(R.id.btn_insurence_lowest)
    Button btnInsurenceLowest;
    @Bind(R.id.btn_house_fund_lowest)
    Button btnHouseFundLowest;
    @Bind(R.id.Ll_residence_properties)
    LinearLayout LlResidenceProperties;
    @Bind(R.id.et_residence_properties)
    TextView etResidenceProperties;
    @Bind(R.id.cb_house_fund)
    CheckBox cbHouseFund;
    @Bind(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Read from the hosting AgentPayActivity in initData and read again just before the bill is
     * submitted; its participate type sets the month count of the order.
     */
    private UserBaseInfo userBaseInfo;
    /**
     * Default location used by the first loadCalRule call in initView; both address-pick listeners
     * overwrite all three parts.
     */
    private String province = "北京";
    private String city = "北京市";
    private String county = "昌平区";
    private AddressPicker addressPicker;
    /**
     * Set by checkInput from the package text and read by requestOrder's onNext to format the paid
     * months; it is empty when the text matches none of the four package names.
     */
    private String payTypeCode;
    /**
     * Set only when a picked start month passes the earliest-month check, and left at 0 until
     * then.
     */
    private int beginYear, beginMonth;

    /**
     * Each request's subscriber is kept so onPause can unsubscribe any request still in flight.
     */
    private Subscriber<Data> billSubscriber;
    private Subscriber<Data> areasSubscriber;
    private Subscriber<Data> monthSubscriber;
    private Subscriber<Data> calRuleSubscriber;
    private Subscriber<Data> servicePackagesSubscriber;
    /**
     * Day-of-month deadlines from loadSosPhfMonths, shown in the notices; they stay null until
     * that request succeeds.
     */
    private Integer phfEndDay;
    private Integer sosEndDay;


    /**
     * Pairs the two charge lists row by row, formats each amount with its remark, and totals both
     * columns into payInfo. The loop runs over items1's size, so items must have at least as many
     * entries or get(i) throws. Example: amounts 100.50 and 20 in items and 300 and 40 in items1
     * give a first total of 120.50, a second total of 340.00 and a monthly total of 460.50.
     * payInfo must already exist, which initData ensures.
     */
    private List<PayInfoItem> buildPayInfoItems(List<Item> items, List<Item> items1) {
        List<PayInfoItem> payInfoItems = new ArrayList<>();

        // BigDecimal built from decimal text keeps two-place scale and avoids binary rounding when
        // currency amounts are summed.
        BigDecimal amount0 = new BigDecimal("0.00");
        BigDecimal amount1 = new BigDecimal("0.00");
        BigDecimal amount = new BigDecimal("0.00");

        for (int i = 0; i < items1.size(); i++) {
            String money0 = items.get(i).getAmount() + "(" + items.get(i).getRemark() + ")";
            String money1 = items1.get(i).getAmount() + "(" + items1.get(i).getRemark() + ")";

            // Category name and description come from the first list only; the second list
            // contributes just its amount and remark.
            String category = items.get(i).getName();
            String items2 = items.get(i).getDesc();

            amount0 = amount0.add(new BigDecimal(items.get(i).getAmount()));
            amount1 = amount1.add(new BigDecimal(items1.get(i).getAmount()));

            payInfoItems.add(new PayInfoItem(category, items2, money0, money1));
        }
        // The monthly total is the sum of the two column totals, so it always equals pay-person
        // plus pay-company.
        amount = amount.add(amount0);
        amount = amount.add(amount1);

        payInfo.setPayPerson(amount0.toString());
        payInfo.setPayCompay(amount1.toString());
        payInfo.setPayAmountMonth(amount.toString());

        return payInfoItems;
    }

    /**
     * Filled by requestOrder from categories 0 and 1 of the returned bill.
     */
    private List<Item> insuranceItems;
    private List<Item> houseFundItems;

    /**
     * Fallback limits used by checkInput and by the "lowest" buttons until loadCalRule replaces
     * them with the chosen city's rule.
     */
    private float minInsuranceBase = 2585, maxInsuranceBase = 19389, minHouseFundBase = 1720, maxHouseFundBase = 19389;


    /**
     * Shows the allowed range as the field's hint, for example "2585.0~19389.0", and installs one
     * clamping TextWatcher per field. The previous watcher is kept in the view tag and removed
     * first, so reloading the rule after each address pick does not stack watchers. A bound of -1
     * turns clamping off.
     */
    private void setBaseRange(final float v, final float v1, final EditText editText) {

        editText.setHint(v + "~" + v1);
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start > 1 && v != -1 && v1 != -1) {
                    final float baseValue = Float.valueOf(s.toString());
                    // 输入的基数超过上限时改为上限
                    if (baseValue > v1) {
                        final String text = String.valueOf(v1);
                        // setText re-enters onTextChanged; on that second pass the value equals v1
                        // and is no longer above it, so the re-entry stops after one round.
                        editText.setText(text);
                    } else if (baseValue < v) {
                        // 低于下限时不改写输入
                        final String text = String.valueOf(v);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The tag lets the next call find this watcher and remove it.
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Makes the notice visible and fills its template by replacing the literal tokens crtMonth,
     * nextMonth, service, otherService and endTime; String.replace swaps every occurrence as plain
     * text, not as a regex.
     */
    private void showNotice(String notice, String service, String crtMonth, String nextMonth, String otherService, String endTime) {
        tvNotice.setVisibility(View.VISIBLE);
        String n = notice.replace("crtMonth", crtMonth).replace("nextMonth", nextMonth).replace("service", service).replace("otherService", otherService).replace("endTime", endTime);
        tvNotice.setText(n);
    }

    /**
     * Created in initData, filled by requestOrder and buildPayInfoItems, then passed to the
     * activity's order screen.
     */
    private PayInfo payInfo;
    private PayOrderAdapter payOrderAdapter;
    private List<PayInfoItem> payInfoItems;
    /**
     * currentYear and currentMonth hold the device date from initData, with the month 1-based. The
     * sos and phf year/month pairs start at that same date and are replaced by the server's
     * earliest payable months in loadSosPhfMonths.
     */
    private int currentYear;
    private int currentMonth;
    private int sosYear;
    private int sosMonth;
    private int phfYear;
    private int phfMonth;
    /**
     * Display name of the chosen package; set from the selection screen's result and re-read from
     * the field when the start month is picked.
     */
    private String serviceName;
    /**
     * Comes from the fragment arguments; "sos" and "phf" are the values acted on in initView and
     * loadSosPhfMonths.
     */
    private String serviceType;

    @Bind(R.id.textView2)
    TextView textView2;

    /**
     * Opens the package list under request code 1, and onActivityResult reads the chosen package
     * back. The list travels as a Serializable extra, so its runtime class must implement
     * Serializable.
     */
    private void startPayTypeSelect(List<ServicePackage> servicePackages) {
        Intent selectPayType = new Intent(getActivity(), SelectPayTypeActivity.class);
        selectPayType.putExtra("servicePakages", (Serializable) servicePackages);
        startActivityForResult(selectPayType, 1);
    }

    /**
     * Mirror of the insurance checkbox, updated in onclick.
     */
    private boolean insuranceChecked;
    private AgentPayActivity agentPayActivity;

    /**
     * Checks the form in a fixed order: the account type when its row is shown, the insurance
     * base, the housing-fund base, at least one base, the package, and the start month. The first
     * failure focuses the field where there is one and returns false, with a toast only when
     * shouldAppeal is true. On success it pushes every field into AgentPayActivity through
     * setSocialSecurityInfo; onSubmit runs this before requestOrder.
     */
    private boolean checkInput(boolean shouldAppeal) {

        // Recomputed on each check, so requestOrder formats months for the package text currently
        // shown.
        payTypeCode = payTypeToCode(etPayType.getText().toString().trim());

        String beginYear = etBeginYear.getText().toString().trim();

        String grjfjszh = etAccountProperties.getText().toString().trim();

        String insurenceBase = null, housefundBase = null;

        // The "请选择" placeholder counts as no selection; a hidden row (GONE) skips the check
        // entirely.
        if (LlAccountProperties.getVisibility() != View.GONE && (TextUtils.isEmpty(grjfjszh) || "请选择".equals(grjfjszh))) {
            if (shouldAppeal) {
                Toast.makeText(getContext(), "请选择社保类型!", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (cbInsurence.isChecked()) {
            insurenceBase = etBaseInsurence.getText().toString().trim();
            if (StringUtils.isEmpty(insurenceBase)) {
                if (shouldAppeal) {
                    Toast.makeText(getContext(), "请填写社保缴费基数", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                // Non-numeric text fails here and counts the same as a missing base.
                final Float baseValue;
                try {
                    baseValue = Float.valueOf(insurenceBase);
                } catch (NumberFormatException e) {
                    etBaseInsurence.requestFocus();
                    if (shouldAppeal) {
                        Toast.makeText(getContext(), "请填写社保缴费基数", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
                // 基数不能超过上限
                if (baseValue > maxInsuranceBase) {
                    etBaseInsurence.requestFocus();
                    if (shouldAppeal) {
                        Toast.makeText(getActivity(), "社保缴费基数不能超过" + maxInsuranceBase + "元", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }


                if (baseValue < minInsuranceBase) {
                    etBaseInsurence.requestFocus();
                    if (shouldAppeal) {
                        Toast.makeText(getActivity(), "社保缴费基数不能少于" + minInsuranceBase + "元", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            }
        }

        if (cbHouseFund.isChecked()) {
            housefundBase = etBaseHouseFund.getText().toString().trim();
            if (StringUtils.isEmpty(housefundBase)) {
                if (shouldAppeal) {
                    Toast.makeText(getContext(), "请填写公积金缴费基数", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Float housebaseValue;
                try {
                    housebaseValue = Float.valueOf(housefundBase);
                } catch (NumberFormatException e) {
                    etBaseHouseFund.requestFocus();
                    if (shouldAppeal) {
                        Toast.makeText(getContext(), "请填写公积金缴费基数", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
                // Same bounds rule as for insurance, using the housing-fund limits; with the
                // defaults, 1500 is rejected as below 1720.
                if (housebaseValue > maxHouseFundBase) {
                    if (shouldAppeal) {
                        Toast.makeText(getActivity(), "公积金缴费基数不能超过" + maxHouseFundBase + "元", Toast.LENGTH_SHORT).show();
                    }
                    etBaseHouseFund.requestFocus();
                    return false;
                }
                if (housebaseValue < minHouseFundBase) {
                    if (shouldAppeal) {
                        Toast.makeText(getActivity(), "公积金缴费基数不能少于" + minHouseFundBase + "元", Toast.LENGTH_SHORT).show();
                    }
                    etBaseHouseFund.requestFocus();
                    return false;
                }
            }
        }

        // Both bases are null when neither checkbox is checked, which is how "no service chosen"
        // is caught.
        if (StringUtils.isEmpty(housefundBase) && StringUtils.isEmpty(insurenceBase)) {
            if (shouldAppeal) {
                Toast.makeText(getContext(), "服务项目至少选择一个!并填写缴费基数", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (TextUtils.isEmpty(payTypeCode)) {
            if (shouldAppeal) {
                Toast.makeText(getContext(), "请选择服务套餐!", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (TextUtils.isEmpty(beginYear)) {
            if (shouldAppeal) {
                Toast.makeText(getContext(), "请选择开始年份!", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        String endYear = etEndYear.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();

        // Local copy that hides the serviceType field; it maps the two checkboxes to the same
        // labels that requestOrder uses.
        String serviceType = "";
        if (cbInsurence.isChecked() && cbHouseFund.isChecked()) {
            serviceType = "缴纳五险一金";
        } else if (cbInsurence.isChecked()) {
            serviceType = "缴纳社保";
        } else if (cbHouseFund.isChecked()) {
            serviceType = "缴纳公积金";
        }

        ((AgentPayActivity) getActivity()).setSocialSecurityInfo(province, city, county, grjfjszh, insurenceBase, housefundBase, payTypeCode, beginYear, endYear, remark, serviceType);

        return true;
    }

    /**
     * Replaces the picker built from the asset with one built from the server's area list; its
     * listener does the same work as the one in createAddressPicker.
     */
    private void setAddressPickerData(List<Province> provinceList) {

        addressPicker = new AddressPicker(getActivity(), provinceList);

        addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {

                etAddressPayInsurence.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());

                PayInsurenceFragment.this.province = province.getAreaName();

                PayInsurenceFragment.this.city = city.getAreaName();

                PayInsurenceFragment.this.county = county.getAreaName();

                // Each pick reloads the city's rule, so the limits and field hints follow the
                // location.
                loadCalRule(PayInsurenceFragment.this.province, PayInsurenceFragment.this.city);
            }
        });
    }

    /**
     * Builds the bill subscriber, then submits the current user info. onNext copies the bill's
     * charges into payInfo, formats the paid months and the item rows, and asks the activity to
     * show the order screen. Every error path dismisses the progress dialog and shows a toast.
     */
    private void requestOrder() {
        billSubscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                showProgress(R.string.notice_get_bill_wait);
            }

            @Override
            protected void onResultError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onHttpError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

                dismissProgress();
            }

            @Override
            protected void onUnknownError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getContext(), apiException.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onNext(Data data) {
                // Category 0 feeds the insurance rows and category 1 the housing-fund rows, so the
                // bill must contain both categories.
                insuranceItems = data.getBill().getBusinessChargeDesc().getCategories().get(0).getItems();
                houseFundItems = data.getBill().getBusinessChargeDesc().getCategories().get(1).getItems();

                payInfo.setBusinessCharge(data.getBill().getBusinessCharge());

                payInfo.setServiceCharge(data.getBill().getServiceCharge());
                payInfo.setServiceChargeMonth(data.getBill().getServiceChargeDesc().getItems().get(0).getDesc());

                payInfo.setDiscountAmount(data.getBill().getDiscountAmount());

                // Static field on the activity, so the pay amount is shared with any other code
                // that reads it.
                AgentPayActivity.defaultAmount = data.getBill().getPayAmount();
                payInfo.setPayAmount(data.getBill().getPayAmount());
                payInfo.setOrderAmount(data.getBill().getOrderAmount());

                payInfo.setLoc(province + " " + city + " " + county);

                if (cbInsurence.isChecked() && cbHouseFund.isChecked()) {
                    payInfo.setServiceType("缴纳五险一金");
                } else if (cbInsurence.isChecked()) {
                    payInfo.setServiceType("缴纳社保");
                } else if (cbHouseFund.isChecked()) {
                    payInfo.setServiceType("缴纳公积金");
                }

                // Examples with start year Y: SEASON from month 11 gives "Y.11,Y.12,(Y+1).1", from
                // 12 gives "Y.12,(Y+1).1,(Y+1).2", from 5 gives "Y.5,Y.6,Y.7"; MONTH from 5 gives
                // "Y.5"; any other code gives "Y.5~" followed by the end field with '-' turned
                // into '.'. beginYear and beginMonth are valid here because checkInput requires
                // the start field, which is only filled together with them.
                String payMonth = "";
                if (payTypeCode.equals("SEASON")) {
                    if (beginMonth == 11) {
                        payMonth = beginYear + "." + beginMonth + "," + beginYear + "." + (beginMonth + 1) + "," + (beginYear + 1) + "." + "1";
                    } else if (beginMonth == 12) {
                        payMonth = beginYear + "." + beginMonth + "," + (beginYear + 1) + "." + "1" + "," + (beginYear + 1) + "." + "2";
                    } else
                        payMonth = beginYear + "." + beginMonth + "," + beginYear + "." + (beginMonth + 1) + "," + beginYear + "." + (beginMonth + 2);
                } else if (payTypeCode.equals("MONTH")) {
                    payMonth = beginYear + "." + beginMonth;
                } else {
                    payMonth = beginYear + "." + beginMonth + "~" + etEndYear.getText().toString().replace("-", ".");
                }

                payInfo.setPayMonth(payMonth);


                payInfo.setPayInfoItems(buildPayInfoItems(insuranceItems, houseFundItems));

                payInfo.setParticipateType(userBaseInfo.getParticipateType());

                // Type 2 yields "12", "6", "3" or "1"; any other participate type yields "×1",
                // which Integer.valueOf cannot parse, so the type must be one of the four codes.
                payInfo.setCountMonth(Integer.valueOf(getPeriodLabel(userBaseInfo.getParticipateType(), 2)));


                agentPayActivity.showOrderFragment(payInfo);


            }
        };

        // Re-read from the activity right before submitting, after checkInput has passed the form
        // fields to it.
        userBaseInfo = ((AgentPayActivity) getActivity()).getUserBaseInfo();
        OrderRepository.getInstance().submitBill(billSubscriber, userBaseInfo);
    }

    /**
     * Parses the bundled city.json into provinces with Gson so an address can be picked before
     * loadAreas returns; its listener stores the three parts and reloads the rule.
     */
    @NonNull
    private AddressPicker createAddressPicker() {
        List<Province> provinceList = new ArrayList<>();

        String provinceJson = AssetTextReader.readAssetText(getActivity(), "city.json");

        provinceList.addAll(new Gson().fromJson(provinceJson, new TypeToken<List<Province>>() {
        }.getType()));

        addressPicker = new AddressPicker(getActivity(), provinceList);

        addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {

                etAddressPayInsurence.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());

                PayInsurenceFragment.this.province = province.getAreaName();
                PayInsurenceFragment.this.city = city.getAreaName();
                PayInsurenceFragment.this.county = county.getAreaName();

                loadCalRule(PayInsurenceFragment.this.province, PayInsurenceFragment.this.city);
            }
        });
        return addressPicker;
    }

    /**
     * Returns "YYYY-MM" for the last covered month. Year package: start 1 gives the same year's
     * 12, start 7 gives next year's 06. Half year: start 9 gives 9+6-1-12=2, so next year's 02,
     * while start 4 gives the same year's 09. Season: start 11 gives next year's 01, start 10
     * gives 0, so the same year's 12. The month package and unknown names return the start month
     * itself.
     */
    public String calcEndPeriod(int startYear, int startMonth, String serviceType) {

        // A positive value means the period runs past December, and the value is then the end
        // month in the following year.
        int halfEndMonth = (startMonth + 6 - 1 - 12);
        int quareEndMonth = (startMonth + 3 - 1 - 12);

        String endPeriod;

        if ("年套餐".equals(serviceType)) {
            if (startMonth == 1) {
                endPeriod = (startYear) + "-" + padMonth(12);
            } else {
                endPeriod = (startYear + 1) + "-" + padMonth(startMonth - 1);
            }

        } else if ("半年套餐".equals(serviceType)) {

            if (halfEndMonth > 0) {
                endPeriod = (startYear + 1) + "-" + padMonth(halfEndMonth);

            } else {
                endPeriod = (startYear) + "-" + padMonth(startMonth + 6 - 1);

            }
        } else if ("季套餐".equals(serviceType)) {

            if (quareEndMonth > 0) {
                endPeriod = (startYear + 1) + "-" + padMonth(quareEndMonth);
            } else {
                endPeriod = (startYear) + "-" + padMonth(startMonth + 3 - 1);

            }
        } else if ("月套餐".equals(serviceType)) {
            endPeriod = (startYear) + "-" + padMonth(startMonth);

        } else {
            endPeriod = (startYear) + "-" + padMonth(startMonth);

        }

        return endPeriod;
    }

    /**
     * Type 1 gives a bracketed label, with unknown codes treated as one month; any other type
     * gives the month count as text, with "×1" left for unknown codes.
     */
    public String getPeriodLabel(String periodCode, int type) {
        String label = "×1";

        if (type == 1) {
            if ("YEAR".equals(periodCode)) {
                label = " [全年]";
            } else if ("HALF_YEAR".equals(periodCode)) {
                label = " [半年]";
            } else if ("SEASON".equals(periodCode)) {
                label = " [三个月]";
            } else if ("MONTH".equals(periodCode)) {
                label = " [一个月]";
            } else {
                label = " [一个月]";
            }
        } else {
            if ("YEAR".equals(periodCode)) {
                label = "12";
            } else if ("HALF_YEAR".equals(periodCode)) {
                label = "6";
            } else if ("SEASON".equals(periodCode)) {
                label = "3";
            } else if ("MONTH".equals(periodCode)) {
                label = "1";

            }
        }

        return label;
    }


    /**
     * Relies on serviceType having been set by initData. "sos" locks insurance on and hides the
     * housing-fund section; "phf" does the reverse and also hides the account-type row. Any other
     * value leaves the layout as inflated.
     */
    @Override
    public void initView(View view) {


        if (!StringUtils.isEmpty(serviceType)) {
            if (serviceType.equals("sos")) {
                cbInsurence.setChecked(true);
                cbInsurence.setEnabled(false);
                RlInsurece.setVisibility(View.VISIBLE);
                RLHouseFund.setVisibility(View.GONE);
                cbHouseFund.setChecked(false);

            } else if (serviceType.equals("phf")) {
                cbInsurence.setChecked(false);
                RlInsurece.setVisibility(View.GONE);
                LlAccountProperties.setVisibility(View.GONE);
                RLHouseFund.setVisibility(View.VISIBLE);
                cbHouseFund.setEnabled(false);
                cbHouseFund.setChecked(true);
            }

        }

        // These fields are filled only by pickers, so TYPE_NULL keeps the soft keyboard from
        // opening on them.
        etPayType.setInputType(InputType.TYPE_NULL);
        etBeginYear.setInputType(InputType.TYPE_NULL);
        etEndYear.setInputType(InputType.TYPE_NULL);

        // The asset-based picker is usable at once; loadAreas replaces it when the server list
        // arrives.
        addressPicker = createAddressPicker();
        loadCalRule(province, city);

        loadSosPhfMonths();
        loadAreas();
    }

    /**
     * Fetches the city's minimum and maximum bases; onNext overwrites all four limits, parsed with
     * Float.valueOf, and reapplies the hints and clamping watchers on both base fields.
     */
    public void loadCalRule(String province, String city) {
        calRuleSubscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                showProgress(R.string.get_baseline);
                super.onStart();
            }

            @Override
            protected void onResultError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onHttpError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

                dismissProgress();
            }

            @Override
            protected void onUnknownError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getContext(), apiException.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data data) {
                CalRule calRule = data.getCalRule();
                minInsuranceBase = Float.valueOf(calRule.getMinFiveBase());
                maxInsuranceBase = Float.valueOf(calRule.getMaxFiveBase());

                maxHouseFundBase = Float.valueOf(calRule.getHousefundsMaxBase());
                minHouseFundBase = Float.valueOf(calRule.getHousefundsMinBase());

                setBaseRange(minInsuranceBase, maxInsuranceBase, etBaseInsurence);
                setBaseRange(minHouseFundBase, maxHouseFundBase, etBaseHouseFund);
            }
        };
        SalaryRepository.getInstance().fetchCalRule(calRuleSubscriber, province, city);
    }

    /**
     * Pads to two digits: 3 gives "03", 12 gives "12"; the value is not range-checked.
     */
    public String padMonth(int month) {
        return month >= 10 ? String.valueOf(month) : ("0" + month);
    }

    /**
     * Maps the four package names to the codes used by requestOrder and getPeriodLabel; any other
     * text maps to "", which checkInput treats as no package chosen.
     */
    public String payTypeToCode(String name) {
        return "年套餐".equals(name) ? "YEAR" : "半年套餐".equals(name) ? "HALF_YEAR" : "季套餐".equals(name) ? "SEASON" : "月套餐".equals(name) ? "MONTH" : "";
    }

    /**
     * getArguments must be non-null here. Calendar.MONTH is zero-based, hence the +1. The adapter
     * is built over payInfo's own item list.
     */
    @Override
    public void initData() {
        serviceType = getArguments().getString("serviceType");

        agentPayActivity = (AgentPayActivity) getActivity();
        userBaseInfo = agentPayActivity.getUserBaseInfo();

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        sosYear = currentYear;
        phfYear = currentYear;

        currentMonth = calendar.get(Calendar.MONTH) + 1;
        phfMonth = currentMonth;
        sosMonth = currentMonth;

        payInfo = new PayInfo();
        payInfoItems = payInfo.getPayInfoItems();
        payOrderAdapter = new PayOrderAdapter(getActivity(), payInfoItems);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_insurence;
    }


    /**
     * Fetches the earliest payable months and deadline days. Each month string is read as year
     * from characters 0-3 and month from 5-6, so "YYYY-MM" gives the year and month, and the
     * string must be at least 7 characters long. A notice appears when the earliest month for this
     * fragment's service is later than the current month.
     */
    public void loadSosPhfMonths() {
        monthSubscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                showProgress(R.string.get_month_wait);
                super.onStart();
            }

            @Override
            protected void onResultError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onHttpError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            protected void onUnknownError(ApiException apiException) {
                dismissProgress();
                Toast.makeText(getContext(), apiException.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data data) {


                sosYear = Integer.valueOf(data.getSosMonth().substring(0, 4));
                sosMonth = Integer.valueOf(data.getSosMonth().substring(5, 7));
                phfYear = Integer.valueOf(data.getPhfMonth().substring(0, 4));
                phfMonth = Integer.valueOf(data.getPhfMonth().substring(5, 7));

                phfEndDay = Integer.valueOf(data.getPhfEndDay());
                sosEndDay = Integer.valueOf(data.getSosEndDay());

                if (serviceType.equals("phf")) {
                    // Example: current month 5 and earliest housing-fund month 6 of the same year
                    // show the notice; month 5 itself does not.
                    if (currentYear < phfYear || (currentYear == phfYear && phfMonth > currentMonth)) {
                        showNotice(getString(R.string.notice_enline), "公积金", currentMonth + "", phfMonth + "", "", phfEndDay + "日(24：00)");
                    }

                }

                if (serviceType.equals("sos")) {
                    if (currentYear < sosYear || (currentYear == sosYear && sosMonth > currentMonth)) {
                        showNotice(getString(R.string.notice_enline), "社保", currentMonth + "", sosMonth + "", "", sosEndDay + "日(24：00)");
                    }
                }

            }
        };
        OrderRepository.getInstance().loadPspMonths(monthSubscriber);
    }

    /**
     * Loads the server's area list without a progress dialog and rebuilds the address picker from
     * it.
     */
    public void loadAreas() {
        areasSubscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onResultError(ApiException apiException) {
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onHttpError(ApiException apiException) {
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            protected void onUnknownError(ApiException apiException) {
                Toast.makeText(getContext(), apiException.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onNext(Data data) {

                setAddressPickerData(data.getAreas());
            }
        };
        OrderRepository.getInstance().loadAreas(areasSubscriber);
    }

    /**
     * Only RESULT_OK is acted on, and the request code is not checked. The end period is
     * recomputed from the picked start month if there is one; otherwise from the earliest
     * insurance month when insurance is checked, or else from the earliest housing-fund month.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            ServicePackage payPackage = (ServicePackage) data.getSerializableExtra("servicePackage");

            serviceName = payPackage.getName();
            etPayType.setText(serviceName);
            if (!StringUtils.isEmpty(etBeginYear.getText().toString().trim())) {
                etEndYear.setText(calcEndPeriod(beginYear, beginMonth, serviceName));
            } else if (cbInsurence.isChecked()) {
                etEndYear.setText(calcEndPeriod(sosYear, sosMonth, serviceName));
            } else {
                etEndYear.setText(calcEndPeriod(phfYear, phfMonth, serviceName));
            }
        }
    }

    /**
     * show runs inside try, so a picker failure is only printed.
     */
    @OnClick(R.id.Ll_pay_address)
    public void onAddressSos(View v) {

        try {
            addressPicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a package first, since the end period depends on it. When both boxes are checked,
     * both checks run in turn: a month accepted for insurance can then be rejected for housing
     * fund, with a toast, while the start field keeps the accepted value.
     */
    @OnClick(R.id.Ll_begin_year)
    public void onBeginYearPicker(View v) {

        serviceName = etPayType.getText().toString().trim();

        try {

            if (!StringUtils.isEmpty(serviceName)) {
                DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH);

                picker.setRange(currentYear, currentYear + 50);
                picker.setSelectedItem(currentYear, currentMonth + 1);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        if (cbInsurence.isChecked()) {
                            try {
                                int pickedYear = Integer.parseInt(year);
                                int pickedMonth = Integer.parseInt(month);
                                // True exactly when (picked year, month) is not before (earliest
                                // year, month); with an earliest month of 3 in the same year, 2 is
                                // rejected and 3 accepted, and any later year is accepted.
                                if (pickedYear >= sosYear && (pickedYear != sosYear || sosMonth <= pickedMonth)) {
                                    beginYear = pickedYear;
                                    beginMonth = pickedMonth;
                                    etBeginYear.setText(year + "-" + month);
                                    etEndYear.setText(calcEndPeriod(beginYear, beginMonth, serviceName));
                                } else {
                                    Toast.makeText(getActivity(), "缴纳社保，请选择" + sosYear + "年" + sosMonth + "月或之后", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                LogUtils.error(e.getMessage().toString());
                            }
                        }

                        if (cbHouseFund.isChecked()) {
                            try {
                                int pickedYear = Integer.parseInt(year);
                                int pickedMonth = Integer.parseInt(month);
                                if (pickedYear >= phfYear && (pickedYear != phfYear || phfMonth <= pickedMonth)) {
                                    beginYear = pickedYear;
                                    beginMonth = pickedMonth;
                                    etBeginYear.setText(year + "-" + month);
                                    etEndYear.setText(calcEndPeriod(beginYear, beginMonth, serviceName));
                                } else {
                                    Toast.makeText(getActivity(), "缴纳公积金，请选择" + phfYear + "年" + phfMonth + "月或之后", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                LogUtils.error(e.getMessage().toString());
                            }
                        }
                    }
                });

                picker.show();
            } else {
                Toast.makeText(getActivity(), "请先选择服务套餐!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }


    /**
     * Writes the chosen residence option into the account-type field that checkInput requires.
     */
    @OnClick(R.id.Ll_residence_properties)
    public void onChooseProperty() {
        OptionPicker picker = new OptionPicker(getActivity(), getResources().getStringArray(R.array.residence_properties));

        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                etAccountProperties.setText(item);
            }
        });
        picker.show();
    }

    /**
     * ButterKnife must bind after the base class has inflated the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Unsubscribing all five subscribers stops delivery to callbacks that touch views; a request
     * still in flight when the fragment pauses is dropped.
     */
    @Override
    public void onPause() {
        if (servicePackagesSubscriber != null) {
            servicePackagesSubscriber.unsubscribe();
        }
        if (billSubscriber != null) {
            billSubscriber.unsubscribe();
        }

        if (areasSubscriber != null) {
            areasSubscriber.unsubscribe();
        }
        if (calRuleSubscriber != null) {
            calRuleSubscriber.unsubscribe();
        }
        if (monthSubscriber != null) {
            monthSubscriber.unsubscribe();
        }

        super.onPause();
    }

    /**
     * Validation runs with toasts on, and a bill is requested only when every check passes.
     */
    @OnClick(R.id.btn_submit_order)
    public void onSubmit() {
        if (!checkInput(true)) {
            return;
        }

        requestOrder();
    }

    /**
     * When insurance is turned on after a start month earlier than the earliest insurance month,
     * the section stays hidden and a notice explains the deadline; with no start month it simply
     * shows.
     */
    @OnClick(R.id.cb_insurence)
    public void onclick() {
        insuranceChecked = cbInsurence.isChecked();
        if (insuranceChecked) {
            try {
                if (!StringUtils.isEmpty(etBeginYear.getText().toString().trim())) {
                    if ((beginYear >= sosYear && (beginYear != sosYear || sosMonth <= beginMonth))) {
                        RlInsurece.setVisibility(View.VISIBLE);
                        LlAccountProperties.setVisibility(View.VISIBLE);
                    } else {
                        showNotice(getString(R.string.notice_other_enline), "社保", currentMonth + "", sosMonth + "", "公积金", sosEndDay + "日(24：00)");
                        RlInsurece.setVisibility(View.GONE);
                        LlAccountProperties.setVisibility(View.GONE);
                    }
                } else {
                    RlInsurece.setVisibility(View.VISIBLE);
                    LlAccountProperties.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtils.error(e.getMessage().toString());
            }
        } else {
            RlInsurece.setVisibility(View.GONE);
            LlAccountProperties.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the service packages, then opens the selection screen with them in onNext.
     */
    @OnClick(R.id.Ll_pay_type)
    public void onclick1() {
        servicePackagesSubscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                showProgress(R.string.notice_get_service_pakages_wait);
                super.onStart();
            }

            @Override
            protected void onResultError(ApiException apiException) {
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                dismissProgress();
            }

            @Override
            protected void onHttpError(ApiException apiException) {
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                dismissProgress();
            }

            @Override
            protected void onUnknownError(ApiException apiException) {
                Toast.makeText(getContext(), apiException.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                dismissProgress();
            }

            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onNext(Data data) {
                startPayTypeSelect(data.getServicePackages());
            }
        };

        OrderRepository.getInstance().loadServicePackages(servicePackagesSubscriber);
    }

    /**
     * Housing-fund counterpart of onclick; if the check throws, the section is shown anyway.
     */
    @OnClick(R.id.cb_house_fund)
    public void onclickhouse() {

        if (cbHouseFund.isChecked()) {
            try {
                if (!StringUtils.isEmpty(etBeginYear.getText().toString().trim())) {
                    if ((beginYear >= phfYear && (beginYear != phfYear || phfMonth <= beginMonth))) {
                        RLHouseFund.setVisibility(View.VISIBLE);
                    } else {
                        showNotice(getString(R.string.notice_other_enline), "公积金", currentMonth + "", phfMonth + "", "社保", phfEndDay + "日(24：00)");
                        RLHouseFund.setVisibility(View.GONE);
                    }
                } else {
                    RLHouseFund.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtils.error(e.getMessage().toString());
                RLHouseFund.setVisibility(View.VISIBLE);
            }
        } else {
            RLHouseFund.setVisibility(View.GONE);

        }

    }

    /**
     * Fills in the current minimum as a float string, for example "1720.0"; the same applies to
     * setInsurenceBase.
     */
    @OnClick(R.id.btn_house_fund_lowest)
    public void setHouseFundBase() {
        etBaseHouseFund.setText(minHouseFundBase + "");
    }

    @OnClick(R.id.btn_insurence_lowest)
    public void setInsurenceBase() {
        etBaseInsurence.setText(minInsuranceBase + "");
    }
}
