/*
 * Shows a person's insurance record for editing and sends the corrected data with three photos to
 * the server. initData reads the record and option lists from the arguments and resources, then
 * initView fills the form from that record and locks it when the process type is FINISH. Pickers,
 * OCR of a scanned bank card and a card-number lookup fill single fields, and scans or a picked
 * file supply the ID front, ID back and portrait bitmaps. On Next, validateForm copies checked
 * fields back into the record, buildUserInfo builds the upload object and writes the three bitmaps
 * to files, and submit uploads it. The shared invalid flag gates each step, and the single
 * subscriber field holds whichever request started last so onPause can cancel it.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scanlibrary.ScanActivity;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.AccountProperty;
import com.calmeto.bpu.es.salary.bean.Bank;
import com.calmeto.bpu.es.salary.bean.BankCardInfo;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.SiInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OcrService;
import com.calmeto.bpu.es.salary.service.OrderRepository;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.AssetTextReader;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Subscriber;

public class FixInfoFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ibtn_info_indicatro)
    ImageView mImgbtnIsShowInfo;
    @Bind(R.id.Ll_message_show)
    LinearLayout mLlMessageShow;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.tv_userId)
    TextView mTvUserId;
    @Bind(R.id.tv_sosAddress)
    TextView mTvSosAddress;
    @Bind(R.id.et_userNation)
    TextView mEtUserNation;
    @Bind(R.id.imgbtn_is_show_image)
    ImageView mImgbtnIsShowImage;
    @Bind(R.id.Ll_show_image)
    LinearLayout mLlShowImage;
    @Bind(R.id.tab_message)
    TableLayout mTabMessage;
    @Bind(R.id.et_phone)
    EditText mEtPhone;

    @Bind(R.id.et_address)
    TextView mEtAddress;
    @Bind(R.id.et_bankCardID)
    EditText mEtBankCardID;
    @Bind(R.id.et_bankName)
    TextView mEtBankName;
    @Bind(R.id.et_hospital1)
    EditText mEtHospital1;
    @Bind(R.id.et_hospital2)
    EditText mEtHospital2;
    @Bind(R.id.et_hospital3)
    EditText mEtHospital3;
    @Bind(R.id.et_hospital4)
    EditText mEtHospital4;
    @Bind(R.id.et_hospital5)
    EditText mEtHospital5;
    @Bind(R.id.imgbtn_add_face)
    ImageView mImgbtnAddFace;
    @Bind(R.id.imgbtn_add_back)
    ImageView mImgbtnAddBack;
    @Bind(R.id.btn_pic_upload)
    ImageView mBtnPicUpload;
    @Bind(R.id.btn_next_one)
    Button mBtnNextOne;
    @Bind(R.id.Ll_address)
    LinearLayout mLlAddress;
    @Bind(R.id.Ll_account_properties)
    LinearLayout mLlAccountProperties;
    @Bind(R.id.et_account_properties)
    TextView mEtAccountProperties;
    @Bind(R.id.btn_scan)
    ImageButton scanBtn;
    @Bind(R.id.ll_bank_name)
    LinearLayout mLlBankName;
    /**
     * Set only by scan result 99. It survives recreation through onSaveInstanceState and is
     * written to a file by saveImages at submit time.
     */
    private Bitmap frontBitmap = null;
    /**
     * Kept only long enough to write the scanned card to a file for OCR, then recycled.
     */
    private Bitmap bankCardBitmap = null;
    private Bitmap backBitmap = null;
    /**
     * Comes from the file picked for request 104 and is decoded at reduced size by decodeUri.
     */
    private Bitmap picBitmap = null;
    @Bind(R.id.Rl_nation)
    RelativeLayout mRlNation;
    @Bind(R.id.ll_bottom)
    LinearLayout mLlBottom;

    private String[] nations;
    private String[] banks;
    /**
     * Cleared only when validateForm reaches its end, and set again by buildUserInfo when the
     * images cannot be saved, so every early return leaves the form counted as invalid.
     */
    private boolean invalid;

    /**
     * Shared by the OCR, card-lookup and submit requests. Each new request overwrites it, so
     * onPause can only cancel the most recent one.
     */
    private ApiSubscriber<Data> subscriber;
    private SiInfo siInfo;
    private UserBaseInfo userInfo;
    private SalaryService2 salaryService;

    /**
     * Stays empty unless the arguments carry a non-empty "processtype". initView compares it with
     * FINISH.
     */
    private String processType = "";

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isTitleEnabled() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_fix_insurence_info;
    }

    @Override
    public void initData() {
        // getArguments must be non-null here. Both "processtype" and "siInfo" are expected in the
        // launching bundle.
        String processType = this.getArguments().getString("processtype");
        if (!StringUtils.isEmpty(processType)) {
            this.processType = processType;
        }
        // fillForm dereferences siInfo right away, so the arguments must carry a record under this
        // key.
        siInfo = (SiInfo) this.getArguments().getSerializable("siInfo");
        userInfo = new UserBaseInfo();
        salaryService = SalaryService2.getInstance();
        // fillForm and buildUserInfo both index these arrays by position, so the nation code round
        // trip depends on this resource's order.
        nations = getResources().getStringArray(R.array.nations);
        banks = getResources().getStringArray(R.array.banks);
    }


    @OnClick(R.id.btn_next_one)
    public void onNext() {
        // validateForm always runs first and sets invalid. validateExtras is called next, and
        // submit starts only if invalid ended false.
        validateForm();
        validateExtras();
        if (!invalid) {
            submit();
        }
    }

    @Override
    public void onPause() {
        // Cancels a pending OCR, lookup or submit so its callbacks don't touch views after the
        // fragment leaves the foreground.
        if (this.subscriber != null) {
            this.subscriber.unsubscribe();
        }
        super.onPause();
    }

    @OnClick(R.id.imgbtn_is_show_image)
    public void showImage() {
        if (mLlShowImage.getVisibility() == View.VISIBLE) {
            mImgbtnIsShowImage.setBackgroundResource(R.mipmap.arrow_down);
            mLlShowImage.setVisibility(View.GONE);
        } else {
            mImgbtnIsShowImage.setBackgroundResource(R.mipmap.arrow_up);
            mLlShowImage.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ibtn_info_indicatro)
    public void showInfo() {
        if (mLlMessageShow.getVisibility() == View.VISIBLE) {
            mImgbtnIsShowInfo.setBackgroundResource(R.mipmap.arrow_down);
            mLlMessageShow.setVisibility(View.GONE);
        } else {
            mImgbtnIsShowInfo.setBackgroundResource(R.mipmap.arrow_up);
            mLlMessageShow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fix_info;
    }

    @OnClick(R.id.Rl_nation)
    public void onclicknation() {
        OptionPicker picker = new OptionPicker(getActivity(), nations);
        // Always opens on the first entry, not on the nation shown now. The same holds for the
        // bank and account-property pickers.
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mEtUserNation.setText(item);
            }
        });
        picker.show();
    }

    @OnClick(R.id.Ll_bank_name)
    public void onClickBankName() {
        OptionPicker picker = new OptionPicker(getActivity(), banks);
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mEtBankName.setText(item);
            }
        });
        picker.show();
    }

    @OnClick(R.id.Ll_address)
    public void onAddressCen(final View v) {
        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            // The asset is parsed into the picker's Province list through Gson's TypeToken. The
            // picked value is written as "province city county" with single spaces, which
            // validateForm later splits.
            String json = AssetTextReader.readAssetText(this.getActivity(), "city.json");
            data.addAll((List<AddressPicker.Province>) new Gson().fromJson(json, new TypeToken<List<AddressPicker.Province>>() {
            }.getType()));
            AddressPicker picker = new AddressPicker(getActivity(), data);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    mEtAddress.setText(province + " " + city + " " + county);
                }
            });
            picker.show();
        } catch (Exception e) {
        }

    }


    @OnClick(R.id.Ll_account_properties)
    public void onclick() {
        // The account-property text chosen here is mapped back to an enum name by
        // AppHelper.accountNameToEnumName in buildUserInfo.
        OptionPicker picker = new OptionPicker(getActivity(), getResources().getStringArray(R.array.residence_properties));
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mEtAccountProperties.setText(item);
            }
        });
        picker.show();
    }

    @OnClick(R.id.ibtn_scan_bank_card)
    public void onScan() {
        // Request codes link each scan to its branch in onActivityResult: 101 bank card, 99 ID
        // front, 100 ID back. Every scan passes the same selectContent value of 4.
        startScan(4, 101);
    }

    @OnClick(R.id.btn_scank)
    public void onScanface() {
        startScan(4, 99);
    }

    @OnClick(R.id.btn_scank_back)
    public void onScanback() {
        startScan(4, 100);
    }

    @OnClick(R.id.btn_scank_pic)
    public void onScanpic() {
        // Uses request code 104, which onActivityResult decodes through decodeUri rather than
        // MediaStore.
        pickPhoto();
    }

    private Bitmap decodeUri(Uri selectedImage)
            throws IOException {

        // Decode at a third of the original size
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 3;

        // Reads through the ContentResolver, so both content and file URIs from the picker work. A
        // failing open surfaces as an IOException to the caller.
        return BitmapFactory.decodeFileDescriptor(getActivity().getContentResolver().openAssetFileDescriptor(selectedImage, "r")
                .getFileDescriptor(), null, o);
    }


    private void setEditText(EditText textView, String value) {
        // Values that StringUtils counts as empty are shown as an empty string, so a missing
        // record field clears the view.
        if (StringUtils.isEmpty(value)) {
            value = "";
        }
        textView.setText(value);
    }

    private void setTextView(TextView textView, String value) {
        if (StringUtils.isEmpty(value)) {
            value = "";
        }
        textView.setText(value);
    }

    private void fillBankCard(BankCardInfo bankCardInfo) {
        // Setting the card number here fires the TextWatcher added in initView. A number of 15 or
        // more characters then starts queryBankCard, whose result can replace the bank name set on
        // the next line.
        this.mEtBankCardID.setText(bankCardInfo.getBankCardNumber());
        this.mEtBankName.setText(bankCardInfo.getBankName());
    }

    private void recognizeBankCard(File file) {

        subscriber = new ApiSubscriber<Data>() {

            @Override
            protected void onApiError(ApiException e) {
                hideLoading();
                Toast.makeText(FixInfoFragment.this.getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginExpired(ApiException e) {
                hideLoading();
                Toast.makeText(FixInfoFragment.this.getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }


            @Override
            protected void onUnexpectedError(ApiException e) {
                hideLoading();
                // Shows the message of the wrapped cause, not the display message used for API
                // errors.
                Toast.makeText(FixInfoFragment.this.getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data data) {
                // Each element of rs is turned back into JSON and parsed as BankCardInfo, and each
                // one fills the form. With several results, the last one's number and bank name
                // stay on screen.
                if (data != null) {
                    List<Object> rs = data.getRs();
                    Gson gson = new Gson();
                    List<BankCardInfo> bankCardInfos = new ArrayList<BankCardInfo>();
                    for (int i = 0; i < rs.size(); i++) {
                        String json = gson.toJson(rs.get(i));
                        BankCardInfo bankCardInfo = gson.fromJson(json, BankCardInfo.class);
                        FixInfoFragment.this.fillBankCard(bankCardInfo);
                        bankCardInfos.add(bankCardInfo);
                    }
                }
            }

        };
        // The file was written by onActivityResult for request 101 just before this call.
        OcrService.getInstance().uploadBankCard(subscriber, file);
    }

    /**
     * Used for finished records. It disables the clickable rows and image buttons as well as the
     * text fields, so no picker or scan can change the data.
     */
    private void disableInputs() {
        this.mEtPhone.setEnabled(false);
        this.mRlNation.setEnabled(false);
        this.mLlAddress.setEnabled(false);
        this.mLlAccountProperties.setEnabled(false);
        this.mEtBankCardID.setEnabled(false);
        this.scanBtn.setEnabled(false);
        this.mLlBankName.setEnabled(false);
        this.mEtHospital1.setEnabled(false);
        this.mEtHospital2.setEnabled(false);
        this.mEtHospital3.setEnabled(false);
        this.mEtHospital4.setEnabled(false);
        this.mEtHospital5.setEnabled(false);
        this.mImgbtnAddFace.setEnabled(false);
        this.mImgbtnAddBack.setEnabled(false);
        this.mBtnPicUpload.setEnabled(false);
    }

    @Override
    public void initView(View view) {
        // fillForm runs before the TextWatcher below is attached, so showing the stored card
        // number does not start a card lookup.
        this.fillForm();

        if (!StringUtils.isEmpty(this.processType) && this.processType.equals("FINISH")) {
            disableInputs();
            this.mLlBottom.setVisibility(View.GONE);
        }
        // TYPE_NULL stops the soft keyboard for these fields, so they change only through their
        // pickers.
        mEtAddress.setInputType(InputType.TYPE_NULL);

        mEtAccountProperties.setInputType(InputType.TYPE_NULL);

        this.mEtBankCardID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit once there are at least 15 characters. Typing a 19-digit
                // number one digit at a time starts five lookups, for lengths 15 to 19, and each
                // replaces the shared subscriber.
                if (mEtBankCardID.getText().length() >= 15) {
                    queryBankCard(mEtBankCardID.getText().toString());
                }

            }
        });

    }

    private void fillForm() {

        setTextView(mTvTitle, siInfo.getRemark());
        setTextView(mTvUsername, siInfo.getName());
        setTextView(mTvUserId, siInfo.getCardId());
        setTextView(mTvSosAddress, siInfo.getBusDes());

        setEditText(mEtPhone, siInfo.getMobilePhone());

        // The stored nation is a letter followed by a 1-based number. For example "N03" gives 3,
        // which shows nations[2]. The first character is dropped and the rest must parse as an
        // integer.
        Integer nationIndex = Integer.valueOf(siInfo.getNation().substring(1));
        // Any index past the array end falls back to a fixed default name. An index of 0 or less
        // is not caught here.
        if (this.nations.length >= nationIndex) {
            setTextView(mEtUserNation, this.nations[nationIndex - 1]);
        } else {
            setTextView(mEtUserNation, "汉族");
        }

        // The record's province and city are shown joined by one space, which matches the format
        // validateForm splits on. If either is missing, a default string resource is shown.
        if (StringUtils.isEmpty(siInfo.getHouseProvince()) || StringUtils.isEmpty(siInfo.getHouseCity())) {
            setTextView(mEtAddress, getString(R.string.default_address));
        } else {
            setTextView(mEtAddress, siInfo.getHouseProvince() + " " + siInfo.getHouseCity());
        }

        // Matches the stored enum constant name and shows that constant's display name. An
        // unmatched value leaves the field as it is.
        if (siInfo.getHouseProperty().equals(AccountProperty.LOCALAGRO.name())) {
            setTextView(mEtAccountProperties, AccountProperty.LOCALAGRO.getName());
        } else if (siInfo.getHouseProperty().equals(AccountProperty.LOCALAGROY24.name())) {
            setTextView(mEtAccountProperties, AccountProperty.LOCALAGROY24.getName());
        } else if (siInfo.getHouseProperty().equals(AccountProperty.LOCALCITY.name())) {
            setTextView(mEtAccountProperties, AccountProperty.LOCALCITY.getName());
        } else if (siInfo.getHouseProperty().equals(AccountProperty.OTHERCITY.name())) {
            setTextView(mEtAccountProperties, AccountProperty.OTHERCITY.getName());
        } else if (siInfo.getHouseProperty().equals(AccountProperty.OTHERAGRO.name())) {
            setTextView(mEtAccountProperties, AccountProperty.OTHERAGRO.getName());
        }
        // The stored bank name is used as a Bank constant name. The display name comes from that
        // constant, not from the stored text.
        Bank bank = Bank.valueOf(siInfo.getBankName());
        if (bank != null) {
            setTextView(mEtBankName, bank.getName());
        }

        setEditText(mEtBankCardID, siInfo.getBankCardNo());

        String desHospital = siInfo.getDesignatedHospital();
        if (!StringUtils.isEmpty(desHospital)) {
            // Designated hospitals are stored comma-separated, and up to five fill the five fields
            // in order. Extra entries are ignored. buildUserInfo writes them back with a trailing
            // comma, which split drops again, so "A,B," shows A and B.
            String[] desHs = desHospital.split(",");
            for (int i = 0; i < desHs.length; i++) {
                switch (i) {
                    case 0:
                        setEditText(this.mEtHospital1, desHs[i]);
                        break;
                    case 1:
                        setEditText(this.mEtHospital2, desHs[i]);
                        break;
                    case 2:
                        setEditText(this.mEtHospital3, desHs[i]);
                        break;
                    case 3:
                        setEditText(this.mEtHospital4, desHs[i]);
                        break;
                    case 4:
                        setEditText(this.mEtHospital5, desHs[i]);
                        break;
                }
            }
        }

        // Each image downloads in the background, so the buttons show the server copies until a
        // new scan or pick replaces them. These downloads are not stored in the bitmap fields.
        loadImage(mImgbtnAddFace, siInfo.getFrontIdPhotoUrl());
        loadImage(mImgbtnAddBack, siInfo.getBackIdPhotoUrl());
        loadImage(mBtnPicUpload, siInfo.getInchPhotoUrl());


    }

    private void validateExtras() {

    }

    private void validateForm() {
        // Starts as invalid, so any failed check below returns with submission blocked.
        invalid = true;

        String mobilePhone = mEtPhone.getText().toString();
        String bankCardNo = mEtBankCardID.getText().toString();
        // Check for a valid phone number.
        if (TextUtils.isEmpty(mobilePhone)) {
            mEtPhone.requestFocus();
            Toast.makeText(this.getActivity(), R.string.error_phone_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone must be exactly 11 characters. Only the length is checked here.
        if (!StringUtils.isLengthInRange(mobilePhone, 11, 11)) {
            mEtPhone.requestFocus();
            Toast.makeText(this.getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each value is copied into siInfo only after its own check passes, so a failed check can
        // leave siInfo partly updated.
        siInfo.setMobilePhone(mobilePhone);

        // Check for a valid nation.
        CharSequence nation = mEtUserNation.getText().toString();
        if (TextUtils.isEmpty(nation)) {
            mEtUserNation.requestFocus();
            Toast.makeText(this.getActivity(), R.string.error_nation_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // This stores the displayed nation name, whereas buildUserInfo separately sends the "Nxx"
        // code.
        siInfo.setNation(nation.toString());

        CharSequence bankName = mEtBankName.getText();
        if (TextUtils.isEmpty(bankName)) {
            mEtBankName.requestFocus();
            Toast.makeText(this.getActivity(), R.string.error_bank_name_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored trimmed, because queryBankCard appends a space to the name it shows.
        siInfo.setBankName(bankName.toString().trim());
        // Check for a valid bank card number.
        if (TextUtils.isEmpty(bankCardNo)) {
            mEtBankCardID.requestFocus();
            Toast.makeText(this.getActivity(), R.string.error_invalid_cardID, Toast.LENGTH_SHORT).show();
            return;
        }
        // A single "-" is accepted as a placeholder and stored as it is. Any other value must be
        // 15 to 19 characters.
        if ("-".equals(bankCardNo)) {
            siInfo.setBankCardNo(bankCardNo);
        } else if (!StringUtils.isLengthInRange(bankCardNo, 15, 19)) {
            mEtBankCardID.requestFocus();
            Toast.makeText(this.getActivity(), R.string.error_invalid_cardID, Toast.LENGTH_SHORT).show();
            return;
        }
        // Expects the "province city ..." text with single spaces, taking index 0 as province and
        // index 1 as city. A value with no space has no index 1.
        String[] address = mEtAddress.getText().toString().split(" ");
        siInfo.setHouseCity(address[1]);
        siInfo.setHouseProvince(address[0]);
        invalid = false;
    }

    private void submit() {

        // buildUserInfo sets invalid again from the image save, so a form that passed validation
        // is still rejected here if any of the three photos is missing.
        buildUserInfo();
        if (invalid) {
            Toast.makeText(this.getActivity(), "请上传全部图片", Toast.LENGTH_SHORT).show();
            return;
        }

        this.subscriber = new ApiSubscriber<Data>() {

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                // The loading indicator appears once the request starts, and each terminal
                // callback below hides it.
                showLoading(R.string.submiting);
            }

            @Override
            protected void onApiError(ApiException e) {
                hideLoading();
                Toast.makeText(FixInfoFragment.this.getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onLoginExpired(ApiException e) {
                hideLoading();
                // An expired login goes to the login screen instead of showing a toast.
                AppContext.getInstance().goToLogin(FixInfoFragment.this.getActivity());
            }

            @Override
            protected void onUnexpectedError(ApiException e) {
                Toast.makeText(FixInfoFragment.this.getContext(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
                // The host activity closes only after a normal completion. The error callbacks
                // keep the form open.
                FixInfoFragment.this.getActivity().finish();
            }

            @Override
            public void onNext(Data data) {
                Toast.makeText(FixInfoFragment.this.getActivity(), R.string.submit_success, Toast.LENGTH_SHORT).show();
            }

        };
        // The request carries userInfo, which buildUserInfo has just filled, including the three
        // file paths written by saveImages.
        salaryService.uploadPhotos(this.subscriber, userInfo);
    }

    private void buildUserInfo() {
        userInfo.setMsgId(siInfo.getMsgId());
        // The ID number sent comes from the record's service id, not from the displayed ID text.
        userInfo.setIdNo(siInfo.getServiceId());
        userInfo.setPhoneNumber(mEtPhone.getText().toString());

        List<String> nationList = Arrays.asList(nations);
        String nation = mEtUserNation.getText().toString();
        // Maps the displayed name back to a two-digit, 1-based code. For example index 2 gives
        // "N03" and index 9 gives "N10". A name that is not in the list leaves the nation unset.
        if (nationList.contains(nation)) {
            if (nationList.indexOf(nation) < 9)
                userInfo.setNation("N0" + (nationList.indexOf(nation) + 1));
            else
                userInfo.setNation("N" + (nationList.indexOf(nation) + 1));

        }

        userInfo.setCensusLocationProvince(siInfo.getHouseProvince());
        userInfo.setCensusLocationCity(siInfo.getHouseCity());
        // The displayed account-property text is mapped back to an enum name. It is sent only if
        // the mapping is non-empty.
        String houseProperty = AppHelper.accountNameToEnumName(mEtAccountProperties.getText().toString());
        if (!StringUtils.isEmpty(houseProperty)) {
            userInfo.setCesusType(houseProperty);
        }

        userInfo.setCardID(mEtBankCardID.getText().toString());

        // The bank code comes from the bank name that validateForm stored in siInfo, not directly
        // from the bank field.
        userInfo.setCardName(Bank.getBankAlp(siInfo.getBankName()));
        String hospitals = "";
        // Non-empty hospital fields are joined in order, each followed by a comma, so blank fields
        // leave no gaps. For example fields A, empty, B give "A,B,".
        if (!StringUtils.isEmpty(mEtHospital1.getText().toString())) {
            hospitals += mEtHospital1.getText().toString() + ",";
        }
        if (!StringUtils.isEmpty(mEtHospital2.getText().toString())) {
            hospitals += mEtHospital2.getText().toString() + ",";
        }
        if (!StringUtils.isEmpty(mEtHospital3.getText().toString())) {
            hospitals += mEtHospital3.getText().toString() + ",";
        }
        if (!StringUtils.isEmpty(mEtHospital4.getText().toString())) {
            hospitals += mEtHospital4.getText().toString() + ",";
        }
        if (!StringUtils.isEmpty(mEtHospital5.getText().toString())) {
            hospitals += mEtHospital5.getText().toString() + ",";
        }
        userInfo.setHospitals(hospitals);
        // The three fixed paths must be set before saveImages, which reads them back from userInfo
        // as its save targets.
        userInfo.setIdFrontPortraitFile(ConfigStore.storageRoot + "idFrontPortraitFile.jpg");
        userInfo.setIdBackPortraitFile(ConfigStore.storageRoot + "idBackPortraitFile.jpg");
        userInfo.setHeadPortraitFile(ConfigStore.storageRoot + "headPortraitFile.jpg");
        invalid = !saveImages(frontBitmap, backBitmap, picBitmap);
    }

    public Boolean saveImages(Bitmap bitmapFront, Bitmap bitmapBack, Bitmap upLoadbitmap) {
        Boolean bo;
        try {
            // All three bitmaps are required. If any is null, nothing is written and false is
            // returned.
            if (bitmapFront == null || bitmapBack == null || upLoadbitmap == null) {
                bo = false;
            } else {
                // A failure on any save falls to the catch and returns false, though earlier files
                // may already be written.
                ConfigStore.saveBitmap(bitmapFront, userInfo.getIdFrontPortraitFile());
                ConfigStore.saveBitmap(bitmapBack, userInfo.getIdBackPortraitFile());
                ConfigStore.saveBitmap(upLoadbitmap, userInfo.getHeadPortraitFile());
                bo = true;
            }
        } catch (Exception e) {
            LogUtils.error("保存图片出错", e.getMessage());
            bo = false;
        }
        return bo;
    }

    protected void startScan(int code, int RequestCode) {
        Intent intent = new Intent(this.getActivity(), ScanActivity.class);
        // Passes the same selectContent value for every scan, and the request code decides how the
        // result is handled.
        intent.putExtra("selectContent", code);

        startActivityForResult(intent, RequestCode);
    }

    public void loadImage(final ImageView view, final String url) {

        // An empty URL skips the download and leaves the view unchanged.
        if (!StringUtils.isEmpty(url)) {
            final AppHelper appHelper = new AppHelper();
            rx.Observable<Bitmap> observable =
                    rx.Observable.fromCallable(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() throws Exception {
                            // Runs on the io scheduler. onNext sets the bitmap on the main thread
                            // because of observeOn.
                            Bitmap bitmap = appHelper.downloadBitmap(url);
                            return bitmap;
                        }
                    });


            final Subscriber<Bitmap> subscriber = new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {


                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    // Whatever the download returns is set on the view, including null.
                    view.setImageBitmap(bitmap);
                }

            };
            observable
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    public void queryBankCard(String bankCardNo) {

        // Failures are silent on purpose, since this runs while the user is still typing. Only
        // onNext changes the bank name.
        subscriber = new ApiSubscriber<Data>() {

            @Override
            protected void onApiError(ApiException e) {
            }

            @Override
            protected void onLoginExpired(ApiException e) {
            }


            @Override
            protected void onUnexpectedError(ApiException e) {
            }

            @Override
            public void onNext(Data data) {
                try {
                    data.getBill();
                    // If the card-bin part or its name is absent, the resulting exception clears
                    // the bank name, so a failed lookup never leaves an old bank shown.
                    String bankName = data.getCardBin().getSiName();
                    data.getCardBin().getSiCode();
                    // The name gets a trailing space, and validateForm trims it before storing.
                    FixInfoFragment.this.mEtBankName.setText(bankName + " ");
                } catch (Exception ex) {
                    FixInfoFragment.this.mEtBankName.setText("");
                }
            }

        };
        OrderRepository.getInstance().queryCardBin(subscriber, bankCardNo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Restores the three bitmaps under the same keys onSaveInstanceState writes, so scanned or
        // picked photos survive recreation without being scanned again.
        if (savedInstanceState != null) {
            backBitmap = savedInstanceState.getParcelable("bitmapidback");
            frontBitmap = savedInstanceState.getParcelable("bitmapidface");
            picBitmap = savedInstanceState.getParcelable("bitmappic");
            mImgbtnAddBack.setImageBitmap(backBitmap);
            mImgbtnAddFace.setImageBitmap(frontBitmap);
            mBtnPicUpload.setImageBitmap(picBitmap);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bitmaps themselves go into the bundle, not only references, so large photos make the
        // saved state larger.
        outState.putParcelable("bitmapidback", backBitmap);
        outState.putParcelable("bitmapidface", frontBitmap);
        outState.putParcelable("bitmappic", picBitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type is allowed, so decodeUri may get a file that BitmapFactory cannot decode.
        intent.setType("*/*");//无类型限制
        startActivityForResult(intent, 104);
    }

    //选择照片之后的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so the earlier bitmap for that slot stays.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 99) {
                // ScanActivity returns a content URI under "scannedResult". It is deleted once
                // loaded, so the image then lives only in frontBitmap and the saved state.
                Uri selectedurl = data.getExtras().getParcelable(
                        "scannedResult");
                try {
                    frontBitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), selectedurl);
                    mImgbtnAddFace.setImageBitmap(frontBitmap);
                    this.getActivity().getContentResolver().delete(selectedurl, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 100) {
                Uri selectedurl = data.getExtras().getParcelable(
                        "scannedResult");
                try {
                    backBitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), selectedurl);
                    mImgbtnAddBack.setImageBitmap(backBitmap);
                    this.getActivity().getContentResolver().delete(selectedurl, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 104) {

                try {

                    // Unlike the scan results, the picked file is not deleted, because it belongs
                    // to the user.
                    picBitmap = decodeUri(data.getData());
                    mBtnPicUpload.setImageBitmap(picBitmap);


                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 101) {
                try {
                    Uri uri = data.getExtras().getParcelable("scannedResult");
                    bankCardBitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), uri);
                    // The bitmap is written to a fixed file before recycling. After recycle it
                    // must not be drawn again, so bankCardBitmap is not shown in any view.
                    File file = ConfigStore.saveBitmap(bankCardBitmap, ConfigStore.storageRoot + "bank_card.jpg");
                    bankCardBitmap.recycle();
                    // Uploads the saved file for OCR, whose result fills the card number and bank
                    // name through fillBankCard.
                    this.recognizeBankCard(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


}
