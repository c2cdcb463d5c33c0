/*
 * Collects a social-security back-payment form (contribution base, account type, pay location and
 * up to three months to make up), checks it and requests a priced order for it. initData computes
 * default month labels and a fresh PayInfo, and initView shows those labels before starting two
 * fetches: the allowed months, which may relabel the checkboxes, and the calculation rule for the
 * chosen province and city, which resets minBase and maxBase and rebinds the range watcher on the
 * base input. Picking a new address fetches the rule again. On submit, validateAndSubmit checks
 * the base against those bounds and requires a month, then stores the form in the activity.
 * requestOrder then fills payInfo from the returned bill and hands it to the activity. Each
 * request's subscriber is kept in a field so onPause can cancel it.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.socialsecurity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.adapter.PayOrderAdapter;
import com.calmeto.bpu.es.salary.util.AssetTextReader;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.CalRule;
import com.calmeto.bpu.es.salary.bean.Category;
import com.calmeto.bpu.es.salary.bean.Item;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.PayInfoItem;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.Supplementary4SocialSecurityActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import rx.Subscriber;

/**
 * 提纳五险
 */
public class PayInsurenceFragment extends BaseFragment {


    /**
     * These views are injected by ButterKnife and released by ButterKnife.unbind in onDestroyView,
     * so they may only be touched while bound.
     */
    @Bind(R.id.et_account_properties)
    TextView etAccountProperties;
    @Bind(R.id.et_address_pay_insurence)
    TextView etAddressPayInsurence;
    @Bind(R.id.et_base_insurence)
    EditText etBaseInsurence;
    @Bind(R.id.cb_first_month)
    CheckBox cbFirstMonth;
    @Bind(R.id.cb_second_month)
    CheckBox cbSecondMonth;
    @Bind(R.id.cb_third_month)
    CheckBox cbThirdMonth;


    /**
     * Set in initData by casting the host activity, so this fragment must be hosted by
     * Supplementary4SocialSecurityActivity or the cast throws ClassCastException.
     */
    private Supplementary4SocialSecurityActivity activity;


    /**
     * 缴纳社保所在省
     */
    private String province = "北京";


    /**
     * 社保所在城市
     */
    private String city = "北京市";

    /**
     * 地区
     */
    private String district = "昌平区";

    /**
     * Lower bound for the contribution base, used by validation, the one-tap button and the range
     * watcher; replaced by the loaded rule's value in loadCalRule.
     */
    private float minBase = 2585.00f;

    /**
     * Upper bound for the contribution base, overwritten together with minBase whenever a
     * calculation rule arrives.
     */
    private float maxBase = 19389.00f;

    private List<PayInfoItem> payInfoItems;
    private PayOrderAdapter orderAdapter;
    private AddressPicker addressPicker;


    /**
     * Calendar.MONTH is zero-based, so currentMonth runs 0 to 11.
     */
    private int currentYear;
    private int currentMonth;

    private PayInfo payInfo;
    private SalaryRepository salaryRepository;
    /**
     * Filled from bill categories 0 and 1 in requestOrder and paired index by index in
     * buildPayInfoItems.
     */
    private List<Item> personItems;
    private List<Item> companyItems;
    private UserBaseInfo userBaseInfo;
    /**
     * Key sent with the makeup-months request to select the social-security month list.
     */
    private String socialSecurityKey = "sos";
    /**
     * Default checkbox labels in the form year-month, not zero-padded, computed in initData and
     * possibly replaced by server months.
     */
    private String firstMonthLabel;
    private String secondMonthLabel;
    private String thirdMonthLabel;


