package com.calmeto.bpu.es.salary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存管理器
 */

public class FileCacheUtils {
    public static File cacheDir = null;

    /**
     * 得到文件大小
     */
    public static long getFileSize(File f) {
        long size = 0;
        if (f.exists()) {
            return f.length();
        }
        return size;
    }

    /**
     * 获得外部存储上的缓存目录 Android/data/包名/cache/
     */
    public static File getCacheDirectory(Context context) {
        if (context == null) {
            return new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.jsyc.wedof/cache/");
        } else {
            String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
            return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
    }

    public static File getCacheFile(Context context, String fileName) {
        String cacheFileBaseDir;
        if (isExternalStorageMounted()) {
            cacheFileBaseDir = getCacheDirectory(context).getPath();
        } else {//直接在手机中的内存存入
            cacheFileBaseDir = context.getCacheDir().getPath();
        }
        return new File(cacheFileBaseDir + File.separator + fileName);
    }

    public static boolean isExternalStorageMounted() {
        boolean mExternalStorageAvailable = false;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = true;  //外部存储可用
        }
        return mExternalStorageAvailable;
    }
}
