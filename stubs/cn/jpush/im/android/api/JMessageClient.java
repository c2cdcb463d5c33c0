// Stand-in for the JMessage IM SDK's cn.jpush.im.android.api.JMessageClient (IM service, not
// served here): no IM server is reached; init only logs.
package cn.jpush.im.android.api;

import android.content.Context;
import android.util.Log;

public class JMessageClient {

    public static void init(Context context) {
        Log.d("JMessageClient", "init " + context.getPackageName());
    }
}
