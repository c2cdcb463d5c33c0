/*
 * Collects the inputs for a housing-fund back-payment order and submits it. initData gets the
 * repository and the host activity, then initView fires three independent requests: the makeup
 * months, the base-range rule for the default location, and the area list. Picking a location
 * reloads the allowed base range, which both clamps typing in the base field and bounds
 * validateInput; months chosen in SelectMonthActivity come back into selectedMonths. Submitting
 * validates, hands location, base and months to the host activity, then requests the bill and
 * passes the filled PayInfo to the activity's showOrder. onPause cancels all four request
 * subscribers.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.housefund;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.CalRule;
import com.calmeto.bpu.es.salary.bean.Category;
import com.calmeto.bpu.es.salary.bean.Item;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.PayInfoItem;
import com.calmeto.bpu.es.salary.bean.SelectMonth;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OrderRepository;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.SelectMonthActivity;
import com.calmeto.bpu.es.salary.ui.Supplementary4HouseFundActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;

/**
 * 补缴公积金资料页面
 */
public class PayInsurenceFragment extends BaseFragment {
    /**
     * Replaced on each pick: first with one built from the server area list, then with one built
     * from the bundled city.json each time the address field is tapped.
     */
    private AddressPicker addressPicker;
    private SalaryRepository salaryService;
    /**
     * Each request keeps its subscriber in a field so that onPause can unsubscribe it.
     */
    private Subscriber<com.calmeto.bpu.es.salary.bean.Data> areasSubscriber;
    /**
     * The host activity, cast in initData; every method that calls setBaseInfo, getUserInfo,
     * showOrder or openAdPage needs that cast to have run.
     */
    private Supplementary4HouseFundActivity activity;
    /**
     * Filled by the order response and by buildPayInfoItems, then handed whole to the activity's
     * showOrder.
     */
    private PayInfo payInfo;
    private UserBaseInfo userBaseInfo;
    private PayOrderAdapter adapter;
    private List<PayInfoItem> payInfoItems;
    private Subscriber<com.calmeto.bpu.es.salary.bean.Data> orderSubscriber;
    private List<Item> firstCategoryItems;
    private List<Item> secondCategoryItems;
    private int currentYear;
    private int currentMonth;
    private Subscriber<com.calmeto.bpu.es.salary.bean.Data> calRuleSubscriber;
    private Subscriber<com.calmeto.bpu.es.salary.bean.Data> monthsSubscriber;
    @Bind(R.id.et_account_properties)
    TextView etAccountProperties;
    @Bind(R.id.et_base_insurence)
    EditText etBaseInsurence;
    @Bind(R.id.cb_have_to_pay_month)
    CheckBox cbHaveToPayMonth;
    @Bind(R.id.tv_count_num)
    TextView tvCountNum;
    @Bind(R.id.iv_refresh)
    ImageView ivFresh;
    @Bind(R.id.et_address_pay_insurence)
    TextView etAddressPayInsurence;
    @Bind(R.id.Ll_account_properties)
    LinearLayout llAccountProperties;
    private String province = "北京";
    private String city = "北京市";
    private String county = "昌平区";
    /**
     * Default bounds for the base, used until a fetched rule overwrites both in loadBaseRange;
     * validateInput and setInsurenceBase read whichever values are current.
     */
    private float minBase = 1720;
    private float maxBase = 19389;
    /**
     * Set in initData as "year-month" strings counting back one to four months from today.
     */
    private String oneMonthAgo;
    private String twoMonthsAgo;
    private String threeMonthsAgo;
    private String fourMonthsAgo;
    private String payMonthText;
    /**
     * Product code sent with the makeup-months request.
     */
    private String productCode = "phf";
    /**
     * Optional months returned by SelectMonthActivity; an empty list blocks submission in
     * validateInput.
     */
    private List<String> selectedMonths = new ArrayList<>();
    private String[] monthArray = new String[]{};
    /**
     * The optional months offered to SelectMonthActivity, each with a selected flag; the required
     * month is kept out of it.
     */
    private List<SelectMonth> selectMonthList = new ArrayList<>();
    private int monthCounter = 0;
    private Animation refreshAnimation;
    /**
     * Kept so that a rebind can detach the previous watcher before adding a new one.
     */
    private TextWatcher baseRangeWatcher;

