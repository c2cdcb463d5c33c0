/*
 * Collects three images for a record (ID front, ID back and a portrait) and uploads them with user
 * details through SalaryService2. initData reads a SiInfo from the "soinfo" argument and prepares
 * the other state, and initViews then prefills the three image views by downloading any URLs in
 * that SiInfo. The two ID sides come back from ScanActivity and the portrait from a content
 * picker, each through onActivityResult into a bitmap field. submit copies SiInfo fields into a
 * UserBaseInfo and writes the three bitmaps to files under ConfigStore.storageRoot. Only if all
 * three are written does it send the upload, and completion finishes the hosting activity.
 */
package com.calmeto.bpu.es.salary.fragment.message;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.util.LogUtils;

import com.scanlibrary.ScanActivity;
import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.ConfigStore;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.bean.Bank;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.SiInfo;
import com.calmeto.bpu.es.salary.bean.UserBaseInfo;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;
import com.calmeto.bpu.es.salary.util.AppHelper;
import com.calmeto.bpu.es.salary.util.StringUtils;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplementImageFragment extends BaseFragment {

    @Bind(R.id.view_step)
    View mViewStep;
    @Bind(R.id.imgbtn_add_face)
    ImageView mImgbtnAddFace;
    @Bind(R.id.imgbtn_add_back)
    ImageView mImgbtnAddBack;
    @Bind(R.id.btn_pic_upload)
    ImageView mBtnPicUpload;
    @Bind(R.id.btn_next_two)
    Button mBtnNextTwo;

    /**
     * Only onActivityResult fills these fields, and saveImages refuses to write unless all three
     * are non-null. Images shown by loadImage are not stored here.
     */
    private Bitmap idFaceBitmap = null;
    private Bitmap idBackBitmap = null;
    private Bitmap picBitmap = null;

    /**
     * Decodes through a file descriptor from the content resolver with inSampleSize 3, so the
     * picked image is held at reduced resolution. An unreadable uri raises IOException to the
     * caller.
     */
    private Bitmap loadBitmapFromUri(Uri uri) throws IOException {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inSampleSize = 3;

        AssetFileDescriptor assetFD = getActivity().getContentResolver()
                .openAssetFileDescriptor(uri, "r");
        FileDescriptor imageSource = assetFD.getFileDescriptor();
        return BitmapFactory.decodeFileDescriptor(imageSource, null, bmpFactoryOptions);
    }

    /**
     * Rebuilt on each submit; onPause unsubscribes the latest one.
     */
    private ApiSubscriber<Data> submitSubscriber;

    private SiInfo siInfo;
    private SalaryService2 salaryService;
    private UserBaseInfo userInfo;
    private String[] nations;



    /**
     * Must run before saveImages, which reads the three file paths set at the end of this method.
     */
    private void fillUserInfo() {
        userInfo.setMsgId(siInfo.getMsgId());
        userInfo.setIdNo(siInfo.getServiceId());
        userInfo.setPhoneNumber(siInfo.getMobilePhone());
        // Nation code is "N" followed by the two-digit index in the nations array
        List<String> nationList = Arrays.asList(nations);
        String nation = siInfo.getNation();
        // Index 0 gives "N01", index 8 gives "N09" and index 9 gives "N10". A nation that is not
        // in the array leaves the field unset.
        if (nationList.contains(nation)) {
            if (nationList.indexOf(nation) < 9) {
                userInfo.setNation("N0" + (nationList.indexOf(nation) + 1));
            } else {
                userInfo.setNation("N" + (nationList.indexOf(nation) + 1));
            }
        }
        userInfo.setCensusLocationProvince(siInfo.getHouseProvince());
        userInfo.setCensusLocationCity(siInfo.getHouseCity());

        // An empty mapped name leaves the census type unset.
        String houseProperty = AppHelper.accountNameToEnumName(siInfo.getHouseProperty());
        if (!StringUtils.isEmpty(houseProperty)) {
            userInfo.setCesusType(houseProperty);
        }
        userInfo.setCardID(siInfo.getBankCardNo());
        userInfo.setCardName(Bank.getBankAlp(siInfo.getBankName()));
        userInfo.setHospitals(siInfo.getDesignatedHospital());
        // The file names are fixed, so each submit overwrites the previous files.
        userInfo.setIdFrontPortraitFile(ConfigStore.storageRoot + "idFrontPortraitFile.jpg");
        userInfo.setIdBackPortraitFile(ConfigStore.storageRoot + "idBackPortraitFile.jpg");
        userInfo.setHeadPortraitFile(ConfigStore.storageRoot + "headPortraitFile.jpg");
    }

    /**
     * Returns true only when all three bitmaps are non-null and every save completes. Any
     * exception is logged and yields false, though files written before it stay on disk.
     */
    public Boolean saveImages(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3) {
        Boolean saveResult = false;
        try {
            if (bitmap1 != null && bitmap2 != null && bitmap3 != null) {
                ConfigStore.saveBitmap(bitmap1, userInfo.getIdFrontPortraitFile());
                ConfigStore.saveBitmap(bitmap2, userInfo.getIdBackPortraitFile());
                ConfigStore.saveBitmap(bitmap3, userInfo.getHeadPortraitFile());

                saveResult = true;
            }

        } catch (Exception e) {
            LogUtils.error("保存图片出错", e.getMessage());
        }

        return saveResult;
    }

    protected void startScan(int preference, int requestCode) {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        // preference goes to ScanActivity under "selectContent", and requestCode tells
        // onActivityResult which slot the result fills.
        intent.putExtra("selectContent", preference);
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.imgbtn_add_face)
    public void onScanface() {
        // Request code 99 marks the ID front; onScanback uses 100 and the gallery picker uses 104.
        startScan(4, 99);
    }

    @OnClick(R.id.imgbtn_add_back)
    public void onScanback() {
        startScan(4, 100);
    }

    @OnClick(R.id.btn_pic_upload)
    public void onScanpic() {
        pickImageFromGallery();
    }

    @OnClick(R.id.btn_next_two)
    public void submit() {
        fillUserInfo();
        // Stops here with a toast unless all three images are present and saved, and no request is
        // made in that case.
        if (!saveImages(idFaceBitmap, idBackBitmap, picBitmap)) {
            Toast.makeText(getActivity(), "请上传全部图片", Toast.LENGTH_SHORT).show();
            return;
        }
        submitSubscriber = new ApiSubscriber<Data>() {
            @Override
            public void onStart() {
                super.onStart();
                showWaitDialog(R.string.submiting);
            }

            @Override
            protected void onResultError(ApiException apiException) {
                hideWaitDialog();
                Toast.makeText(getActivity(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPermissionError(ApiException apiException) {
                hideWaitDialog();
                AppContext.getInstance().goToLogin(getActivity());
            }

            @Override
            protected void onUnknownError(ApiException apiException) {
                Toast.makeText(getContext(), apiException.getCause().getMessage(), Toast.LENGTH_SHORT).show();

                hideWaitDialog();
            }

            @Override
            public void onCompleted() {
                // Closing the activity on completion ends the flow, while the error handlers leave
                // the screen open for another try.
                hideWaitDialog();
                getActivity().finish();
            }

            @Override
            public void onNext(Data data) {
                data.getStatus();
            }
        };

        // Runs on the SalaryService2 instance set in initData, with userInfo now holding the file
        // paths written above.
        salaryService.uploadPhotos(submitSubscriber, userInfo);
    }

    @Override
    public void initViews(View rootView) {
        // Depends on siInfo, which initData sets from the arguments.
        loadImage(mImgbtnAddFace, siInfo.getFrontIdPhotoUrl());
        loadImage(mImgbtnAddBack, siInfo.getBackIdPhotoUrl());
        loadImage(mBtnPicUpload, siInfo.getInchPhotoUrl());
    }


    /**
     * Downloads on an io thread and sets the bitmap on the main thread. An empty url leaves the
     * view as it is, and download errors are ignored.
     */
    public void loadImage(ImageView imageView, String imageUrl) {
        if (!StringUtils.isEmpty(imageUrl)) {
            AppHelper appHelper = new AppHelper();

            Observable<Bitmap> observable = Observable.fromCallable(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    return appHelper.downloadBitmap(imageUrl);
                }
            });
            Subscriber<Bitmap> subscriber = new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);
                }
            };

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_comple_insurence_info;
    }

    @Override
    public void initData() {
        userInfo = new UserBaseInfo();
        // The caller must supply a SiInfo under "soinfo", because fillUserInfo and initViews
        // dereference it.
        siInfo = (SiInfo) getArguments().getSerializable("soinfo");

        nations = getResources().getStringArray(R.array.nations);
        salaryService = SalaryService2.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_image;
    }


    public void pickImageFromGallery() {
        // Accepts any MIME type from an openable provider, and the result comes back with request
        // code 104.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*");
        startActivityForResult(intent, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, which keeps any image already chosen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 99) {
                Bundle bundle = data.getExtras();
                // ScanActivity returns the scanned image as a uri extra. The image is decoded at
                // full size, shown, then deleted through the content resolver, so the bitmap field
                // holds the only copy.
                Uri uri = bundle.getParcelable("scannedResult");
                try {
                    idFaceBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    mImgbtnAddFace.setImageBitmap(idFaceBitmap);
                    getActivity().getContentResolver().delete(uri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 100) {
                Bundle bundle = data.getExtras();
                Uri uri = bundle.getParcelable("scannedResult");
                try {
                    idBackBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    mImgbtnAddBack.setImageBitmap(idBackBitmap);
                    getActivity().getContentResolver().delete(uri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 104) {
                try {
                    // Picker results arrive as the intent's data uri and are decoded subsampled;
                    // the source is not deleted.
                    picBitmap = loadBitmapFromUri(data.getData());
                    mBtnPicUpload.setImageBitmap(picBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            mImgbtnAddBack.setImageBitmap((Bitmap) savedInstanceState.getParcelable("bitmapidback"));
            mImgbtnAddFace.setImageBitmap((Bitmap) savedInstanceState.getParcelable("bitmapidface"));
            mBtnPicUpload.setImageBitmap((Bitmap) savedInstanceState.getParcelable("bitmappic"));
        }
        // Fills the @Bind fields and click listeners from this view; onDestroyView's unbind clears
        // the fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        // Stops further callbacks from a pending upload once the fragment pauses.
        if (submitSubscriber != null) {
            submitSubscriber.unsubscribe();
        }
        super.onPause();
    }
}
