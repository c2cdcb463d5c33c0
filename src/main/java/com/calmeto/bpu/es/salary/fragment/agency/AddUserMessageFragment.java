/*
 * Screen for entering a person's name, ID number, phone and insurance choice, with ID card front
 * and back photos taken through ScanActivity. A front photo is saved to a file and sent to OCR,
 * and the recognized name and ID number fill only fields the user left empty. On Next the input is
 * validated and handed to AgentPayActivity with both photos. The order is then either submitted
 * and PayActivity started, or the activity moves to its add-new-user step. Scanned photos are kept
 * in ScanCache.images, with slot 0 for the front and slot 1 for the back.
 */
package com.calmeto.bpu.es.salary.fragment.agency;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.scanlibrary.ImageItem;
import com.scanlibrary.ScanActivity;
import com.scanlibrary.ScanCache;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.util.StringUtils;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.IdInfo;
import com.calmeto.bpu.es.salary.bean.PayInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.OrderRepository;
import com.calmeto.bpu.es.salary.service.OcrService;
import com.calmeto.bpu.es.salary.ui.AgentPayActivity;
import com.calmeto.bpu.es.salary.ui.PayActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AddUserMessageFragment extends BaseFragment {
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_is_pay_insurence)
    EditText etIsPayInsurence;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.imgbtn_add_face)
    ImageView imgbtnAddFace;
    @Bind(R.id.imgbtn_add_back)
    ImageView imgbtnAddBack;
    @Bind(R.id.btn_next_one)
    Button btnNextOne;
    @Bind(R.id.btn_scan)
    ImageButton btnScan;
    @Bind(R.id.Ll_is_pay)
    LinearLayout LlIsPay;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.view_step)
    View viewStep;

    /**
     * Shared with AgentPayActivity, read in initViews to prefill the form.
     */
    private UserBaseInfo userBaseInfo;
    /**
     * Taken from the isSBChecked argument. When true, the insurance row is shown and a "not paid"
     * answer sends Next to the add-new-user step instead of submitting.
     */
    private boolean isSbChecked;
    private Bitmap idFaceBitmap = null;
    private Bitmap idBackBitmap = null;
    private AgentPayActivity agentPayActivity;
    private PayInfo payInfo;
    private String defaultProvince = "北京";
    private String defaultCity = "北京市";
    private String defaultDistrict = "朝阳区";

    private String fallbackProvince = "北京";
    private String fallbackCity = "北京市";
    private String fallbackDistrict = "朝阳区";

    /**
     * Holds only the most recent request. Starting OCR or an order replaces it, and onPause
     * unsubscribes that one.
     */
    private Subscriber<Data> subscription;

    /**
     * Fills only empty fields, so a value the user typed is never overwritten by OCR.
     */
    private void fillIdAndName(IdInfo info) {
        if (StringUtils.isEmpty(etId.getText().toString())) {
            etId.setText(info.getIdCardNumber());
        }
        if (StringUtils.isEmpty(etName.getText().toString())) {
            etName.setText(info.getName());
        }
    }

    /**
     * The file is the saved front photo. Loading shows from onStart and is hidden on completion or
     * on any of the three error kinds.
     */
    private void recognizeIdCard(File file) {

        subscription = new ApiSubscriber<Data>() {

            @Override
            public void onStart() {
                super.onStart();
                AddUserMessageFragment.this.showLoading(R.string.notice_rect_wait);
            }

            @Override
            protected void onBusinessError(ApiException ex) {
                AddUserMessageFragment.this.hideLoading();
                Toast.makeText(AddUserMessageFragment.this.getActivity(), ex.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void onServerError(ApiException ex) {
                AddUserMessageFragment.this.hideLoading();
                Toast.makeText(AddUserMessageFragment.this.getActivity(), ex.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onUnexpectedError(ApiException ex) {
                AddUserMessageFragment.this.hideLoading();
                Toast.makeText(AddUserMessageFragment.this.getActivity(), ex.getCause().getMessage(),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                AddUserMessageFragment.this.hideLoading();
                // Case 101 scans without storing into ScanCache. In that case the face thumbnail
                // is set here from the just-decoded bitmap, but only if slot 0 is missing or null.
                if(ScanCache.images ==null||ScanCache.images.isEmpty()||ScanCache.images.get(0) ==null
                        ){
                    imgbtnAddFace.setImageBitmap(idFaceBitmap);
                }
            }

            @Override
            public void onNext(Data data) {
                if (data != null) {
                    List<Object> rs = data.getRs();
                    Gson gson = new Gson();
                    List<IdInfo> list = new ArrayList();

                    // Each rs entry arrives as a generic object. It is serialized back to JSON and
                    // parsed as IdInfo, and every entry is offered to fillIdAndName. After the
                    // first entry fills a field, later entries cannot change it.
                    for (int i = 0; i < rs.size(); i++) {
                        String s = gson.toJson(rs.get(i));
                        IdInfo idInfo = gson.fromJson(s, IdInfo.class);
                        fillIdAndName(idInfo);
                        list.add(idInfo);
                    }
                }
            }
        };

        OcrService.getInstance().uploadIdCard(subscription, file);

    }

    /**
     * Checks run in a fixed order: name empty, name error, ID empty, ID error, phone empty, phone
     * length. The first failure shows a toast, focuses that field and returns false.
     * StringUtils.checkName and checkIdNumber return a message on error, and null or empty when
     * valid.
     */
    public Boolean validateInput(String userName, String id, String phone) {
        Boolean flag = false;
        String nameErr = StringUtils.checkName(userName);
        String idErr = StringUtils.checkIdNumber(id);

        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(getActivity(), R.string.error_name_required, Toast.LENGTH_SHORT).show();
            etName.requestFocus();
        } else if (nameErr != null) {
            Toast.makeText(getActivity(), nameErr, Toast.LENGTH_SHORT).show();
            etName.requestFocus();
        } else if (TextUtils.isEmpty(id)) {
            Toast.makeText(getActivity(), R.string.error_id_num_required, Toast.LENGTH_SHORT).show();
            etId.requestFocus();
        } else if (!TextUtils.isEmpty(idErr) && idErr != null) {
            Toast.makeText(getActivity(), idErr, Toast.LENGTH_SHORT).show();

            etId.requestFocus();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
        } else if(!StringUtils.isLengthInRange(phone, 11, 11)){
            Toast.makeText(getActivity(), R.string.error_invalid_phone, Toast.LENGTH_SHORT).show();
            etPhone.requestFocus();
        }
         else {
            flag = true;
        }

        return flag;
    }

    /**
     * opeType goes to ScanActivity as the "selectContent" extra, and all three callers pass 4.
     * requestCode selects the branch in onActivityResult.
     */
    protected void startScan(int opeType, int requestCode) {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra("selectContent", opeType);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initViews(View view) {
        // TYPE_NULL stops the soft keyboard from typing here. The value is only set by the picker
        // in onclick1 or from userBaseInfo below.
        etIsPayInsurence.setInputType(InputType.TYPE_NULL);
        if (isSbChecked) {
            LlIsPay.setVisibility(View.VISIBLE);
        } else {
            LlIsPay.setVisibility(View.GONE);
        }

        // Relies on initArguments having already set userBaseInfo and isSbChecked.
        tvNotice.setText("当前正在办理：" + ((AgentPayActivity) getActivity()).getUserBaseInfo().getServiceType());
        etName.setText(userBaseInfo.getIdNname());
        etId.setText(userBaseInfo.getIdNo());
        // Only the exact string "false" shows "否". Any other value, null included, shows "是".
        String ispay = "false".equals(userBaseInfo.getPaid()) ? "否" : "是";
        etIsPayInsurence.setText(ispay);
    }

    //支付
    public void startPayActivity(PayInfo payinfo, String orderId) {

        // PayActivity receives the PayInfo as a Serializable under "payinfo" and the order's trade
        // number under "tradeNo".
        Bundle bundle = new Bundle();
        bundle.putSerializable("payinfo", payinfo);
        bundle.putString("tradeNo", orderId);
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    //add用户信息到服务器
    public void addUser(UserBaseInfo userBaseInfo) {

        subscription = new ApiSubscriber<Data>() {

            @Override
            public void onStart() {
                super.onStart();
                AddUserMessageFragment.this.showLoading(R.string.adding);
            }

            @Override
            protected void onBusinessError(ApiException ex) {
                AddUserMessageFragment.this.hideLoading();
                Toast.makeText(AddUserMessageFragment.this.getActivity(), ex.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();

            }

            @Override
            protected void onServerError(ApiException ex) {
                AddUserMessageFragment.this.hideLoading();
                Toast.makeText(AddUserMessageFragment.this.getActivity(), ex.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onUnexpectedError(ApiException ex) {
                Toast.makeText(AddUserMessageFragment.this.getContext(),
                        ex.getCause().getMessage(), Toast.LENGTH_SHORT)
                        .show();
                AddUserMessageFragment.this.hideLoading();
            }

            @Override
            public void onCompleted() {
                AddUserMessageFragment.this.hideLoading();
            }

            @Override
            public void onNext(Data srOrderList) {
                // If the response lacks a detail or trade number, the failure is caught and only a
                // toast is shown, so no payment screen opens.
                try {
                    startPayActivity(payInfo, srOrderList.getDetail().getTradeNo());
                } catch (Exception e) {
                    Toast.makeText(AddUserMessageFragment.this.getContext(), "生成订单异常!",
                            Toast.LENGTH_SHORT).show();
                }

            }
        };

        OrderRepository.getInstance().submitOrder(subscription, userBaseInfo);
    }

    /**
     * Only the exact picker value "是" maps to "true". Empty or any other text maps to "false", and
     * onNext then treats it as not paid.
     */
    public String toBooleanString(String isPayInsurence) {
        String s = "";
        if ("是".equals(isPayInsurence)) {
            s = "true";
        } else {
            s = "false";
        }
        return s;
    }

    @Override
    public void initArguments() {
        // Casting requires the host to be AgentPayActivity. getArguments must carry "isSBChecked"
        // and "payInfo".
        agentPayActivity = (AgentPayActivity) getActivity();
        userBaseInfo = agentPayActivity.getUserBaseInfo();
        isSbChecked = getArguments().getBoolean("isSBChecked");
        payInfo = (PayInfo) getArguments().getSerializable("payInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_user_message;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes come from startScan: 99 for the front thumbnail, 100 for the back, 101 for
        // the scan button. Each reads the image URI from the "scannedResult" extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 99:
                    //获取身份证正面uri
                    Bundle bundle = data.getExtras();
                    Uri sourceuri = bundle.getParcelable("scannedResult");
                    try {
                        idFaceBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), sourceuri);
                        // The front bitmap is written to a fixed file name under
                        // ConfigStore.storageRoot, so each new front scan replaces the last upload
                        // file.
                        File file = ConfigStore.saveBitmap(idFaceBitmap, ConfigStore.storageRoot + "id_card.jpg");
                        ImageItem imageItem = new ImageItem();
                        imageItem.setBitmap(idFaceBitmap);
                        // Slot 0 is the front: it is added when the list is empty and replaced
                        // otherwise, which also overwrites a null placeholder left by case 100.
                        if (ScanCache.images.isEmpty()) {
                            ScanCache.images.add(0,imageItem);
                        } else {
                            ScanCache.images.set(0,imageItem);
                        }
                        Log.e("size======",ScanCache.images.size()+"");
                        imgbtnAddFace.setImageBitmap(idFaceBitmap);

                        recognizeIdCard(file);
                        // The scanned source image is removed after decoding, so its URI cannot be
                        // read again.
                        getActivity().getContentResolver().delete(sourceuri, null, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 100:
                    //获取身份证反面uri

                    Bundle bu2 = data.getExtras();
                    Uri sourcebackuri = bu2.getParcelable("scannedResult");
                    try {
                        idBackBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), sourcebackuri);
                        ImageItem imageItem = new ImageItem();
                        imageItem.setBitmap(idBackBitmap);
                        // Keeps the back at index 1. For example, [] becomes [null, back], [front]
                        // becomes [front, back], and [front, oldBack] has index 1 replaced.
                        if(ScanCache.images.size()>1)
                        {
                            ScanCache.images.set(1,imageItem);
                        }

                            else
                        {
                            if (ScanCache.images.isEmpty()) ScanCache.images.add(0, null);
                            ScanCache.images.add(1,imageItem);
                        }
                        Log.e("size======",ScanCache.images.size()+"");
                        imgbtnAddBack.setImageBitmap(idBackBitmap);
                        getActivity().getContentResolver().delete(sourcebackuri, null, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 101:
                    //获取身份证正面uri
                    try {
                        Bundle bundle2 = data.getExtras();
                        Uri sourceuri2 = bundle2.getParcelable("scannedResult");

                        // Unlike case 99, this does not touch ScanCache or the thumbnail or delete
                        // the source. Only the upload file is rewritten before recognition.
                        idFaceBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), sourceuri2);
                        File file = ConfigStore.saveBitmap(idFaceBitmap, ConfigStore.storageRoot + "id_card.jpg");

                        recognizeIdCard(file);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            // Bitmaps saved in onSaveInstanceState under these keys are read back after
            // recreation.
            idBackBitmap = savedInstanceState.getParcelable("bitmapidback");
            imgbtnAddBack.setImageBitmap(idBackBitmap);
            idFaceBitmap = savedInstanceState.getParcelable("bitmapidface");
            imgbtnAddFace.setImageBitmap(idFaceBitmap);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field through the binder's unbind.
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.btn_next_one)
    public void onNext() {
        String username = etName.getText().toString().trim();
        // Upper-casing makes a lower-case letter in the ID match the form that validation and the
        // activity receive.
        String idNum = etId.getText().toString().trim().toUpperCase();
        String phone = etPhone.getText().toString().trim();
        String isPayInsurence = toBooleanString(etIsPayInsurence.getText().toString().trim());

        if (validateInput(username, idNum, phone)) {
            agentPayActivity.setIdInfo(username, idNum, phone, isPayInsurence);

            // saveIdPhotos decides whether the photos are acceptable. A false result only shows
            // the no-picture toast and nothing is submitted.
            if (agentPayActivity.saveIdPhotos(idFaceBitmap, idBackBitmap)) {
                //启动AddnewuserFragment or pay
                if (!isSbChecked || Boolean.valueOf(isPayInsurence)) {
                    //直接提交订单到服务器
                    addUser(((AgentPayActivity) getActivity()).getUserBaseInfo());
                } else {
                    agentPayActivity.showAddNewUserMessage(this, payInfo);
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_no_pic), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onPause() {
        // Cancels a pending OCR or order request so its callbacks do not run while the fragment is
        // paused.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in onCreateView. A null bitmap is stored as null.
        outState.putParcelable("bitmapidback", idBackBitmap);
        outState.putParcelable("bitmapidface", idFaceBitmap);
    }

    @OnClick(R.id.btn_scan)
    public void onScan() {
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
        etName.requestFocus();
    }

    @OnClick(R.id.Ll_is_pay) public void onclick1(){
        OptionPicker picker = new OptionPicker(getActivity(), getResources().getStringArray(R.array.true_Or_false));
        // Index 0 of R.array.true_Or_false is preselected whenever the picker opens.
        picker.setSelectedIndex(0);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {
                etIsPayInsurence.setText(item);
                // The button label follows the branch onNext takes when isSbChecked is true: "否"
                // leads to adding a user, any other choice leads to payment.
                if("否".equals(item)){
                    btnNextOne.setText(R.string.next_to_add_user);
                }else{
                    btnNextOne.setText(R.string.sure_to_pay);
                }
            }
        });
        picker.show();
    }

}
