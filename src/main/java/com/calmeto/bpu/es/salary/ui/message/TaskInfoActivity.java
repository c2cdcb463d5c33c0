/*
 * Drives a form where the user reviews and completes the personal, bank and hospital details of a
 * service order, then submits them. initView calls loadTaskInfo, which fetches the order from the
 * intent's actionUrl; its result sets isNew, fills the visible fields through showServiceOrder and
 * seeds the shared userInfo through fillUserInfo. Scan buttons start ScanActivity and picker
 * actions open pickers; onActivityResult turns the returned images into bitmaps and, for ID and
 * bank card scans, uploads them for OCR whose results refill the fields. Submitting runs
 * validateInput, which copies the checked values into userInfo, then prepareImages, then an upload
 * of userInfo.
 */
package com.calmeto.bpu.es.salary.ui.message;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.BankCardInfo;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.IdInfo;
import com.calmeto.bpu.es.salary.bean.NewSosErrorDTO;
import com.calmeto.bpu.es.salary.bean.ServiceOrderError;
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
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

/**
 * 信息补录界面
 */
public class TaskInfoActivity extends BaseActivity {
    /**
     * Shows the household property as a display name from the account_properties picker;
     * validateInput maps it back to an enum name, and showServiceOrder maps a stored enum name to
     * this display form.
     */
    @Bind(R.id.et_account_properties)
    TextView etAccountProperties;
    /**
     * Holds "province city county" joined by spaces from the address picker; the stored form uses
     * commas, converted on load in showServiceOrder and on submit in validateInput.
     */
    @Bind(R.id.et_address)
    TextView etAddress;
    @Bind(R.id.et_bankCardID)
    EditText etBankCardID;
    /**
     * Filled by bank card OCR results or by the card-bin query, not by typing; a failed query
     * clears it.
     */
    @Bind(R.id.et_bankName)
    TextView etBankName;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    /**
     * Filled from the nations array, either by the nation picker or by the index carried in a
     * loaded nation value.
     */
    @Bind(R.id.et_userNation)
    TextView etUserNation;
    @Bind(R.id.imgbtn_add_back)
    ImageView imgbtnAddBack;
    @Bind(R.id.imgbtn_add_face)
    ImageView imgbtnAddFace;
    @Bind(R.id.Ll_account_properties)
    LinearLayout LlAccountProperties;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    /**
     * Made visible for PHF_PICKUP and SOS_MEDIC orders and hidden for orders that are neither new
     * nor of those types; the new-order path leaves its visibility as the layout sets it.
     */
    @Bind(R.id.Ll_message_show)
    LinearLayout LlMessageShow;
    @Bind(R.id.ll_show_other)
    LinearLayout llShowOther;
    @Bind(R.id.rl_image)
    RelativeLayout rlImage;
    @Bind(R.id.btn_scan_bank)
    ImageButton btnScanBank;
    @Bind(R.id.btn_scan)
    ImageButton btnScan;
    @Bind(R.id.btn_pic_upload)
    ImageView btnPicUpload;
    @Bind(R.id.Ll_show_image)
    LinearLayout LlShowImage;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.btn_next_one)
    Button btnNextOne;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ll_bank_name)
    LinearLayout llBankName;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.rl_hospital)
    RelativeLayout rlHospital;
    @Bind(R.id.ll_notice)
    LinearLayout llNotice;
    @Bind(R.id.tv_error_message)
    TextView tvErrorMessage;
    @Bind(R.id.et_hospital1)
    EditText etHospital1;
    @Bind(R.id.et_hospital2)
    EditText etHospital2;
    @Bind(R.id.et_hospital3)
    EditText etHospital3;
    @Bind(R.id.et_hospital4)
    EditText etHospital4;
    @Bind(R.id.et_hospital5)
    EditText etHospital5;
    /**
     * Read from the intent in initData; when true, initView hides the bottom bar that holds the
     * submit button.
     */
    private boolean isFinished;

    /**
     * Taken from the loaded order in loadTaskInfo and null before that; fillUserInfo,
     * showServiceOrder, validateInput and onNext branch on it, so they need the load to have
     * finished.
     */
    private Boolean isNew;
    /**
     * The loaded order; prepareImages reads its service type.
     */
    private ServiceOrderError serviceOrderError;
    /**
     * Request body built up across the screen: fillUserInfo seeds it from the order, validateInput
     * overwrites it from the fields, queryBankCard sets the bank code and prepareImages sets local
     * image paths.
     */
    private UserBaseInfo userInfo = new UserBaseInfo();
    /**
     * Nation names loaded in initData, used by the nation picker.
     */
    private String[] nations;
    /**
     * Set by a front-side scan (request 99) or by an ID card OCR scan (request 103); the later one
     * wins.
     */
    private Bitmap frontBitmap = null;
    /**
     * Held only to save and upload for OCR; it is not part of the submitted images.
     */
    private Bitmap bankCardBitmap = null;
    private Bitmap backBitmap = null;
    /**
     * Head photo decoded from the file picker result; prepareImages needs it together with
     * frontBitmap and backBitmap.
     */
    private Bitmap picBitmap = null;
    private String actionUrl;
    /**
     * Shared by every request in this screen; each new request replaces it, so only the latest
     * subscriber stays referenced here.
     */
    private Subscriber<Data> subscriber;
    /**
     * True from the start of loadTaskInfo until it completes or fails, so onStart can reshow the
     * loading indicator if the activity returns to the foreground during the load.
     */
    private boolean isLoading = false;
    /**
     * Bank code from the latest successful card-bin query, also copied into userInfo.
     */
    private String bankCode;

    /**
     * 从URI中解析Bitmap对象
     *
     * @param selectedImage 待解析的Uri对象
     * @return 解析后的Bitmap对象
     */
    private Bitmap decodeUri(Uri selectedImage) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Android rounds a sample size that is not a power of two down to one, so this decodes at
        // about half width and half height, for example 4000x3000 to roughly 2000x1500.
        options.inSampleSize = 3;

        // 获得图片流
        AssetFileDescriptor fileDescriptor = getContentResolver().openAssetFileDescriptor(selectedImage, "r");

        // 读入图片
        return BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
    }

    /**
     * Writes the text, or an empty string when StringUtils.isEmpty reports it empty.
     */
    private void setTextOrEmpty(EditText et, String text){
        et.setText(StringUtils.isEmpty(text)?"":text);
    }
    /**
     * 银行卡扫描后页面回显
     */
    private void fillBankCard(BankCardInfo bankCardInfo) {
        // Called once per OCR result item, so with several items the last one shown wins.
        etBankCardID.setText(bankCardInfo.getBankCardNumber());
        etBankName.setText(bankCardInfo.getBankName());
    }

    private void fillIdInfo(IdInfo idInfo) {
        // Called once per OCR result item; later items overwrite earlier ones.
        etId.setText(idInfo.getIdCardNumber());
        etUserName.setText(idInfo.getName());
    }

    /**
     * Seeds userInfo before any editing, so a submission keeps values that validateInput does not
     * overwrite, such as service id and type, photo references, bank code and, for other orders,
     * the backup phone. New orders take every detail from NewSosErrorDTO; other orders take only
     * main and backup phone, and only for SOS_MEDIC or PHF_PICKUP.
     */
    private void fillUserInfo(ServiceOrderError serviceOrderError) {
        userInfo.setServiceId(serviceOrderError.getServiceId());
        userInfo.setServiceType(serviceOrderError.getServiceType());
        userInfo.setIdNname(serviceOrderError.getName());
        userInfo.setIdNo(serviceOrderError.getIdNumber());
        // isNew must already be set; loadTaskInfo assigns it before calling this.
        if (isNew) {
            NewSosErrorDTO e = serviceOrderError.getNewSosErrorDTO();
            userInfo.setPhoneNumber(e.getMobile());
            userInfo.setNation(e.getNation());
            userInfo.setCesusType(e.getHouseProperty());
            userInfo.setAddress(e.getHouseAddr());
            userInfo.setCardID(e.getBankCardNo());
            userInfo.setBankCode(e.getBankCode());
            userInfo.setBankName(e.getBankName());
            userInfo.setHospitals(e.getDesignatedHospital());
            // These photo values from the order remain in userInfo unless prepareImages replaces
            // all three with local file paths.
            userInfo.setIdFrontPortraitFile(e.getIdFrontPhoto());
            userInfo.setIdBackPortraitFile(e.getIdBackPhoto());
            userInfo.setHeadPortraitFile(e.getInchPhoto());
        } else {
            if (serviceOrderError.getServiceType().equals("SOS_MEDIC")) {
                userInfo.setPhoneNumber(serviceOrderError.getSosMedicErrorDTO().getMobile());
                userInfo.setBakPhone(serviceOrderError.getSosMedicErrorDTO().getBackMobile());
            } else if (serviceOrderError.getServiceType().equals("PHF_PICKUP")) {
                userInfo.setPhoneNumber(serviceOrderError.getPhfPickupErrorDTO().getMobile());
                userInfo.setBakPhone(serviceOrderError.getPhfPickupErrorDTO().getBackMobile());
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadIdCard(File file) {
        // Sends the saved ID card image to OCR; every result item fills name and ID number.
        subscriber = new ApiSubscriber<Data>() {
            @Override
            public void onCompleted() {
                // Shows frontBitmap, already set in onActivityResult, in the front-photo slot only
                // once the OCR request completes.
                imgbtnAddFace.setImageBitmap(frontBitmap);
            }

            @Override
            protected void onApiError(ApiException exception) {
                hideLoading();
                Toast.makeText(TaskInfoActivity.this, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onAuthError(ApiException exception) {
                hideLoading();
                Toast.makeText(TaskInfoActivity.this, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onOtherError(ApiException exception) {
                hideLoading();
                Toast.makeText(TaskInfoActivity.this, exception.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data obj) {
                // A null response fills nothing.
                if (obj != null) {
                    List<Object> rs = obj.getRs();
                    Gson gson = new Gson();
                    List<IdInfo> result = new ArrayList<>();
                    IdInfo o;
                    String jsondata;
                    for (int i = 0; i < rs.size(); i++) {
                        // Converts each untyped item to IdInfo by serializing it back to JSON and
                        // parsing that JSON as IdInfo.
                        jsondata = gson.toJson(rs.get(i));
                        o = gson.fromJson(jsondata, IdInfo.class);
                        fillIdInfo(o);
                        result.add(o);
                    }

                }

            }
        };

        OcrService.getInstance().uploadIdCard(subscriber, file);
    }

    /**
     * 展示补录信息
     */
    private void showServiceOrder(ServiceOrderError error) {
        tvServiceType.setText("业务类型：" + error.getServiceTypeDes());
        // The notice bar appears only when the order carries a non-empty error message.
        if (!StringUtils.isEmpty(error.getErrorMsg())) {
            tvErrorMessage.setText(error.getErrorMsg());
            llNotice.setVisibility(View.VISIBLE);
        } else {
            llNotice.setVisibility(View.GONE);
        }
        etUserName.setText(error.getName());
        etId.setText(error.getIdNumber());
        // New orders and any SOS_NEW order use the new-style DTO; if that DTO is null nothing
        // below is filled and no bank card watcher is attached.
        if (isNew || error.getServiceType().equals("SOS_NEW")) {
            NewSosErrorDTO newSosErrorDTO = error.getNewSosErrorDTO();
            if (newSosErrorDTO != null) {
                if(!StringUtils.isEmpty(newSosErrorDTO.getMobile())) {
                    etPhone.setText(newSosErrorDTO.getMobile());
                }
                if (!StringUtils.isEmpty(newSosErrorDTO.getHouseProperty())) {
                    etAccountProperties.setText(AppHelper.censusEnumNameToName(newSosErrorDTO.getHouseProperty()));
                }
                if (!StringUtils.isEmpty(newSosErrorDTO.getNation())) {
                    String[] nations = getResources().getStringArray(R.array.nations);
                    // Parses the text after the first character as a 1-based index into nations; a
                    // value whose suffix is "3" shows nations[2]. Only indexes from 1 to
                    // nations.length - 1 show an entry, and a non-numeric suffix throws
                    // NumberFormatException.
                    Integer i = Integer.valueOf(newSosErrorDTO.getNation().substring(1));
                    if (i < nations.length && i > 0) {
                        etUserNation.setText(nations[i - 1]);
                    }
                }
                if(!StringUtils.isEmpty(newSosErrorDTO.getHouseAddr())) {
                    // Stored addresses separate parts with commas; the field shows them with
                    // spaces, matching the picker format.
                    etAddress.setText(newSosErrorDTO.getHouseAddr().replace(",", " "));
                }

                // The number is set before the watcher is attached, so a prefilled card does not
                // trigger a card-bin query.
                if(!StringUtils.isEmpty(newSosErrorDTO.getBankCardNo()))
                    etBankCardID.setText(newSosErrorDTO.getBankCardNo());
                etBankCardID.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //show the card info
                        if (etBankCardID.getText().length() >= 15) {
                            queryBankCard(etBankCardID.getText().toString());
                        }
                    }
                });

                if (!StringUtils.isEmpty(newSosErrorDTO.getBankName())) {
                    etBankName.setText(newSosErrorDTO.getBankName());
                }
                String str = newSosErrorDTO.getDesignatedHospital();
                if(!StringUtils.isEmpty(str)) {
                    // Fills up to five hospital fields in order; entries beyond the fifth are not
                    // shown.
                    String[] hos = str.split(",");
                    for (int i = 0; i < hos.length; i++){
                        switch (i){
                            case 0:
                                setTextOrEmpty(etHospital1, hos[i]);
                                break;
                            case 1:
                                setTextOrEmpty(etHospital2, hos[i]);
                                break;
                            case 2:
                                setTextOrEmpty(etHospital3, hos[i]);
                                break;
                            case 3:
                                setTextOrEmpty(etHospital4, hos[i]);
                                break;
                            case 4:
                                setTextOrEmpty(etHospital5, hos[i]);
                                break;
                        }
                    }
                }
                // Each image downloads in the background and appears when ready; an empty URL
                // leaves the view unchanged.
                loadImage(imgbtnAddFace, newSosErrorDTO.getIdFrontPhoto());
                loadImage(imgbtnAddBack, newSosErrorDTO.getIdBackPhoto());
                loadImage(btnPicUpload, newSosErrorDTO.getInchPhoto());
            }
        } else if (error.getServiceType().equals("PHF_PICKUP") || error.getServiceType().equals("SOS_MEDIC")) {
            // Name and ID come from the order and are locked for these types, while the
            // other-details section is hidden.
            LlMessageShow.setVisibility(View.VISIBLE);
            etUserName.setEnabled(false);
            etId.setEnabled(false);
            llShowOther.setVisibility(View.GONE);
        } else {
            LlMessageShow.setVisibility(View.GONE);
        }
    }

    /**
     * 上传银行卡
     */
    private void uploadBankCard(File file) {
        // Sends the saved bank card image to OCR; every result item fills card number and bank
        // name, so the last item wins.
        subscriber = new ApiSubscriber<Data>() {
            @Override
            protected void onApiError(ApiException exception) {
                hideLoading();
                Toast.makeText(TaskInfoActivity.this, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onAuthError(ApiException exception) {
                hideLoading();
                Toast.makeText(TaskInfoActivity.this, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onOtherError(ApiException exception) {
                hideLoading();
                Toast.makeText(TaskInfoActivity.this, exception.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Data obj) {
                if (obj != null) {

                    List<Object> rs = obj.getRs();
                    Gson gson = new Gson();
                    List<BankCardInfo> result = new ArrayList<>();
                    BankCardInfo o;
                    String jsondata;
                    for (int i = 0; i < rs.size(); i++) {
                        // Converts each untyped item to BankCardInfo by serializing it to JSON and
                        // parsing that JSON as BankCardInfo.
                        jsondata = gson.toJson(rs.get(i));
                        o = gson.fromJson(jsondata, BankCardInfo.class);
                        fillBankCard(o);
                        result.add(o);
                    }
                }
            }
        };

        OcrService.getInstance().uploadBankCard(subscriber, file);
    }

    /**
     * 校验信息
     */
    private boolean validateInput() {
        // Checks fields in screen order and stops at the first failure, focusing that field and
        // showing a toast; each passing value goes into userInfo at once, so a failed run can
        // leave userInfo partly updated. Name and ID are checked for every order; the rest only
        // for new orders.
        String userName = etUserName.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            etUserName.requestFocus();
            Toast.makeText(TaskInfoActivity.this, R.string.error_name_required, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            userInfo.setIdNname(userName);
        }
        String userID = etId.getText().toString().trim();
        if (StringUtils.isEmpty(userID)) {
            etId.requestFocus();
            Toast.makeText(TaskInfoActivity.this, R.string.error_id_num_required, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            userInfo.setIdNo(userID);
        }
        if (isNew) {
            // Unlike name and ID, phone and bank card are read without trimming.
            String phone = etPhone.getText().toString();
            String bankCard = etBankCardID.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                etPhone.requestFocus();
                Toast.makeText(TaskInfoActivity.this, R.string.error_phone_required, Toast.LENGTH_SHORT).show();
                return false;
            }
            // The phone must be exactly 11 characters long.
            if (!StringUtils.isLengthInRange(phone, 11, 11)) {
                etPhone.requestFocus();
                Toast.makeText(TaskInfoActivity.this, R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
                return false;
            }
            userInfo.setPhoneNumber(phone);
            CharSequence nation = etUserNation.getText().toString();
            if (TextUtils.isEmpty(nation)) {
                etUserNation.requestFocus();
                Toast.makeText(TaskInfoActivity.this, R.string.error_nation_required, Toast.LENGTH_SHORT).show();
                return false;
            }
            userInfo.setNation(nation.toString());
            String address = etAddress.getText().toString();
            if(StringUtils.isEmpty(address)){
                etAddress.requestFocus();
                Toast.makeText(TaskInfoActivity.this, R.string.error_account_address_required, Toast.LENGTH_SHORT).show();
                return false;
            }
            // Converts the picker's space-separated form to commas, so "A B C" is stored as
            // "A,B,C".
            userInfo.setAddress(address.replace(" ", ","));
            CharSequence accountProperty = etAccountProperties.getText().toString();
            if (TextUtils.isEmpty(accountProperty)) {
                etAccountProperties.requestFocus();
                Toast.makeText(TaskInfoActivity.this, R.string.error_account_property_required, Toast.LENGTH_SHORT).show();
                return false;
            }
            // Maps the chosen display name back to the enum name the order uses.
            userInfo.setCesusType(AppHelper.censusNameToEnumName(accountProperty.toString()));
            CharSequence bankName = etBankName.getText();
            if (TextUtils.isEmpty(bankName)) {
                etBankName.requestFocus();
                Toast.makeText(TaskInfoActivity.this, R.string.error_bank_name_required, Toast.LENGTH_SHORT).show();
                return false;
            }
            // After a card-bin query this text ends with the space queryBankCard appends.
            userInfo.setCardName(bankName.toString());
            if (TextUtils.isEmpty(bankCard)) {
                etBankCardID.requestFocus();
                Toast.makeText(TaskInfoActivity.this, R.string.error_cardID_required, Toast.LENGTH_SHORT).show();
                return false;
            }
            // A single "-" skips the 15 to 19 length check and leaves the card ID in userInfo as
            // fillUserInfo set it.
            if (!"-".equals(bankCard)) {
                if (!StringUtils.isLengthInRange(bankCard, 15, 19)) {
                    etBankCardID.requestFocus();
                    Toast.makeText(TaskInfoActivity.this, R.string.error_invalid_cardID, Toast.LENGTH_SHORT).show();
                    return false;
                }
                userInfo.setCardID(bankCard);
            }

            // Joins non-empty hospital fields, each followed by a comma, and records in focus the
            // last empty field seen.
            String hospitals = "";
            EditText focus = etHospital1;
            if(StringUtils.isEmpty(etHospital1.getText().toString())){
                focus = etHospital1;
            } else {
                hospitals += etHospital1.getText().toString() + ",";
            }
            if(StringUtils.isEmpty(etHospital2.getText().toString())){
                focus = etHospital2;
            } else {
                hospitals += etHospital2.getText().toString() + ",";
            }
            if(StringUtils.isEmpty(etHospital3.getText().toString())){
                focus = etHospital3;
            } else {
                hospitals += etHospital3.getText().toString() + ",";
            }
            if(StringUtils.isEmpty(etHospital4.getText().toString())){
                focus = etHospital4;
            } else {
                hospitals += etHospital4.getText().toString() + ",";
            }
            if(StringUtils.isEmpty(etHospital5.getText().toString())){
                focus = etHospital5;
            } else {
                hospitals += etHospital5.getText().toString() + ",";
            }
            // String.split drops trailing empty strings, so "A,B," yields two entries and passes,
            // while "A," yields one and fails, focusing the last empty field, here etHospital5.
            if(StringUtils.isEmpty(hospitals) || hospitals.split(",").length < 2){
                focus.requestFocus();
                Toast.makeText(TaskInfoActivity.this, R.string.error_hospitals, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                userInfo.setHospitals(hospitals);
            }
        }
        return true;
    }

    /**
     * Replaces the image references in userInfo with local file paths only when front, back and
     * head photo bitmaps all exist; otherwise the references from the loaded order stay.
     */
    private void prepareImages() {
        if (isNew) {

        } else {
            if (serviceOrderError.getServiceType().equals("SOS_MEDIC")) {

            }
        }
        if (frontBitmap != null && backBitmap != null && picBitmap != null) {
            userInfo.setIdFrontPortraitFile(ConfigStore.storageRoot + "idFrontPortraitFile.jpg");
            userInfo.setIdBackPortraitFile(ConfigStore.storageRoot + "idBackPortraitFile.jpg");
            userInfo.setHeadPortraitFile(ConfigStore.storageRoot + "headPortraitFile.jpg");
            saveImages(frontBitmap, backBitmap, picBitmap);
        }
    }

    /**
     * Returns true only when all three bitmaps are non-null and written without an exception; a
     * failure after the first write can leave some files written and returns false.
     */
    public Boolean saveImages(Bitmap front, Bitmap back, Bitmap pic) {
        boolean isSave = false;
        try {
            if (front != null && back != null && pic != null) {
                // The target paths must already be in userInfo; prepareImages sets them just
                // before calling this.
                ConfigStore.saveBitmap(front, userInfo.getIdFrontPortraitFile());
                ConfigStore.saveBitmap(back, userInfo.getIdBackPortraitFile());
                ConfigStore.saveBitmap(pic, userInfo.getHeadPortraitFile());
                isSave = true;
            }
        } catch (Exception ex) {
            LogUtils.error("保存图片出错", ex.getMessage());
        }
        return isSave;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // Underlines the cancel text by setting the paint's underline flag.
        tvCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if(isFinished) llBottom.setVisibility(View.GONE);
        // Needs actionUrl, which initData reads from the intent.
        loadTaskInfo();
    }


    /**
     * Passes type to ScanActivity as the selectContent extra; the request code decides how
     * onActivityResult handles the returned image.
     */
    protected void startScan(int type, int request) {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("selectContent", type);
        startActivityForResult(intent, request);
    }

    /**
     * Downloads on the io scheduler and sets the bitmap on the main thread; download errors are
     * dropped and the view keeps its image.
     */
    public void loadImage(final ImageView view, final String url){
        if(!StringUtils.isEmpty(url)) {
            final AppHelper helper = new AppHelper();
            rx.Observable<Bitmap> observable = rx.Observable.fromCallable(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    return helper.downloadBitmap(url);
                }
            });
            Subscriber subscriber = new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {}

                @Override
                public void onNext(Bitmap bitmap) {
                    view.setImageBitmap(bitmap);
                }
            };
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //定义Subscriber回调发生在主线程
                .subscribe(subscriber); //订阅
        }
    }

    /**
     * Looks up the card bin for a number and fills the bank name and code; request errors are
     * ignored, leaving the field as it was.
     */
    public void queryBankCard(String cardNumber) {
        subscriber = new ApiSubscriber<Data>() {
            @Override
            protected void onApiError(ApiException exception) {
            }

            @Override
            protected void onAuthError(ApiException exception) {
            }

            @Override
            protected void onOtherError(ApiException exception) {
            }

            @Override
            public void onNext(Data obj) {
                try {
                    obj.getBill();
                    // A missing card bin throws here and lands in the catch below, which clears
                    // the bank name but keeps the previous bankCode.
                    String name = obj.getCardBin().getSiName();
                    bankCode = obj.getCardBin().getSiCode();
                    userInfo.setBankCode(bankCode);
                    // Appends a space after the bank name before showing it.
                    etBankName.setText(name + " ");
                } catch (Exception ex) {
                    etBankName.setText("");
                }

            }
        };

        OrderRepository.getInstance().queryCardBin(subscriber, cardNumber);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Reads the nation list and the intent extras that initView and loadTaskInfo use.
        nations = getResources().getStringArray(R.array.nations);
        actionUrl = getIntent().getStringExtra("actionUrl");
        isFinished = getIntent().getBooleanExtra("isFinished", false);
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected boolean isHomeEnabled() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.modify_insurence_info;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    /**
     * Fetches the order and fills the form; API and other errors close the screen, while an auth
     * error only hides the loader and shows a toast.
     */
    public void loadTaskInfo() {
        subscriber = new ApiSubscriber<Data>() {

            @Override
            public void onStart(){
                // Set before showing the loader so onStart can restore it if the activity is
                // paused and resumed mid-request.
                isLoading=true;
                super.onStart();
                showLoading();
            }

            @Override
            protected void onApiError(ApiException exception) {
                finish();
                isLoading=false;
                hideLoading();
                Toast.makeText(TaskInfoActivity.this, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onAuthError(ApiException exception) {
                hideLoading();
                isLoading=false;
                Toast.makeText(TaskInfoActivity.this, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onOtherError(ApiException exception) {
                isLoading=false;
                hideLoading();
                Toast.makeText(TaskInfoActivity.this, exception.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCompleted() {
                isLoading=false;
                hideLoading();
            }

            @Override
            public void onNext(Data obj) {
                // isNew must be set before showServiceOrder and fillUserInfo, since both branch on
                // it.
                serviceOrderError = obj.getServiceOrderError();
                isNew=serviceOrderError.getNew();
                userInfo.setNew(isNew);
                userInfo.setTaskId(obj.getTaskId());
                showServiceOrder(serviceOrderError);
                fillUserInfo(serviceOrderError);
            }
        };

        SalaryService2.getInstance().queryService(subscriber, actionUrl);
    }

    public void openFilePicker() {
        // Accepts any MIME type; the result arrives as request 104 and is decoded as a bitmap.
        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        chooseFile.setType("*/*");
        startActivityForResult(chooseFile, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 equals Activity.RESULT_OK; cancelled or failed results are ignored.
        if (resultCode == -1) {
            Uri uri = null;
            // Request codes map to sources: 99 front scan, 100 back scan, 102 bank card OCR, 103
            // ID card OCR and 104 head photo from the file picker.
            if (requestCode == 99) {
                uri = (Uri) data.getExtras().getParcelable("scannedResult");
                try {
                    frontBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    imgbtnAddFace.setImageBitmap(frontBitmap);

                    // Deletes the scanned image from the content provider once it is held in
                    // memory.
                    getContentResolver().delete(uri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 100) {
                uri = (Uri) data.getExtras().getParcelable("scannedResult");
                try {
                    backBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    imgbtnAddBack.setImageBitmap(backBitmap);

                    getContentResolver().delete(uri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 104) {
                try {
                    // Uses the subsampled decode, so the head photo is held and later saved at
                    // reduced size.
                    picBitmap = decodeUri(data.getData());

                    btnPicUpload.setImageBitmap(picBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 102) {
                try {
                    uri = (Uri) data.getExtras().getParcelable("scannedResult");
                    bankCardBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                    // Saves the scan as bank_card.jpg under storageRoot and uploads the returned
                    // file for OCR.
                    uploadBankCard(ConfigStore.saveBitmap(bankCardBitmap, ConfigStore.storageRoot + "bank_card.jpg"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 103) {
                try {
                    uri = (Uri) data.getExtras().getParcelable("scannedResult");
                    // Also replaces frontBitmap, so the OCR'd ID image becomes the front photo
                    // saved on submit.
                    frontBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);

                    uploadIdCard(ConfigStore.saveBitmap(frontBitmap, ConfigStore.storageRoot + "id_card.jpg"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers to views in this activity.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_next_one)
    public void onNext() {

        // validateInput also fills userInfo, so it must run before prepareImages and the upload.
        if (validateInput()) {
            if (isNew) {

            }

            prepareImages();

            subscriber = new ApiSubscriber<Data>() {
                @Override
                public void onCompleted() {
                    // The screen closes only after a successful submit completes; on errors it
                    // stays open for another try.
                    hideLoading();
                    finish();
                }

                @Override
                protected void onApiError(ApiException exception) {
                    hideLoading();
                    Toast.makeText(TaskInfoActivity.this, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onAuthError(ApiException exception) {
                    hideLoading();
                    // An auth error sends the user to login instead of showing a toast.
                    AppContext.getInstance().goToLogin(TaskInfoActivity.this);
                }

                @Override
                protected void onOtherError(ApiException exception) {
                    Toast.makeText(TaskInfoActivity.this, exception.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                    hideLoading();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingText(R.string.submiting);
                }

                @Override
                public void onNext(Data obj) {
                    Toast.makeText(TaskInfoActivity.this, R.string.submit_success, Toast.LENGTH_SHORT).show();
                }
            };
            SalaryService2.getInstance().uploadIdentityInfo(subscriber, userInfo);
        }
    }

    @OnClick(R.id.btn_scan_bank)
    public void onScanBank() {
        // Bank card scan, handled as request 102 for OCR.
        startScan(4, 102);
    }

    @OnClick(R.id.btn_scan)
    public void onScanId() {
        // ID card scan, handled as request 103 for OCR and as the front photo.
        startScan(4, 103);
    }

    @OnClick(R.id.imgbtn_add_back)
    public void onScanback() {
        // Back-side scan, handled as request 100.
        startScan(4, 100);
    }

    @OnClick(R.id.imgbtn_add_face)
    public void onScanface() {
        // Front-side scan, handled as request 99.
        startScan(4, 99);
    }

    @OnClick(R.id.btn_pic_upload)
    public void onScanpic() {
        openFilePicker();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reshows the loader if loadTaskInfo is still running when the activity comes back.
        if(isLoading){
            showLoading();
        }
    }

    @OnClick(R.id.Ll_account_properties)
    public void onclick() {
        // Starts at the first option each time, not at the current value.
        OptionPicker picker = new OptionPicker(this, getResources().getStringArray(R.array.account_properties));
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                etAccountProperties.setText(item);
            }
        });
        picker.show();

    }

    @OnClick(R.id.et_address)
    public void onAddressCen(View view) {
        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            // Reads provinces, cities and counties from the city.json asset; any read or parse
            // error is printed and no picker is shown.
            String json = AssetTextReader.readAssetText(this, "city.json");
            data.addAll((Collection<AddressPicker.Province>) new Gson().fromJson(json,
                    new TypeToken<List<AddressPicker.Province>>() {
                    }.getType()));
            AddressPicker picker = new AddressPicker(this, data);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override

                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    // Joins the three picks with spaces; validateInput converts those spaces to
                    // commas.
                    etAddress.setText(province + " " + city + " " + county);
                }
            });
            picker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.Ll_add)
    public void onclicknation() {

        // Uses the nations loaded in initData and starts at the first entry.
        OptionPicker picker = new OptionPicker(this, nations);
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                etUserNation.setText(item);
            }
        });
        picker.show();

    }
}
