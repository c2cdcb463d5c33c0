/*
 * Writes a bitmap as JPEG at quality 90 to the file path of a Uri, logging failures instead of
 * throwing them.
 */
package com.scanlibrary;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把裁剪后的照片以 JPEG 写入 Uri 指向的文件
 */
final class ImageSaver {

    private static final String TAG = "ImageSaver";

    static void save(Bitmap bitmap, Uri uri) {
        FileOutputStream out = null;
        try {
            // Only the Uri's path is used, so the Uri must point at a file.
            out = new FileOutputStream(uri.getPath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "保存图片失败", e);
        } finally {
            // Closing in finally releases the stream even when compress fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "保存图片失败", e);
                }
            }
        }
    }
}