    @Override
    public void initData() {
        // Initialises the fragment's shared state before views are set up, including the month
        // labels that initView reads.
        salaryRepository = SalaryRepository.getInstance();
        activity = (Supplementary4SocialSecurityActivity) getActivity();
        userBaseInfo = activity.getUserBaseInfo();
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        payInfo = new PayInfo();
        payInfoItems = payInfo.getPayInfoItems();
        orderAdapter = new PayOrderAdapter(getActivity(), payInfoItems);

        Calendar calendarDate = Calendar.getInstance();
        int year = calendarDate.get(Calendar.YEAR);
        // A zero-based month number equals the previous calendar month in one-based form, so the
        // three labels are the previous three months. Example: in February (month 1) with year Y,
        // first is Y-1, second is (Y-1)-12 and third is (Y-1)-11.
        int month = calendarDate.get(Calendar.MONTH);//calendar中month范围0~11
        //计算三个可补缴月份的默认标签，跨年时年份减一
        if (month < 1) {
            firstMonthLabel = (year - 1) + "-" + (month + 12);
        } else {
            firstMonthLabel = year + "-" + month;
        }

        if (month < 2) {
            secondMonthLabel = (year - 1) + "-" + (month - 1 + 12);
        } else {
            secondMonthLabel = year + "-" + (month - 1);
        }

        if (month < 3) {
            thirdMonthLabel = (year - 1) + "-" + (month - 2 + 12);
        } else {
            thirdMonthLabel = year + "-" + (month - 2);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_social_security_pay_insurence;
    }

    @Override
    public void initView(View view) {
        String s = firstMonthLabel;
        cbFirstMonth.setText(s);
        cbSecondMonth.setText(secondMonthLabel);
        cbThirdMonth.setText(thirdMonthLabel);
        // The months request may overwrite the labels just set, so the defaults show only until it
        // succeeds.
        loadMonths();
        // Starts with the default province and city so the base bounds and input hint match the
        // initial location.
        loadCalRule(province, city);

    }

    /**
     * Pairs personal items (items1) with company items (items2) by index and builds one row per
     * pair, with both amounts shown as "amount(remark)" and the name and desc taken from the
     * personal item. The loop runs over items2's size, so items1 must be at least as long. Each
     * amount must be a numeric string for BigDecimal.
     */
    private List<PayInfoItem> buildPayInfoItems(List<Item> items1, List<Item> items2) {
        List<PayInfoItem> payInfoItems = new ArrayList<>();

        BigDecimal baseDecimal = new BigDecimal("0.00");
        BigDecimal companyDecimal = new BigDecimal("0.00");

        BigDecimal personDecimal = new BigDecimal("0.00");

        for (int i = 0; i < items2.size(); i++) {
            String personPay = items1.get(i).getAmount() + "(" + items1.get(i).getRemark() + ")";
            String companyPay = items2.get(i).getAmount() + "(" + items2.get(i).getRemark() + ")";

            String name = items1.get(i).getName();
            String desc = items1.get(i).getDesc();

            BigDecimal item1 = new BigDecimal(items1.get(i).getAmount());
            BigDecimal item2 = new BigDecimal(items2.get(i).getAmount());

            personDecimal = personDecimal.add(item1);
            companyDecimal = companyDecimal.add(item2);


            payInfoItems.add(new PayInfoItem(name, desc, personPay, companyPay));
        }

        // baseDecimal stays zero, so the monthly total is personal plus company. Example: personal
        // 100.50 and company 200.25 give 300.75.
        BigDecimal total = baseDecimal.add(companyDecimal).add(personDecimal);

        // Besides returning the rows, this writes the three sums into the shared payInfo, so
        // callers get the totals as a side effect.
        payInfo.setPayPerson(personDecimal.toString());
        payInfo.setPayCompay(companyDecimal.toString());
        payInfo.setPayAmountMonth(total.toString());


        return payInfoItems;
    }

    /**
     * Kept in a field so a later bindRangeLimit call can detach the previous watcher instead of
     * stacking one per loaded rule.
     */
    private TextWatcher rangeWatcher;

    /**
     * 绑定范围限制器
     */
    private void bindRangeLimit(final float min, final float max, final EditText etInput) {

        // The hint shows the float form of the bounds, for example "2585.0~19389.0".
        etInput.setHint(min + "~" + max);

        if (rangeWatcher != null) {
            etInput.removeTextChangedListener(rangeWatcher);
        }
        rangeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits starting at position 0 or 1 are skipped, so the first two characters are
                // never checked. A bound of -1 turns the check off. Replacing the text with
                // setText reports a change from position 0, so it does not re-enter the clamp.
                if (start <= 1 || min == -1 || max == -1) {
                    return;
                }

                // Parses the whole current text, so a non-numeric string here would throw
                // NumberFormatException.
                float floatValue = Float.valueOf(s.toString());

                // Clamps only at the top. Example: with max 19389, typing the fifth digit of 25000
                // replaces the text with "19389.0".
                if (floatValue > max) {
                    s = String.valueOf(max);
                    etInput.setText(s);
                } else if (floatValue < min) {
                    s = String.valueOf(min);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {

                if (editable == null || editable.equals("")) {
                    return;
                }

            }
        };
        etInput.addTextChangedListener(rangeWatcher);
    }


    @OnClick(R.id.Ll_pay_address)
    public void onAddressSos(View view) {

        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            // Loads the region tree from the bundled city.json asset and maps it with Gson into
            // the picker's Province list. Any exception while reading, parsing or building the
            // picker is printed and the picker is not shown.
            String json = AssetTextReader.readAssetText(getActivity(), "city.json");
            data.addAll((Collection<? extends AddressPicker.Province>) new Gson().fromJson(json, new TypeToken<List<AddressPicker.Province>>() {
            }.getType()));
            addressPicker = new AddressPicker(getActivity(), data);
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    // The label shows province, city and county joined by spaces, while the three
                    // fields keep the separate names used when saving the form.
                    etAddressPayInsurence.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                    PayInsurenceFragment.this.province = province.getAreaName();
                    PayInsurenceFragment.this.city = city.getAreaName();
                    PayInsurenceFragment.this.district = county.getAreaName();

                    // Fetches the rule again because the base bounds depend on the chosen province
                    // and city.
                    loadCalRule(PayInsurenceFragment.this.province, PayInsurenceFragment.this.city);

                }
            });

            addressPicker.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Subscriber<com.calmeto.bpu.es.salary.bean.Data> calRuleSubscription;

    public void loadCalRule(String province, String city) {
        // Stored in a field so onPause can unsubscribe it. Each error path hides the progress
        // dialog shown in onStart before toasting, and onCompleted hides it on success.
        calRuleSubscription = new ApiSubscriber<com.calmeto.bpu.es.salary.bean.Data>() {
            @Override
            public void onStart() {
                showProgress(R.string.notice_get_data_wait);
                super.onStart();
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideProgress();

                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void onDisplayError(ApiException ex) {
                hideProgress();

                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();


            }

            @Override
            protected void onCauseError(ApiException ex) {
                hideProgress();

                // Shows the underlying cause's message, so this path expects the ApiException to
                // wrap a cause.
                Toast.makeText(getContext(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onCompleted() {
                hideProgress();
            }

            @Override
            public void onNext(com.calmeto.bpu.es.salary.bean.Data data) {
                CalRule calRule = data.getCalRule();

                // The rule gives the bounds as strings parsed as whole numbers and then widened to
                // float for the fields.
                minBase = Integer.valueOf(calRule.getMinFiveBase());
                maxBase = Integer.valueOf(calRule.getMaxFiveBase());

                // Rebinding replaces the previous watcher and hint with the new bounds.
                bindRangeLimit(minBase, maxBase, etBaseInsurence);

            }
        };
        salaryRepository.fetchCalRule(calRuleSubscription, province, city);
    }

    //选择账户性质
    @OnClick(R.id.Ll_account_properties)
    public void onChooseProperty() {
        // Options come from the residence_properties string array. The chosen label is shown as-is
        // and only mapped to an enum name when the form is validated.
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
     * 一键设置基数
     */
    @OnClick(R.id.btn_insurence_lowest)
    public void setInsurenceBase() {
        // Fills the current lower bound in float form, for example "2585.0", which passes the
        // minBase check exactly.
        etBaseInsurence.setText(minBase + "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the view is torn down, so callbacks must not
        // touch the bound views afterwards.
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.btn_submit_order)
    public void onSubmit() {
        submitPayment();
    }

    @Override
    public void onPause() {
        // Cancels every outstanding request so no callback updates views or shows toasts after the
        // fragment pauses.
        if (paySubscription != null) {
            paySubscription.unsubscribe();
        }
        if (orderSubscription != null) {
            orderSubscription.unsubscribe();
        }

        if (calRuleSubscription != null) {
            calRuleSubscription.unsubscribe();
        }

        if (monthsSubscription != null) {
            monthsSubscription.unsubscribe();
        }
        super.onPause();

    }


    @OnClick(R.id.tv_protocol)
    public void checkDocuments() {
        // Opens the back-payment instructions page through the host activity, titled with
        // introduce_repay.
        activity.openAdPage("https://www.salary-portal.example/cms/p/backpay_instructions", R.string.introduce_repay);
    }

    /**
     * 检查表单并提交，是否进入下单界面
     *
     * @return 是否进入后续流程
     */
    private boolean validateAndSubmit(boolean toSubmit) {


        String accountName = etAccountProperties.getText().toString().trim();


        // The displayed account type is converted to its enum name before it is saved.
        String accountNameEN = AppHelper.accountNameToEnumName(accountName);

        String base = etBaseInsurence.getText().toString().trim();


        if (StringUtils.isEmpty(base)) {
            if (toSubmit) {
                Toast.makeText(getContext(), "请填写社保缴费基数", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Float apply;
            try {
                // A value Float cannot parse returns false and focuses the field whatever toSubmit
                // is.
                apply = Float.valueOf(base);
            } catch (NumberFormatException e) {
                etBaseInsurence.requestFocus();
                if (toSubmit) {
                    Toast.makeText(getContext(), "请填写社保缴费基数", Toast.LENGTH_SHORT).show();
                }
                return false;
            }

            // The bounds are the current minBase and maxBase, so the outcome depends on which rule
            // loaded last, or on the defaults if none did.
            if (apply > maxBase) {
                etBaseInsurence.requestFocus();
                if (toSubmit) {  //不一起提交的时候不提示
                    Toast.makeText(getActivity(), "社保缴费基数不能超过" + maxBase + "元", Toast.LENGTH_SHORT).show();

                }
                return false;
            } else if (apply < minBase) {
                etBaseInsurence.requestFocus();
                if (toSubmit) {
                    Toast.makeText(getActivity(), "社保缴费基数不能少于" + minBase + "元", Toast.LENGTH_SHORT).show();

                }
                return false;

            }
        }


        String firstMonth = "";
        boolean monthChecked;
        // Unchecked months stay as empty strings, and monthChecked ends true if any of the three
        // boxes is checked.
        if (cbFirstMonth.isChecked()) {
            firstMonth = cbFirstMonth.getText().toString().trim();
            monthChecked = true;
        } else {
            monthChecked = false;
        }


        String secondMonth = "";
        if (cbSecondMonth.isChecked()) {

            secondMonth = cbSecondMonth.getText().toString().trim();
            monthChecked = true;

        }

        String thirdMonth = "";
        if (cbThirdMonth.isChecked()) {

            thirdMonth = cbThirdMonth.getText().toString().trim();
            monthChecked = true;

        }


        if (!monthChecked) {
            Toast.makeText(getActivity(), "请选择补缴的月份", Toast.LENGTH_SHORT).show();

            return false;
        }


        // Hands the whole form to the activity in one call, and requestOrder later reads the
        // activity's UserBaseInfo back.
        activity.saveSocialSecurityInfo(province, city, district, accountNameEN, base, firstMonth, secondMonth, thirdMonth, null);


        return true;
    }

    private Subscriber<com.calmeto.bpu.es.salary.bean.Data> monthsSubscription;

    private void loadMonths() {
        // Kept in a field for cancellation in onPause, with the same progress and toast handling
        // as the rule request.
        monthsSubscription = new ApiSubscriber<com.calmeto.bpu.es.salary.bean.Data>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgress(R.string.notice_get_data_wait);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideProgress();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void onDisplayError(ApiException ex) {
                hideProgress();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();


            }

            @Override
            protected void onCauseError(ApiException ex) {
                hideProgress();
                Toast.makeText(getContext(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();


            }


            @Override
            public void onCompleted() {
                hideProgress();
            }

            @Override
            public void onNext(com.calmeto.bpu.es.salary.bean.Data data) {
                // Expects a comma-separated list. The first three non-empty entries relabel the
                // checkboxes in order, extra entries are ignored, and an empty entry keeps that
                // box's default label.
                String months = data.getMonths();
                if (!StringUtils.isEmpty(months)) {
                    String[] split = months.split(",");
                    if (split != null) {
                        for (int i = 0; i < split.length; i++) {
                            switch (i) {
                                case 0:
                                    if (!StringUtils.isEmpty(split[0])) {
                                        cbFirstMonth.setText(split[0]);
                                    }

                                    break;
                                case 1:
                                    if (!StringUtils.isEmpty(split[1])) {
                                        cbSecondMonth.setText(split[1]);

                                    }
                                    break;
                                case 2:
                                    if (!StringUtils.isEmpty(split[2])) {
                                        cbThirdMonth.setText(split[2]);

                                    }
                                    break;
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // An empty or missing months string keeps the default labels and only shows a
                    // failure toast.
                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                }

            }


        };

        salaryRepository.fetchMakeupMonths(monthsSubscription, socialSecurityKey);
    }


    /**
     * Posts the activity's form as a makeup bill. On success it fills payInfo from the bill and
     * passes it to activity.showOrder.
     */
    private void requestOrder() {
        orderSubscription = new ApiSubscriber<com.calmeto.bpu.es.salary.bean.Data>() {
            private List<Category> categories;

            @Override
            public void onStart() {
                super.onStart();
                showProgress(R.string.notice_generate_order_wait);
            }

            @Override
            protected void onApiError(ApiException ex) {
                hideProgress();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void onDisplayError(ApiException ex) {
                hideProgress();
                Toast.makeText(getActivity(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();


            }

            @Override
            protected void onCauseError(ApiException ex) {
                hideProgress();
                Toast.makeText(getContext(), ex.getCause().getMessage(), Toast.LENGTH_SHORT).show();


            }


            @Override
            public void onCompleted() {
                hideProgress();
            }

            @Override
            public void onNext(com.calmeto.bpu.es.salary.bean.Data data) {

                // Assumes the bill has at least two charge categories: index 0 is read as personal
                // items and index 1 as company items.
                categories = data.getBill().getBusinessChargeDesc().getCategories();

                personItems = categories.get(0).getItems();
                companyItems = categories.get(1).getItems();


                payInfo.setBusinessCharge(data.getBill().getBusinessCharge());
                // Both the service charge and the monthly service charge take the desc of the
                // first service-charge item.
                payInfo.setServiceCharge(data.getBill().getServiceChargeDesc().getItems().get(0).getDesc());

                payInfo.setServiceChargeMonth(data.getBill().getServiceChargeDesc().getItems().get(0).getDesc());
                payInfo.setDiscountAmount(data.getBill().getDiscountAmount());
                payInfo.setPayAmount(data.getBill().getPayAmount());
                // The payable amount is also stored in the activity's static amountText field, so
                // it is shared beyond this fragment.
                Supplementary4SocialSecurityActivity.amountText = data.getBill().getPayAmount();
                payInfo.setOrderAmount(data.getBill().getOrderAmount());


                // buildPayInfoItems also writes the personal, company and monthly totals into
                // payInfo before it is shown.
                payInfo.setPayInfoItems(buildPayInfoItems(personItems, companyItems));


                List<String> mon = new ArrayList<String>();

                if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime1())) {
                    mon.add(userBaseInfo.getMakeupTime1());
                }
                if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime2())) {
                    mon.add(userBaseInfo.getMakeupTime2());
                }

                if (!StringUtils.isEmpty(userBaseInfo.getMakeupTime3())) {
                    mon.add(userBaseInfo.getMakeupTime3());
                }

                // Formats the non-empty makeup months for display by stripping the list's brackets
                // and swapping separators. Example: entries "Y-11" and "Y-12" give "[Y-11, Y-12]",
                // which becomes "Y.11、 Y.12" because the space after each comma stays. No months
                // give an empty string.
                userBaseInfo.setPayMonth(mon.toString().substring(1, mon.toString().length() - 1).replace("-", ".").replace(",", "、"));


                activity.showOrder(payInfo);
            }
        };


        // Re-reads the activity's UserBaseInfo at request time, after validateAndSubmit has saved
        // the form, instead of using the copy taken in initData.
        userBaseInfo = activity.getUserBaseInfo();
        salaryRepository.submitSocialSecurityMakeupBill(orderSubscription, userBaseInfo);
    }

    private Subscriber<com.calmeto.bpu.es.salary.bean.Data> orderSubscription;
    private Subscriber<com.calmeto.bpu.es.salary.bean.Data> paySubscription;

    private void submitPayment() {
        // An order is requested only when the form passes validation with toasts on.
        if (validateAndSubmit(true)) {
            requestOrder();
        }
    }
}
