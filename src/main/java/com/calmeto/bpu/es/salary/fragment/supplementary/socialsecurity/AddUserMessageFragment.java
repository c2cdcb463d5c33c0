/*
 * Collects a user's name, ID number and phone for a social-security top-up order, and submits them
 * to obtain a trade number before opening PayActivity. The fields are prefilled from the hosting
 * activity's UserBaseInfo and from OCR of a scanned ID card. The scan controls launch ScanActivity
 * with request codes 99, 100 or 101. onActivityResult loads the returned image and previews it;
 * for codes 99 and 101 it also saves the image to a file and sends it to OcrService, whose results
 * fill only empty fields. onNext validates the input, stores it on the activity and then calls
 * submitUserInfo. The single subscription field holds whichever request started last and is
 * unsubscribed in onPause.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.socialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scanlibrary.ImageItem;
import com.scanlibrary.ScanActivity;
import com.scanlibrary.ScanCache;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.IdInfo;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OcrService;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.ui.Supplementary4SocialSecurityActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AddUserMessageFragment extends BaseFragment {

    /**
     * Set in initData by casting getActivity, so this fragment only works inside
     * Supplementary4SocialSecurityActivity; any other host makes the cast throw.
     */
    private Supplementary4SocialSecurityActivity activity;
    @Bind(R.id.view_step)
    View viewStep;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.btn_scan)
    ImageButton btnScan;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.imgbtn_add_face)
    ImageView imgbtnAddFace;
    @Bind(R.id.imgbtn_add_back)
    ImageView imgbtnAddBack;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_next_one)
    Button btnNextOne;
    private UserBaseInfo userBaseInfo;
    private SalaryRepository userInfoService;
    /**
     * Each new request replaces this reference, so onPause can only cancel the most recent upload.
     */
    private Subscriber<Data> subscription;
    private PayInfo payInfo;
    /**
     * Front and back card images, null until a scan returns; they survive recreation through
     * onSaveInstanceState and are handed to saveIdPictures.
     */
    private Bitmap idFaceBitmap = null;
    private Bitmap idBackBitmap = null;

    /**
     * 用 OCR 识别结果填充尚为空的输入项
     */
    private void fillIdInfo(IdInfo idInfo) {

        // Only empty fields are filled, so typed values are never overwritten. With several OCR
        // entries, the first one that leaves a field non-empty decides that field.
        if (StringUtils.isEmpty(etId.getText().toString())) {
            etId.setText(idInfo.getIdCardNumber());
        }
        if (StringUtils.isEmpty(etName.getText().toString())) {
            etName.setText(idInfo.getName());
        }
    }

    /**
     * 上传图片到 OCR 服务识别
     */
    private void uploadIdCard(File imagefile) {
        // Replaces any earlier subscriber in the shared field.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                showLoading(R.string.notice_rect_wait);
            }

            @Override
            protected void onServerError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onClientError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onUnexpectedError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                // This is where the front preview is set for request code 101, because that path
                // in onActivityResult does not set it itself.
                imgbtnAddFace.setImageBitmap(idFaceBitmap);
                hideLoading();
            }

            //用识别结果填充输入项
            @Override
            public void onNext(Data data) {
                if (data != null) {
                    // getRs yields untyped objects. Each one is serialized back to JSON with Gson
                    // and parsed as IdInfo, converting it without a typed list.
                    List list1 = data.getRs();
                    Gson type = new Gson();
                    List<IdInfo> listidinfo = new ArrayList<>();
                    for (int i = 0; i < list1.size(); i++) {
                        String jsonpou = type.toJson(list1.get(i));
                        IdInfo idInfo = type.fromJson(jsonpou, IdInfo.class);
                        fillIdInfo(idInfo);
                        listidinfo.add(idInfo);
                    }
                }
            }
        };
        OcrService.getInstance().uploadIdCard(subscription, imagefile);
    }

    /**
     * 验证输入框的数据正确性
     */

    public Boolean validateInput(String name, String idNo, String phone) {
        // Checks run in a fixed order and stop at the first failure, which shows a toast and
        // focuses the offending field. The result is true only when every check passes. checkName
        // signals an error with a non-null message, and checkIdNumber with a non-empty one.
        String nameError = StringUtils.checkName(name);
        String idError = StringUtils.checkIdNumber(idNo);
        Boolean valid = true;

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getActivity(), R.string.error_name_required, Toast.LENGTH_SHORT).show();
            etName.requestFocus();
            valid = false;
        } else if (nameError != null) {
            Toast.makeText(getActivity(), nameError, Toast.LENGTH_SHORT).show();
            etName.requestFocus();
            valid = false;
        } else if (TextUtils.isEmpty(idNo)) {
            Toast.makeText(getActivity(), R.string.error_id_num_required, Toast.LENGTH_SHORT).show();
            etId.requestFocus();
            valid = false;
        } else if (!TextUtils.isEmpty(idError) && idError != null) {
            Toast.makeText(getActivity(), idError, Toast.LENGTH_SHORT).show();
            etId.requestFocus();
            valid = false;
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            valid = false;
        } else if (!StringUtils.isLengthInRange(phone, 11, 11)) {
            Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
            valid = false;
        }


        return valid;
    }

    /**
     * 扫描身份证
     */
    protected void startScan(int maxNum, int token)

    {
        // maxNum travels as the "selectContent" extra, and token comes back as requestCode in
        // onActivityResult.
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra("selectContent", maxNum);
        startActivityForResult(intent, token);
    }

    @Override
    public void initViews(View view) {
        // Reads userBaseInfo, which initData assigns, so initData must already have run.
        etName.setText(userBaseInfo.getIdNname());
        etId.setText(userBaseInfo.getIdNo());
        etPhone.setText(userBaseInfo.getPhoneNumber());

    }

    //添加用户信息,生成该订单交易id
    public void submitUserInfo(final UserBaseInfo userInfo) {
        subscription = new ApiSubscriber<Data>(){
            @Override
            public void onStart() {
                super.onStart();
                showLoading(R.string.adding);
            }

            @Override
            protected void onServerError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onClientError(ApiException e) {
                hideLoading();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onUnexpectedError(ApiException e) {
                Toast.makeText(getContext(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            //生成该订单交易id
            @Override
            public void onNext(Data data) {
                // The getOrderNo call sits inside the try, so a null anywhere in the mresult chain
                // lands in the catch and shows the order error toast instead of opening payment.
                try {
                    data.getMresult().getPayJsonStr().getOrderNo();
                    // The service type is set before userInfo is serialized into the payment
                    // bundle, so PayActivity receives it.
                    userInfo.setServiceType("补缴社保");
                    startPayActivity(userInfo, payInfo, data.getMresult().getTradeNo());
                } catch (Exception e) {
                    Toast.makeText(getContext(), "生成订单异常!", Toast.LENGTH_SHORT).show();
                }
            }
        };
        userInfoService.uploadMakeupInfo(subscription,userInfo);
    }

    /**
     * 启动支付
     */
    public void startPayActivity(UserBaseInfo userinfo, PayInfo payInfo,String tranding) {
        // The receiving screen reads the trade number, user info and pay info back from these
        // three keys.
        Bundle bundle = new Bundle();
        bundle.putString("tradeNo", tranding);
        bundle.putSerializable("userBaseInfo", userinfo);
        bundle.putSerializable("payinfo", payInfo);
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initData() {
        activity = (Supplementary4SocialSecurityActivity) getActivity();
        // payinfo comes from the fragment arguments and is passed unchanged to startPayActivity.
        payInfo = (PayInfo) getArguments().getSerializable("payinfo");
        userInfoService = SalaryRepository.getInstance();
        userBaseInfo = activity.getUserBaseInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_social_security_add_user;
    }


    public void fillFromActivity() {
        // Submits whatever UserBaseInfo the activity holds right after onNext has called
        // saveIdInfo.
        submitUserInfo(activity.getUserBaseInfo());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed scans are ignored. Code 101 comes from btn_scan, 100 from the back
        // image and 99 from the front image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                try {
                    Uri uri = data.getExtras().getParcelable("scannedResult");
                    idFaceBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    // Every scan writes to the same id_card.jpg under storageRoot, replacing the
                    // previous file before upload.
                    File imageFile = ConfigStore.saveBitmap(idFaceBitmap, ConfigStore.storageRoot + "id_card.jpg");
                    uploadIdCard(imageFile);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 100) {
                Uri uri = data.getExtras().getParcelable("scannedResult");
                try {
                    idBackBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    ImageItem item = new ImageItem();
                    item.setBitmap(idBackBitmap);
                    // Keeps the back image after the front. With an empty cache it goes to index
                    // 0, and with one or more images already present it goes to index 1.
                    ScanCache.images.add(Math.min(1, ScanCache.images.size()), item);
                    Log.e("size======", ScanCache.images.size() + "");
                    imgbtnAddBack.setImageBitmap(idBackBitmap);
                    // The scanned image is deleted only after the bitmap has been read into
                    // memory.
                    getActivity().getContentResolver().delete(uri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 99) {
                Uri uri = data.getExtras().getParcelable("scannedResult");

                try {
                    idFaceBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    ImageItem item = new ImageItem();
                    item.setBitmap(idFaceBitmap);
                    // The front image always goes to the head of the cache, pushing any back image
                    // to index 1.
                    ScanCache.images.add(0, item);
                    Log.e("size======", ScanCache.images.size() + "");
                    imgbtnAddFace.setImageBitmap(idFaceBitmap);
                    File imageFile = ConfigStore.saveBitmap(idFaceBitmap, ConfigStore.storageRoot + "id_card.jpg");
                    uploadIdCard(imageFile);
                    getActivity().getContentResolver().delete(uri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Restores both card images after recreation.
        if (savedInstanceState != null) {
            idBackBitmap = savedInstanceState.getParcelable("bitmapidback");
            idFaceBitmap = savedInstanceState.getParcelable("bitmapidface");
            imgbtnAddBack.setImageBitmap(idBackBitmap);
            imgbtnAddFace.setImageBitmap(idFaceBitmap);
        }

        // Fields become usable only from this bind on, and they are released again in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_next_one)
    public void onNext() {
        String name = etName.getText().toString().trim();
        // Uppercased before validation and saving, so 'x' and 'X' are treated alike.
        String idNo = etId.getText().toString().trim().toUpperCase();
        String phone = etPhone.getText().toString().trim();
        if (validateInput(name, idNo, phone)) {
            activity.saveIdInfo(name, idNo, phone);
            // When saveIdPictures returns false, no order is submitted and only the
            // missing-picture toast appears.
            Boolean ok = activity.saveIdPictures(idFaceBitmap, idBackBitmap);
            if (ok) {
                fillFromActivity();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_no_pic),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        // Stops callbacks from the latest request from reaching the paused fragment's views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bitmaps are stored as Parcelables under the same keys that onCreateView reads back.
        outState.putParcelable("bitmapidback", idBackBitmap);
        outState.putParcelable("bitmapidface", idFaceBitmap);
    }

    @OnClick(R.id.btn_scan)
    public void onScan() {
        // Each scan entry point passes 4 as selectContent; only the request code tells the results
        // apart.
        startScan(4, 101);
    }

    @OnClick(R.id.imgbtn_add_back)
    public void onScanback() {
        startScan(4, 100);
    }

    @OnClick(R.id.imgbtn_add_face)
    public void onScanface() {
        startScan(4, 99);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Puts focus on the name field each time the fragment becomes visible.
        etName.requestFocus();
    }


}
