/*
 * Has no screen of its own. It reserves a cache file, launches CaptureActivity to fill it, and
 * turns the result into a returned Uri. The file path is saved across recreation so the capture
 * result can still find the file.
 */
package com.scanlibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍摄证件照片：由 CaptureActivity 拍照并裁剪到取景框，照片的 Uri 以 "scannedResult" 返回，
 * 调用方读取后删除。启动参数 "selectContent" 为 4（拍照），各调用方都只用这一种。
 */
public class ScanActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the capture has already been launched, so only the path is restored
            // and nothing is started again.
            imageFile = new File(savedInstanceState.getString("imageFile"));
            return;
        }
        // Uses the external cache when it is available and the internal cache otherwise; the
        // millisecond timestamp keeps file names apart between scans.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        imageFile = new File(dir, "scan_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.setData(Uri.fromFile(imageFile));
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageFile", imageFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // length() is 0 for a missing file too, so an OK result that wrote nothing is returned as
        // cancelled.
        if (resultCode == RESULT_OK && imageFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra("scannedResult", publish(imageFile));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * 放入系统图库，得到可由 ContentResolver 读取和删除的 Uri；图库不可用时用文件本身
     */
    private Uri publish(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, file.getName(), null);
        bitmap.recycle();
        // If the insert fails, the cache file is kept and its file Uri is returned. If it
        // succeeds, the copy lives in the media store and the cache file is deleted.
        if (url == null) {
            return Uri.fromFile(file);
        }
        file.delete();
        return Uri.parse(url);
    }
}