    /**
     * Turns the two category lists into one row per index and totals each side, writing the totals
     * into payInfo as a side effect. The second list's size sets the loop count, so the first list
     * must be at least as long. Each label is amount plus remark in brackets. Example: first
     * amounts 100.00 and 50.00 and second amounts 120.00 and 60.00 give a person total of 150.00,
     * a company total of 180.00 and a monthly total of 330.00.
     */
    private List<PayInfoItem> buildPayInfoItems(List<Item> furstCategoryItems, List<Item> secondCategoryItems) {
        List<PayInfoItem> payInfoItems = new ArrayList<>();
        // Starting at scale 2 keeps at least two decimal places in every total, because BigDecimal
        // addition takes the larger scale.
        BigDecimal firstCategoryAmount = new BigDecimal("0.00");
        BigDecimal secondCategoryAmount = new BigDecimal("0.00");
        BigDecimal monthAmount = new BigDecimal("0.00");
        int length = secondCategoryItems.size();
        for (int i = 0; i < length; i++) {
            Item firstCategoryItem = furstCategoryItems.get(i);
            Item secondCategoryItem = secondCategoryItems.get(i);
            String firstCategory = firstCategoryItem.getAmount() + "(" + firstCategoryItem.getRemark() + ")";//第一部分
            String secondCategory = secondCategoryItem.getAmount() + "(" + secondCategoryItem.getRemark() + ")";//第二部分
            String name = firstCategoryItem.getName();
            String desc = firstCategoryItem.getDesc();
            // Each amount is parsed by the BigDecimal constructor, so an amount that is not a
            // number throws here and stops the build.
            firstCategoryAmount = firstCategoryAmount.add(new BigDecimal(furstCategoryItems.get(i).getAmount()));
            secondCategoryAmount = secondCategoryAmount.add(new BigDecimal(secondCategoryItems.get(i).getAmount()));
            payInfoItems.add(new PayInfoItem(name, desc, firstCategory, secondCategory));
        }
        // The monthly total is the person total plus the company total.
        monthAmount = monthAmount.add(secondCategoryAmount).add(firstCategoryAmount);
        payInfo.setPayPerson(firstCategoryAmount.toString());
        payInfo.setPayCompay(secondCategoryAmount.toString());
        payInfo.setPayAmountMonth(monthAmount.toString());
        return payInfoItems;
    }

