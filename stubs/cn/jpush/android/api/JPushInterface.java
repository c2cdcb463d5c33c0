// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (push service, not served
// here): no push server is reached; it keeps the debug switch and logs the calls when it is on.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        if (debugMode) {
            Log.d(TAG, "onResume " + context.getClass().getSimpleName());
        }
    }

    public static void onPause(Context context) {
        if (debugMode) {
            Log.d(TAG, "onPause " + context.getClass().getSimpleName());
        }
    }
}
