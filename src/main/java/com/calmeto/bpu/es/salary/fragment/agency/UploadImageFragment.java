/*
 * Collects three images for an agent payment step, shows each on its button, and passes them to
 * the hosting activity when Next is pressed. The front and back images come from a scan screen
 * started with request codes 99 and 100. The third comes from a document picker started with code
 * 104. onActivityResult uses the request code to decide which bitmap field to fill and which view
 * to update. The bitmaps are written to the instance-state bundle and read back in onCreateView,
 * and the fragment instance is also retained across configuration changes. The front image can
 * also arrive preset under the "bitmapface" argument.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scanlibrary.ScanActivity;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.AgentPayActivity;

import java.io.FileDescriptor;
import java.io.IOException;

public class UploadImageFragment extends BaseFragment {

    @Bind(R.id.imgbtn_add_face)
    ImageView imgbtnAddFace;
    @Bind(R.id.imgbtn_add_back)
    ImageView imgbtnAddBack;
    @Bind(R.id.btn_pic_upload)
    ImageView btnPicUpload;
    @Bind(R.id.btn_next_two)
    Button btnNextTwo;
    private Bitmap faceBitmap = null;
    private Bitmap backBitmap = null;
    private Bitmap picBitmap = null;
    private AgentPayActivity payActivity;

    //读取所选文件中的图片，按1/3采样
    private Bitmap loadBitmapFromUri(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 3;
        // If the URI cannot be opened, a FileNotFoundException (an IOException) propagates to
        // onActivityResult, which prints it and leaves picBitmap unchanged.
        AssetFileDescriptor assetFileDescriptor = getActivity().getContentResolver().openAssetFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = assetFileDescriptor.getFileDescriptor();
        Bitmap faceBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        return faceBitmap;
    }

    @Override
    public void initViews(View view) {
        // When the caller supplies no "bitmapface" parcelable, faceBitmap stays null and the
        // button keeps the image from its layout.
        Bundle bundle = getArguments();
        faceBitmap = (Bitmap) bundle.getParcelable("bitmapface");
        // The cast fails with ClassCastException if another activity hosts this fragment; onclick
        // needs payActivity to submit the photos.
        payActivity = (AgentPayActivity) getActivity();//将activity强制转换为 代付activity 对象
        if (faceBitmap != null) {
            imgbtnAddFace.setImageBitmap(faceBitmap);//显示照片
        }
    }

    @Override
    public void bindActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload_image;
    }

    protected void startScanActivity(int selectContent, int requestCode) {
        // The request code is returned unchanged to onActivityResult and is the only thing that
        // tells front from back, since both callers pass the same selectContent.
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        intent.putExtra("selectContent", selectContent);
        startActivityForResult(intent, requestCode);
    }


    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, 104);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so any image chosen earlier stays in its field and on
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 99) {
                // ScanActivity returns its image URI under "scannedResult". The image is decoded
                // at full size, shown, and then deleted through the resolver because the bitmap
                // now holds the image. If decoding throws, the delete is skipped and the previous
                // faceBitmap is kept.
                Bundle extras = data.getExtras();
                Uri uri = extras.getParcelable("scannedResult");
                try {
                    faceBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    imgbtnAddFace.setImageBitmap(faceBitmap);//显示照片
                    getActivity().getContentResolver().delete(uri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 100) {
                Bundle extras = data.getExtras();
                Uri uri = extras.getParcelable("scannedResult");
                try {
                    backBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    imgbtnAddBack.setImageBitmap(backBitmap);//显示照片
                    getActivity().getContentResolver().delete(uri, null, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 104) {
                // Unlike the scan results, the picked document is decoded with subsampling and is
                // not deleted, because it belongs to the user.
                try {
                    Uri uri = data.getData();
                    picBitmap = loadBitmapFromUri(uri);
                    btnPicUpload.setImageBitmap(picBitmap);//显示照片
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the bitmap fields and payActivity through a rotation, while
        // the view itself is still recreated.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            backBitmap = savedInstanceState.getParcelable("bitmapidback");
            faceBitmap = savedInstanceState.getParcelable("bitmapidface");
            picBitmap = savedInstanceState.getParcelable("bitmappic");
            imgbtnAddBack.setImageBitmap(backBitmap);
            imgbtnAddFace.setImageBitmap(faceBitmap);
            btnPicUpload.setImageBitmap(picBitmap);
        }
        // Fills the @Bind fields and click handlers through the generated ViewBinder;
        // onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each bitmap, null or not, is put in the bundle under the key that onCreateView reads
        // back.
        outState.putParcelable("bitmapidback", backBitmap);
        outState.putParcelable("bitmapidface", faceBitmap);
        outState.putParcelable("bitmappic", picBitmap);
    }

    @OnClick(R.id.imgbtn_add_face)
    public void onScanface() {
        // Front and back both ask the scan screen for content 4; only request codes 99 and 100
        // separate them when the result returns.
        startScanActivity(4, 99);
    }

    @OnClick(R.id.imgbtn_add_back)
    public void onScanback() {
        startScanActivity(4, 100);
    }

    @OnClick(R.id.btn_pic_upload)
    public void onScanpic() {
        pickImageFromGallery();
    }

    @OnClick(R.id.btn_next_two)
    public void onclick() {
        // All three bitmaps are passed even if some are still null; the activity's boolean decides
        // the outcome. True moves on to the insurance step, false keeps the user here with the
        // error_no_pic toast.
        if (payActivity.saveAllPhotos(faceBitmap, backBitmap, picBitmap)) {
            payActivity.showPayInsurance();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_no_pic), Toast.LENGTH_SHORT).show();
        }
    }
}
