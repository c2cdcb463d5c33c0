/*
 * Collects the applicant's name, ID number and phone number, plus photos of both sides of the ID
 * card, then submits them and opens payment. initData pulls in the pay info, the repository and
 * the user info, and initViews uses them to prefill the fields. The image buttons launch
 * ScanActivity, and onActivityResult loads the returned image; front scans are also uploaded for
 * OCR, which fills name and ID fields that are still empty. onNext validates the input and stores
 * it and both bitmaps on the host activity, then submitUserInfo uploads the data and on success
 * gotoPay opens PayActivity. Both network calls share the subscription field, which onPause
 * unsubscribes.
 */
package com.calmeto.bpu.es.salary.fragment.supplementary.housefund;

import android.app.Activity;
import android.content.Context;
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
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.IdInfo;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.PayJsonStr;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OcrService;
import com.calmeto.bpu.es.salary.service.SalaryRepository;
import com.calmeto.bpu.es.salary.ui.PayActivity;
import com.calmeto.bpu.es.salary.ui.Supplementary4HouseFundActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AddUserMessageFragment extends BaseFragment {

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
    private SalaryRepository houseFundService;
    private Supplementary4HouseFundActivity activity;
    private UserBaseInfo userInfo;
    private PayInfo payInfo;
    /**
     * Holds whichever request started last, OCR or submission; starting another replaces the
     * reference without unsubscribing the earlier one, and onPause cancels only the one held here.
     */
    private Subscriber<Data> subscription;
    /**
     * Front and back ID images from the scanner; onNext hands both to the activity, and
     * onSaveInstanceState keeps them when the fragment is recreated.
     */
    private Bitmap backBitmap = null;
    private Bitmap frontBitmap = null;
    private String orderNo;


    /**
     * Fills only fields the user has left empty, so typed values win over OCR results.
     */
    private void fillIdInfo(IdInfo info) {
        if (StringUtils.isEmpty(etId.getText().toString())) {
            etId.setText(info.getIdCardNumber());
        }
        if (StringUtils.isEmpty(etName.getText().toString())) {
            etName.setText(info.getName());
        }
    }

    /**
     * Uploads the saved front image to the OCR service; the progress dialog is shown in onStart
     * and hidden by whichever completion or error callback runs.
     */
    private void recognizeIdCard(File idcardImagefile) {
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                //真正开始识别
                showProgress(R.string.notice_rect_wait);
            }

            @Override
            protected void onServerError(ApiException e) {
                hideProgress();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBusinessError(ApiException e) {
                hideProgress();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                hideProgress();
                Toast.makeText(getActivity(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                hideProgress();
                // The front image is set again once recognition completes, which also covers the
                // single-scan path (request code 101) that does not set it itself.
                imgbtnAddFace.setImageBitmap(frontBitmap);
            }

            @Override
            public void onNext(Data data) {
                if (data != null) {
                    List<Object> rs = data.getRs();
                    Gson gson = new Gson();
                    List<IdInfo> idInfos = new ArrayList<>();
                    // Each result item is turned back into JSON with Gson and read as IdInfo
                    // because rs holds untyped objects; with several items, the first one that has
                    // a value fills each empty field and later ones leave it alone.
                    for (int i = 0; i < rs.size(); i++) {
                        String json = gson.toJson(rs.get(i));
                        IdInfo idInfo = gson.fromJson(json, IdInfo.class);
                        fillIdInfo(idInfo);
                        idInfos.add(idInfo);
                    }

                }
            }
        };
        OcrService.getInstance().uploadIdCard(subscription, idcardImagefile);
    }


    /**
     * Checks the name, then the ID number, then the phone, and stops at the first failure: that
     * field gets focus, its message is shown once in a toast, and the method returns false; it
     * returns true only when all three pass.
     */
    public Boolean validateInput(String userName, String id, String phone) {
        Boolean cancel = false;
        String msg = null;
        Context context = getActivity();

        if (TextUtils.isEmpty(userName)) {
            msg = getString(R.string.error_name_required);
            etName.requestFocus();
            cancel = true;
        } else {
            // A non-null message from checkName means the name was rejected; null means it passed.
            msg = StringUtils.checkName(userName);
            if (msg != null) {
                cancel = true;
                etName.requestFocus();
            } else {
                if (TextUtils.isEmpty(id)) {
                    msg = getString(R.string.error_id_num_required);
                    etId.requestFocus();
                    cancel = true;
                } else {
                    msg = StringUtils.checkIdNumber(id);
                    if (!(TextUtils.isEmpty(msg)) && msg != null) {
                        cancel = true;
                        etId.requestFocus();
                    } else {
                        if (TextUtils.isEmpty(phone)) {
                            msg = getString(R.string.error_invalid_phone);
                            etPhone.requestFocus();
                            cancel = true;
                        } else {
                            // The phone must be exactly 11 characters: a 10-character number fails
                            // here with the same message as an empty one.
                            if (!StringUtils.isLengthInRange(phone, 11, 11)) {
                                msg = getString(R.string.error_invalid_phone);
                                etPhone.requestFocus();
                                cancel = true;
                            }

                        }


                    }

                }

            }
        }

        if (cancel) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        return !cancel;
    }


    /**
     * Every caller passes scan type 4 under "selectContent"; the request code tells
     * onActivityResult which image came back (99 front, 100 back, 101 single scan).
     */
    protected void startScan(int scanType, int requestCode) {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra("selectContent", scanType);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Prefills the three text fields from userInfo, so initData must already have run; OCR later
     * writes only into fields that are still empty.
     */
    @Override
    public void initViews(View view) {

        etName.setText(userInfo.getIdNname());
        etId.setText(userInfo.getIdNo());
        etPhone.setText(userInfo.getPhoneNumber());
    }

    /**
     * Uploads baseInfo through the repository. On a result it sets the service type and opens
     * payment with the trade number; any exception while reading the response shows an
     * order-creation error toast instead.
     */
    public void submitUserInfo(final UserBaseInfo baseInfo) {
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {

                super.onStart();
                showProgress(R.string.adding);
            }

            @Override
            protected void onServerError(ApiException e) {
                hideProgress();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onBusinessError(ApiException e) {
                hideProgress();
                Toast.makeText(getActivity(), e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onNetworkError(ApiException e) {
                Toast.makeText(getContext(), e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                hideProgress();
            }

            @Override
            public void onCompleted() {
                hideProgress();
            }

            @Override
            public void onNext(Data data) {
                try {
                    // orderNo is kept from the pay JSON, but the value passed to gotoPay is the
                    // result's trade number.
                    final PayJsonStr payJsonStr = data.getMresult().getPayJsonStr();
                    orderNo = payJsonStr.getOrderNo();
                    baseInfo.setServiceType("补缴公积金");
                    gotoPay(baseInfo, payInfo, data.getMresult().getTradeNo());
                } catch (Exception e) {
                    Toast.makeText(getContext(), "生成订单异常!", Toast.LENGTH_SHORT).show();
                }
            }
        };
        houseFundService.uploadIdentityInfo(subscription, baseInfo);
    }


    /**
     * The third argument travels as the "tradeNo" extra next to the serialized user info and pay
     * info; the result comes back under request code 1, which none of the switch cases in
     * onActivityResult match.
     */
    public void gotoPay(UserBaseInfo baseInfo, PayInfo payinfo, String orderNo) {
        Bundle args = new Bundle();
        args.putString("tradeNo", orderNo);
        args.putSerializable("userBaseInfo", baseInfo);
        args.putSerializable("payinfo", payinfo);
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, 1);
    }


    @Override
    public void initData() {
        // The cast requires this fragment to be hosted by Supplementary4HouseFundActivity, and the
        // arguments must carry a PayInfo under "payinfo".
        activity = (Supplementary4HouseFundActivity) getActivity();
        payInfo = (PayInfo) getArguments().getSerializable("payinfo");
        houseFundService = SalaryRepository.getInstance();
        userInfo = activity.getUserInfo();


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_fund_add_user;
    }


    /**
     * Submits the activity's current user info after onNext has passed the validated name, ID and
     * phone to setIdInfo.
     */
    public void submitActivityUserInfo() {

        submitUserInfo(activity.getUserInfo());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled scans and any other result code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //正面
                case 99:
                    try {
                        Uri uri = data.getExtras().getParcelable("scannedResult");
                        frontBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        ImageItem imageItem = new ImageItem();
                        imageItem.setBitmap(frontBitmap);
                        // The front image is inserted at index 0 of the shared scan cache, ahead
                        // of anything already there.
                        ScanCache.images.add(0, imageItem);
                        Log.e("size======", "" + ScanCache.images.size());
                        imgbtnAddFace.setImageBitmap(frontBitmap);//用ImageView显示出来
                        // The bitmap is written to id_card.jpg under the storage root, and that
                        // file is what gets sent for recognition; the scanner's copy at uri is
                        // deleted afterwards.
                        recognizeIdCard(ConfigStore.saveBitmap(frontBitmap, ConfigStore.storageRoot + "id_card.jpg"));
                        getActivity().getContentResolver().delete(uri, null, null);//删除图片
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
                //反面
                case 100:
                    try {
                        Uri uri = data.getExtras().getParcelable("scannedResult");
                        backBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        ImageItem imageItem = new ImageItem();
                        imageItem.setBitmap(backBitmap);
                        // The back image goes to index 1 when the cache already has an entry and
                        // to index 0 when it is empty: with the front at 0, size 1 gives min(1, 1)
                        // = 1.
                        ScanCache.images.add(Math.min(1, ScanCache.images.size()), imageItem);
                        Log.e("size======", "" + ScanCache.images.size());
                        imgbtnAddBack.setImageBitmap(backBitmap);//用ImageView显示出来
                        //没有进行上传操作
                        getActivity().getContentResolver().delete(uri, null, null);//删除图片
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
                //单独
                case 101:
                    try {
                        // A single scan from the button only feeds OCR: it is not added to the
                        // cache, it is not shown until recognition completes, and its source image
                        // is not deleted.
                        Uri uri = data.getExtras().getParcelable("scannedResult");
                        frontBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        recognizeIdCard(ConfigStore.saveBitmap(frontBitmap, ConfigStore.storageRoot + "id_card.jpg"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bitmaps saved in onSaveInstanceState are read back under the same two keys when the view
        // is recreated.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            backBitmap = savedInstanceState.getParcelable("bitmapidback");
            frontBitmap = savedInstanceState.getParcelable("bitmapidface");
            imgbtnAddBack.setImageBitmap(backBitmap);
            imgbtnAddFace.setImageBitmap(frontBitmap);
        }
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_next_one})
    public void onNext() {

        String name = etName.getText().toString().trim();
        // The ID is upper-cased, so a trailing lowercase x reaches checkIdNumber as X.
        String id = etId.getText().toString().trim().toUpperCase();
        String phone = etPhone.getText().toString().trim();

        if (!validateInput(name, id, phone)) {
            return;
        } else {
            activity.setIdInfo(name, id, phone);
            // Submission happens only when the activity accepts both portraits; otherwise a
            // no-picture message is shown and nothing is sent.
            if (activity.saveIdPortraits(frontBitmap, backBitmap)) {
                submitActivityUserInfo();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_no_pic), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onPause() {

        // Leaving the screen cancels the pending OCR or submission, so its callbacks stop being
        // delivered.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("bitmapidback", backBitmap);
        outState.putParcelable("bitmapidface", frontBitmap);
    }

    @OnClick({R.id.btn_scan})
    public void onScan() {
        startScan(4, 101);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Each time the fragment starts, the name field takes focus.
        etName.requestFocus();
    }


    @OnClick(R.id.imgbtn_add_back)
    public void onScanback() {
        startScan(4, 100);
    }

    @OnClick(R.id.imgbtn_add_face)
    public void onScanface() {
        startScan(4, 99);
    }

}