    /**
     * Shows the range as the field's hint and attaches a watcher that caps typed values at the
     * maximum. With the default bounds the hint reads "1720.0~19389.0", because both values are
     * floats.
     */
    private void bindBaseRange(final float minBaseInsurence, final float maxBaseInsurence, final EditText editText) {
        editText.setHint(minBaseInsurence + "~" + maxBaseInsurence);
        // Called again after every rule load; removing the old watcher keeps only one watcher on
        // the field.
        if (baseRangeWatcher != null) {
            editText.removeTextChangedListener(baseRangeWatcher);
        }
        baseRangeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Capping only runs for edits that begin past the second character, so one- and
                // two-character entries are left alone.
                if (start > 1) {
                    // A bound of -1 turns capping off.
                    if (minBaseInsurence != -1 && maxBaseInsurence != -1) {
                        float typedBase = Float.valueOf(charSequence.toString());
                        if (typedBase > maxBaseInsurence) {
                            // Writing the maximum back fires this watcher again, with the maximum
                            // as the new text.
                            editText.setText(String.valueOf(maxBaseInsurence));
                        } else if (typedBase < minBaseInsurence) {
                            String.valueOf(minBaseInsurence);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {

                }
            }
        };
        editText.addTextChangedListener(baseRangeWatcher);
    }

    /**
     * Builds a picker from the server's area list and stores it, but does not show it. A pick
     * updates the label, stores the three names and reloads the base range for the new province
     * and city.
     */
    private void showAddressPicker(List<AddressPicker.Province> provinces) {
        addressPicker = new AddressPicker(getActivity(), provinces);
        addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                etAddressPayInsurence.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                PayInsurenceFragment.this.province = province.getAreaName();
                PayInsurenceFragment.this.city = city.getAreaName();
                PayInsurenceFragment.this.county = county.getAreaName();
                loadBaseRange(PayInsurenceFragment.this.province, PayInsurenceFragment.this.city);
            }
        });
    }

    /**
     * Checks the base against the current bounds and requires at least one optional month; notice
     * controls whether the base errors show a toast, while the empty-month toast always shows. On
     * success it stores the inputs in the host activity and returns true.
     */
    private boolean validateInput(boolean notice) {
        boolean valid = false;
        String baseDigit = etBaseInsurence.getText().toString().trim();
        if (StringUtils.isEmpty(baseDigit)) {
            if (notice) {
                Toast.makeText(getContext(), "请填写公积金缴费基数", Toast.LENGTH_SHORT).show();
                return valid;
            }
        } else {
            // Parsed as a float and compared with minBase and maxBase, which follow the last rule
            // loaded for the chosen location.
            Float baseFloat;
            try {
                baseFloat = Float.valueOf(baseDigit);
            } catch (NumberFormatException e) {
                // Input that is not a number moves focus back to the field and fails validation.
                etBaseInsurence.requestFocus();
                if (notice) {
                    Toast.makeText(getContext(), "请填写公积金缴费基数", Toast.LENGTH_SHORT).show();
                }
                return valid;
            }
            if (baseFloat > maxBase) {
                etBaseInsurence.requestFocus();
                if (notice) {
                    Toast.makeText(getActivity(), "公积金缴费基数不能超过" + maxBase + "元", Toast.LENGTH_SHORT).show();
                }
                return valid;
            } else if (baseFloat < minBase) {
                etBaseInsurence.requestFocus();
                if (notice) {
                    Toast.makeText(getActivity(), "公积金缴费基数不能少于" + minBase + "元", Toast.LENGTH_SHORT).show();
                }
                return valid;
            }
        }
        if (selectedMonths.size() == 0) {
            Toast.makeText(getActivity(), "请选择补缴的月份", Toast.LENGTH_SHORT).show();
            return valid;
        } else {
            // The month string joins each optional month with a comma and then appends the
            // required month from the checkbox label, so optional A and B with required C become
            // "A,B,C".
            StringBuilder months = new StringBuilder();
            for (String s : selectedMonths) {
                months.append(s + ",");
            }
            months.append(cbHaveToPayMonth.getText());
            // The fourth argument is always null here.
            activity.setBaseInfo(province, city, county, null, baseDigit, months.toString());
            valid = true;

        }
        return valid;
    }

    /**
     * The only path to createOrder, so no order is requested without valid input.
     */
    private void submitIfValid() {
        if (validateInput(true)) {
            createOrder();
        }
    }

    /**
     * Spins the refresh icon while the rule or month requests run; the order request uses a wait
     * dialog instead.
     */
    private void showLoading() {
        ivFresh.startAnimation(refreshAnimation);
    }

    public void hideLoading() {
        ivFresh.clearAnimation();
    }

    /**
     * Requests the bill for the user info and fills payInfo from the response. Category 0 becomes
     * the personal side and category 1 the company side, so the response must carry at least two
     * categories and at least one service-charge item.
     */
    private void createOrder() {
        orderSubscriber = new ApiSubscriber<com.calmeto.bpu.es.salary.bean.Data>() {
            private List<Category> categories;

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showWaitDialog(R.string.notice_generate_order_wait);
            }

            @Override
            protected void onResultError(ApiException e) {
                hideWaitDialog();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onServerError(ApiException e) {
                hideWaitDialog();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onRequestError(ApiException e) {
                hideWaitDialog();
                // For transport errors the toast shows the cause's message rather than a display
                // message.
                Toast.makeText(getContext(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(com.calmeto.bpu.es.salary.bean.Data data) {
                categories = data.getBill().getBusinessChargeDesc().getCategories();
                firstCategoryItems = categories.get(0).getItems();
                secondCategoryItems = categories.get(1).getItems();
                payInfo.setBusinessCharge(data.getBill().getBusinessCharge());
                // The service charge and the monthly service charge are both taken from the
                // description of the first service-charge item.
                payInfo.setServiceCharge(data.getBill().getServiceChargeDesc().getItems().get(0).getDesc());
                payInfo.setServiceChargeMonth(data.getBill().getServiceChargeDesc().getItems().get(0).getDesc());
                payInfo.setDiscountAmount(data.getBill().getDiscountAmount());
                payInfo.setPayAmount(data.getBill().getPayAmount());
                // The pay amount is also stored in a static field of the host activity.
                Supplementary4HouseFundActivity.amount = data.getBill().getPayAmount();
                payInfo.setOrderAmount(data.getBill().getOrderAmount());
                //构造个人和单位缴费项目
                payInfo.setPayInfoItems(buildPayInfoItems(firstCategoryItems, secondCategoryItems));
                // Reformats the makeup time for display: each "-" becomes "." and each comma
                // becomes "、", so "x-y,z" turns into "x.y、z".
                String monthsIntervals = userBaseInfo.getMakeupTime().replace("-", ".").replace(",", "、");
                userBaseInfo.setPayMonth(monthsIntervals);
                activity.showOrder(payInfo);
            }
        };
        // Re-read from the activity just before the request, rather than relying on the copy taken
        // in initData.
        userBaseInfo = activity.getUserInfo();
        salaryService.submitHouseFundMakeupBill(orderSubscriber, userBaseInfo);
    }

    /**
     * Needs initData to have set salaryService and activity. The three requests run independently,
     * and their callbacks may arrive in any order.
     */
    @Override
    public void initView(View v) {
        // The account-property row is hidden, so its picker cannot be reached from this screen.
        llAccountProperties.setVisibility(View.GONE);
        cbHaveToPayMonth.setText(payMonthText);
        getMonths();
        loadBaseRange(province, city);
        loadAreas();
    }

    /**
     * Fetches the base rule for a province and city and rebinds the field's range. Each call
     * replaces calRuleSubscriber, so onPause cancels only the latest request.
     */
    public void loadBaseRange(String province, String city) {
        calRuleSubscriber = new ApiSubscriber<com.calmeto.bpu.es.salary.bean.Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showLoading();
            }

            @Override
            protected void onResultError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onServerError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onRequestError(ApiException e) {
                hideLoading();
                Toast.makeText(getContext(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onNext(com.calmeto.bpu.es.salary.bean.Data data) {
                CalRule calRule = data.getCalRule();
                // The rule values must be whole-number strings, because Integer.valueOf parses
                // them before they are widened to float.
                maxBase = Integer.valueOf(calRule.getHousefundsMaxBase());
                minBase = Integer.valueOf(calRule.getHousefundsMinBase());
                bindBaseRange(minBase, maxBase, etBaseInsurence);
            }
        };
        salaryService.fetchCalRule(calRuleSubscriber, province, city);
    }

    @OnClick(R.id.tv_check_doc)
    public void checkDocuments() {
        activity.openAdPage("https://www.payroll.example/cms/p/backpay_instructions", R.string.introduce_repay);
    }

    /**
     * Bound to both the initial load and taps on the required-month checkbox, so each tap fetches
     * the month list again.
     */
    @OnClick(R.id.cb_have_to_pay_month)
    public void getMonths() {
        monthsSubscriber = new ApiSubscriber<com.calmeto.bpu.es.salary.bean.Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                showLoading();
            }

            @Override
            protected void onResultError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onServerError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onRequestError(ApiException e) {
                hideLoading();
                Toast.makeText(getContext(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onNext(com.calmeto.bpu.es.salary.bean.Data data) {
                // The server sends a comma-separated list whose last entry is the required month.
                // From "A,B,C", A and B become unselected options and the checkbox shows C.
                String months = data.getMonths();
                if (!StringUtils.isEmpty(months)) {
                    monthArray = months.split(",");
                    if (monthArray != null) {
                        // A new list drops every earlier selected flag, while selectedMonths keeps
                        // what was chosen before.
                        selectMonthList = new ArrayList<>();
                        for (String i : monthArray) {
                            selectMonthList.add(new SelectMonth(i, false));
                        }
                        // 最后一个月份为必缴月份，不放入可选列表
                        selectMonthList.remove(monthArray.length - 1);
                        cbHaveToPayMonth.setText(monthArray[monthArray.length - 1].toString());
                    } else {
                        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();

                }

            }
        };
        salaryService.fetchMakeupMonths(monthsSubscriber, productCode);
    }

    /**
     * Runs setup that touches no views and works out the four earlier months. Calendar.MONTH
     * counts from 0, so the raw value is already last month's number. In March it is 2, so
     * oneMonthAgo is "year-2". In January it is 0, so the branch rolls back to "(year-1)-12".
     */
    @Override
    public void initData() {
        salaryService = SalaryRepository.getInstance();
        activity = (Supplementary4HouseFundActivity) getActivity();
        userBaseInfo = activity.getUserInfo();
        Calendar date = Calendar.getInstance();
        currentYear = date.get(Calendar.YEAR);
        currentMonth = date.get(Calendar.MONTH);
        payInfo = new PayInfo();
        payInfoItems = payInfo.getPayInfoItems();
        adapter = new PayOrderAdapter(getActivity(), payInfoItems);
        refreshAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        if (month < 1) {
            oneMonthAgo = (year - 1) + "-" + (month + 12);
        } else {
            oneMonthAgo = year + "-" + month;
        }
        // The same borrow for two months back: in February the month is 1, so the result is
        // "(year-1)-12", December of the year before.
        if (month < 2) {
            twoMonthsAgo = (year - 1) + "-" + (month - 1 + 12);
        } else {
            twoMonthsAgo = year + "-" + (month - 1);
        }
        if (month < 3) {
            threeMonthsAgo = (year - 1) + "-" + (month - 2 + 12);
        } else {
            threeMonthsAgo = year + "-" + (month - 2);
        }
        if (month < 4) {
            fourMonthsAgo = (year - 1) + "-" + (month - 3 + 12);
        } else {
            fourMonthsAgo = year + "-" + (month - 3);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_fund_pay_insurence;
    }

    /**
     * Loads the area list and hands it to showAddressPicker; errors only show a toast and do not
     * touch the refresh icon.
     */
    public void loadAreas() {
        areasSubscriber = new ApiSubscriber<com.calmeto.bpu.es.salary.bean.Data>() {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
            }

            @Override
            protected void onResultError(ApiException e) {
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onServerError(ApiException e) {
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onRequestError(ApiException e) {
                Toast.makeText(getContext(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(com.calmeto.bpu.es.salary.bean.Data data) {
                showAddressPicker(data.getAreas());
            }
        };
        OrderRepository.getInstance().loadAreas(areasSubscriber);
    }

    /**
     * The request code is not checked, so any OK result carrying a "months" extra replaces
     * selectedMonths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            selectedMonths = (List<String>) data.getSerializableExtra("months");
            if (selectedMonths.size() != 0) {
                tvCountNum.setVisibility(View.VISIBLE);
                tvCountNum.setText("共 " + selectedMonths.size() + " 个月");
                // Marks each option selected only when its month string matches one of the
                // returned months, so the next launch of the month screen shows the same choices.
                for (SelectMonth m : selectMonthList) {
                    m.setHasSelected(false);
                    for (String s : selectedMonths) {
                        if (m.getMonth().equals(s)) {
                            m.setHasSelected(true);
                        }
                    }
                }
            } else {
                // With nothing chosen the count label is hidden, and submission will fail until
                // months are picked.
                tvCountNum.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Parses the bundled city.json into provinces with Gson and shows a fresh picker. A missing
     * asset or bad JSON is caught and printed, and then no picker appears.
     */
    @OnClick(R.id.et_address_pay_insurence)
    public void onAddressSos(View view) {
        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            String json = AssetTextReader.readAssetText(getActivity(), "city.json");
            data.addAll((List<AddressPicker.Province>) new Gson().fromJson(json, new TypeToken<List<AddressPicker.Province>>() {
            }.getType()));
            addressPicker = new AddressPicker(getActivity(), data);
            addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city,
                                            AddressPicker.County county) {
                    etAddressPayInsurence.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                    PayInsurenceFragment.this.province = province.getAreaName();
                    PayInsurenceFragment.this.city = city.getAreaName();
                    PayInsurenceFragment.this.county = county.getAreaName();
                    // Passes the picked names straight through, which match the fields just set.
                    loadBaseRange(province.getAreaName(), city.getAreaName());
                }
            });
            addressPicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the chosen label text only; the choice is not stored in any field or sent with the
     * order.
     */
    @OnClick(R.id.et_account_properties)
    public void onChooseProperty() {
        OptionPicker optionPicker = new OptionPicker(getActivity(), getResources().getStringArray(R.array.residence_properties));
        optionPicker.setSelectedIndex(0);
        optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                etAccountProperties.setText(item);
            }
        });
        optionPicker.show();
    }

    /**
     * ButterKnife binds the annotated views and click handlers here, so those views exist only
     * between this call and onDestroyView.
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

    @OnClick(R.id.iv_Introudce)
    public void onIntroduce() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle("什么是必缴月份？");
        builder.setMessage(R.string.have_to_pay_month_introduce);
        builder.setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Cancelling the subscribers stops callbacks from touching views or dialogs after the pause.
     * Requests still in flight are lost, and this class has no resume hook that sends them again.
     */
    @Override
    public void onPause() {
        if (areasSubscriber != null) {
            areasSubscriber.unsubscribe();
        }
        if (orderSubscriber != null) {
            orderSubscriber.unsubscribe();
        }
        if (calRuleSubscriber != null) {
            calRuleSubscriber.unsubscribe();
        }
        if (monthsSubscriber != null) {
            monthsSubscriber.unsubscribe();
        }
        super.onPause();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit() {
        submitIfValid();
    }

    @OnClick(R.id.tv_add_months)
    public void selectMonth() {
        Intent intent = new Intent(getActivity(), SelectMonthActivity.class);
        // The list is passed as Serializable, which works because it is always an ArrayList of
        // SelectMonth.
        intent.putExtra("months", (Serializable) selectMonthList);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.tv_insurence_base_limit)
    public void setInsurenceBase() {
        // Writes the current minimum as float text, for example "1720.0", and that text then
        // passes through the range watcher.
        etBaseInsurence.setText("" + minBase);
    }
}
