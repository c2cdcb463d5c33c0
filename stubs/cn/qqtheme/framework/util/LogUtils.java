// Stand-in for AndroidPicker's cn.qqtheme.framework.util.LogUtils (not served here): writes to
// android.util.Log.
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(String.valueOf(tag), String.valueOf(message));
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
