/*
 * Collects a person's details for an agency order: nation, household location and type, bank card
 * number and bank name, at least two hospitals, and a portrait image. The card number can be
 * typed, or scanned and read by an OCR upload; once it has 15 or more characters, a card-BIN
 * lookup fills in the bank name and code. onNext validates the input, passes it to the hosting
 * AgentPayActivity, saves the portrait, submits the order, and opens the payment screen with the
 * returned trade number. The OCR, BIN lookup and order submission all share one subscription
 * field, and onPause unsubscribes it. Activity results are routed by request code: 104 for the
 * gallery, 101 for the scanner, and anything else for hospital selection.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scanlibrary.ScanActivity;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.BankCardInfo;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.ItemContent;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OcrService;
import com.calmeto.bpu.es.salary.service.OrderRepository;
import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.ui.SelectHospitalActivity;
import com.calmeto.bpu.es.salary.util.AssetTextReader;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AddNewUserMessageFragment extends BaseFragment {

    @Bind(R.id.et_userNation) EditText etUserNation;
    @Bind(R.id.tv_notice) TextView tvNotice;
    @Bind(R.id.view_step) View viewStep;
    @Bind(R.id.Rl_nation) RelativeLayout RlNation;
    @Bind(R.id.et_account_properties) TextView etAccountProperties;
    @Bind(R.id.rl_account_properties) View rlAccountProperties;
    @Bind(R.id.et_bankCardID) EditText etBankCardID;
    @Bind(R.id.et_bankName) EditText etBankName;
    @Bind(R.id.btn_pic_upload) ImageView btnPicUpload;
    @Bind(R.id.btn_next_one) Button btnNextOne;
    @Bind(R.id.Ll_address) LinearLayout LlAddress;
    @Bind(R.id.et_address) TextView etAddress;
    @Bind(R.id.btn_scan) ImageButton btnScan;
    @Bind(R.id.et_phone) EditText etPhone;
    @Bind(R.id.et_hospital1) TextView etHospital1;

    /**
     * Runs once for each OCR result entry, so when several cards are recognized the last entry's
     * number and name are the ones left in the fields.
     */
    private void fillBankCard(BankCardInfo info) {
        // Setting the card number fires the TextWatcher from onViewCreated, so an OCR number of 15
        // or more characters also starts a BIN lookup.
        etBankCardID.setText(info.getBankCardNumber());
        etBankName.setText(info.getBankName());
    }

    private void recognizeBankCard(File cardFile) {
        // Assigning to the shared field means onPause can cancel the upload.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgress(R.string.notice_rect_wait);
            }

            @Override
            protected void onBusinessError(ApiException e) {
                dismissProgress();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onServerError(ApiException e) {
                dismissProgress();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                dismissProgress();
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onNext(Data data) {
                if (data != null) {
                    List<Object> rs = data.getRs();
                    Gson gson = new Gson();
                    List<BankCardInfo> bankCardInfoList = new ArrayList<>();

                    // getRs yields untyped objects, so each one is written back to JSON and parsed
                    // as BankCardInfo. With three entries, the fields end up holding the third
                    // entry's values.
                    for (int i = 0; i < rs.size(); ++i) {
                        String result = gson.toJson(rs.get(i));
                        BankCardInfo bankCardInfo = gson.fromJson(result, BankCardInfo.class);
                        fillBankCard(bankCardInfo);
                        bankCardInfoList.add(bankCardInfo);
                    }

                }
            }
        };
        OcrService.getInstance().uploadBankCard(subscription, cardFile);
    }

    private Bitmap scannedBitmap = null;

    /**
     * Set from the gallery result and handed to saveHeadPortrait in onNext; it stays null when no
     * image was picked.
     */
    private Bitmap pickedBitmap = null;

    private Subscriber<Data> subscription;

    private PayInfo  payInfo;

    private String defaultProvince = "北京";
    /**
     * These defaults are shown in etAddress by onViewCreated, and they are sent to the activity
     * unchanged unless the address picker replaces them.
     */
    private String province = "北京";
    private String city = "北京市";
    private String county = "朝阳区";

    /**
     * Filled only by a successful BIN lookup; it stays null until then and keeps its previous
     * value when a later lookup fails.
     */
    private String bankCode;
    private String extraInfo;

    /**
     * Replaced as a whole by the list returned from SelectHospitalActivity rather than added to.
     */
    private List<ItemContent.Hospital> selectedHospitals = new ArrayList<>();

    /**
     * Static, so one value is shared by every instance of the fragment; validateInput rebuilds it
     * before onNext reads it.
     */
    static String hospitalNames = "";


    private Bitmap decodeUri(Uri selectedImage) throws IOException {
        // Decode the image downscaled to a third of its size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 3;

        // The content URI is opened read-only through the content resolver, which is why the
        // gallery intent asks for openable content.
        AssetFileDescriptor assetFileDescriptor = getActivity().getContentResolver().openAssetFileDescriptor(selectedImage, "r");
        FileDescriptor fileDescriptor = assetFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, o);

        return image;
    }

    private void updateHospitalCount() {
        // With three selected hospitals the label reads with the count 3 embedded.
        etHospital1.setText("已选" + selectedHospitals.size() + "家医院");
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns false: nation,
     * address text, account type, card number, bank name, then hospitals. A card number passes if
     * it is exactly "-" or if StringUtils.isLengthInRange accepts it for 15 to 19, so a 14-digit
     * number fails.
     */
    public Boolean validateInput(String nation, String properties, String bankName, String bankCardNum) {
        if (TextUtils.isEmpty(nation)) {
            Toast.makeText(getContext(), "请选择民族", Toast.LENGTH_SHORT).show();
            etUserNation.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            Toast.makeText(getContext(), "请选择户口所在地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(properties)) {
            Toast.makeText(getContext(), "请选择户口性质", Toast.LENGTH_SHORT).show();
            etAccountProperties.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(bankCardNum)) {
            Toast.makeText(getContext(), "请填写银行卡号", Toast.LENGTH_SHORT).show();
            etBankCardID.requestFocus();
            return false;
        }else if (!"-".equals(bankCardNum) && !StringUtils.isLengthInRange(bankCardNum, 15, 19)){
            Toast.makeText(getContext(), R.string.error_invalid_cardID, Toast.LENGTH_SHORT).show();
            etBankCardID.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(bankName)) {
            Toast.makeText(getContext(), "请填写银行名称", Toast.LENGTH_SHORT).show();
            etBankName.requestFocus();
            return false;
        }
        // The name list is rebuilt before the hospital count is checked, so it is refreshed even
        // when validation fails. Two hospitals A and B give "A,B", with no trailing comma.
        hospitalNames = "";
        boolean found = false;
        for(int i=0; i<selectedHospitals.size(); ++i)
        {
            ItemContent.Hospital h = selectedHospitals.get(i);
            // At least one selected hospital must have a type containing the community marker; the
            // count alone is not enough.
            if (h.getHospType().contains("社区")) found = true;
            hospitalNames += h.getName() + (i==selectedHospitals.size()-1 ? "" : ",");
        }

        if( selectedHospitals.size()<2) {
            Toast.makeText(getActivity(), "定点医院最少填写两家", Toast.LENGTH_SHORT).show();
            return false;
        }

        if( found == false)
        {
            Toast.makeText(getActivity(), "最少选择一家社区医院", Toast.LENGTH_SHORT).show();
            return false;
        }

        ((AgentPayActivity) getActivity()).setPersonalInfo(nation, bankName, bankCardNum, province, city, county);
        return true;
    }

    protected void startScan(int scanCode, int req) {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        // The scan mode travels under the "selectContent" extra; onScan passes 4 with request code
        // 101.
        intent.putExtra("selectContent", scanCode);
        startActivityForResult(intent, req);
    }

    @Override
    public void onViewCreated(View view) {
        tvNotice.setText("当前正在办理：" + ((AgentPayActivity) getActivity()).getUserBaseInfo().getServiceType());
        // A null input type keeps the keyboard away from these two fields, because the address
        // comes from the picker and the bank name from the lookup or OCR.
        etAddress.setInputType(InputType.TYPE_NULL);
        etBankName.setInputType(InputType.TYPE_NULL);
        etBankCardID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires on every edit once the text has 15 or more characters, so typing 19
                // digits one at a time starts five lookups, each replacing the shared
                // subscription.
                if (etBankCardID.getText().length() >= 15 )
                    queryCardBin(etBankCardID.getText().toString());
            }
        });
        // The field starts with the default location, so the address check in validateInput passes
        // even if the picker is never used.
        etAddress.setText(province + " " + city + " " + county);

    }

    public void openPayPage(PayInfo payinfo, String tradeNo)
    {
        Bundle bundle = new Bundle();
        bundle.putString("tradeNo", tradeNo);
        // The extras use the keys "tradeNo" and "payinfo"; payinfo is the object read from the
        // arguments.
        bundle.putSerializable("payinfo", payinfo);

        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    public void createOrder(UserBaseInfo userinfo) {
        // A new order is submitted only when no subscriber is active; while an OCR or BIN
        // subscriber is still running, this call does nothing.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = new ApiSubscriber<Data>() {
                @Override
                public void onStart() {
                    super.onStart();
                    showProgress( R.string.adding );
                }

                @Override
                protected void onBusinessError(ApiException e) {
                    dismissProgress();
                    Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onServerError(ApiException e) {
                    dismissProgress();
                    Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onNetworkError(ApiException e) {
                    Toast.makeText(getContext(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                    dismissProgress();
                }

                @Override
                public void onCompleted() {
                    dismissProgress();
                }

                @Override
                public void onNext(Data data) {
                    try {
                        // An exception here, for example when the result or its trade number is
                        // missing, is caught and reported with a toast instead of opening the
                        // payment page.
                        openPayPage(payInfo,data.getMresult().getTradeNo());
                    } catch (Exception ex) {
                        Toast.makeText(getContext(), "生成订单异常!", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            OrderRepository.getInstance().submitOrder(subscription, userinfo);
        }
    }

    public void queryCardBin(String bankCardNumber) {
        subscription = new ApiSubscriber<Data>() {

            @Override
            protected void onBusinessError(ApiException e) {
                dismissProgress();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onServerError(ApiException e) {
                dismissProgress();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                dismissProgress();
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data data) {
                try {
                    // If getCardBin returns null, the exception clears the bank name and bankCode
                    // keeps its earlier value. The space appended after the name is removed again
                    // by the trim in onNext.
                    data.getBill();
                    String bankName = data.getCardBin().getSiName();
                    bankCode = data.getCardBin().getSiCode();
                    etBankName.setText(bankName + " ");
                } catch(Exception ex) {
                    etBankName.setText("");
                }
            }
        };
        OrderRepository.getInstance().queryCardBin(subscription, bankCardNumber);
    }

    public AddNewUserMessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void readArguments() {
        // The key is "payInfo"; the value is kept until an order succeeds and is then forwarded to
        // PayActivity.
        payInfo = (PayInfo)getArguments().getSerializable("payInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_new_user_message;
    }

    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any type is accepted, but the result must be openable as a stream for decodeUri to read
        // it.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the previous image, card fields and hospital
        // selection remain.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 104) {
                try {
                    pickedBitmap = decodeUri(data.getData());
                    btnPicUpload.setImageBitmap(pickedBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 101) {
                try {
                    Bundle extras = data.getExtras();
                    // The scanner returns a URI under "scannedResult". The image is saved to
                    // bank_card.jpg under the storage root and recycled, and only the saved file
                    // is uploaded for OCR.
                    Uri uri = extras.getParcelable("scannedResult");
                    scannedBitmap = MediaStore.Images.Media
                            .getBitmap(getActivity().getContentResolver(), uri);

                    File convertedFile = ConfigStore.saveBitmap(scannedBitmap, ConfigStore.storageRoot + "bank_card.jpg");
                    scannedBitmap.recycle();
                    recognizeBankCard(convertedFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Every other request code lands here, including 1 from selectHospitals, and the
                // list is read back under the "hospitals" extra.
                selectedHospitals = (List<ItemContent.Hospital>)data.getSerializableExtra("hospitals");
                updateHospitalCount();
            }
        }
    }


    @OnClick(R.id.Ll_address)
    public void onAddressCen(View v) {
        try {
            final ArrayList<AddressPicker.Province> data = new ArrayList<AddressPicker.Province>();
            // city.json is read and parsed again on every click. Any failure, such as a read or
            // parse error, is swallowed, and the picker simply does not appear.
            String json = AssetTextReader.readAssetText(getActivity(), "city.json");
            data.addAll(new Gson().fromJson(json, new TypeToken<List<AddressPicker.Province>>() {
            }.getType()));
            AddressPicker picker = new AddressPicker(getActivity(), data);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    // The visible text and the three fields used by validation and setBankInfo are
                    // updated together, so they stay consistent.
                    etAddress.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                    AddNewUserMessageFragment.this.province = province.getAreaName();
                    AddNewUserMessageFragment.this.city = city.getAreaName();
                    AddNewUserMessageFragment.this.county = county.getAreaName();
                }
            });
            picker.show();
        } catch (Exception ex) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are usable only after this binding; onViewCreated reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null, so handlers must not run once the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_next_one)
    public void onNext() {

        String userNation = etUserNation.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String bankCardId = etBankCardID.getText().toString().trim();
        String accountProperties = etAccountProperties.getText().toString().trim();

        // validateInput has already rebuilt hospitalNames and called setPersonalInfo before
        // setBankInfo receives them. The order is submitted only if saving the portrait reports
        // success.
        if (validateInput(userNation, accountProperties, bankName, bankCardId)) {
            ((AgentPayActivity) getActivity()).setBankInfo(userNation, accountProperties, bankName, bankCardId,bankCode,province, city, county, hospitalNames, extraInfo);
            if (((AgentPayActivity) getActivity()).saveHeadPortrait(pickedBitmap) )
                createOrder(((AgentPayActivity) getActivity()).getUserBaseInfo());
            else Toast.makeText(getActivity(), "保存图片出错", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onPause() {
        if (subscription != null) {
            // This drops results from any request in flight. Because the subscriber is then
            // unsubscribed, createOrder can submit again after the fragment resumes.
            subscription.unsubscribe();
        }
        super.onPause();
    }

    @OnClick(R.id.btn_scan)
    public void onScan() {
        startScan(4, 101);
    }

    @OnClick(R.id.rl_account_properties)
    public void onclicknProperties() {
            OptionPicker picker = new OptionPicker(getActivity(), getResources().getStringArray(R.array
                    .account_properties));
            // The picker opens on the first entry; only a confirmed pick writes to the field that
            // onNext later reads.
            picker.setSelectedIndex(0);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    etAccountProperties.setText(item);
                }
            });
            picker.show();
    }

    @OnClick(R.id.Rl_nation)
    public void onclicknation() {
        OptionPicker picker = new OptionPicker(getActivity(), getResources().getStringArray(R.array
                .nations));
        // This follows the same pattern as the account-type picker, with options taken from
        // R.array.nations.
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                etUserNation.setText(item);
            }
        });
        picker.show();
    }

    @OnClick(R.id.btn_pic_upload)
    public void picAvtorPhoto() {
        pickImageFromGallery();
    }

    @OnClick(R.id.ll_hospital1)
    public void selectHospitals(View v) {
        Intent intent1 = new Intent(getActivity(), SelectHospitalActivity.class);
        // The cast is needed because the field is declared as List. The current selection is sent
        // under "hospitalsSelected", and the result returns with request code 1.
        intent1.putExtra("hospitalsSelected", (Serializable) selectedHospitals);
        startActivityForResult(intent1, 1);
    }

}
