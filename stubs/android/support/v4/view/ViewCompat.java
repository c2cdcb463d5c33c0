// Stand-in for the Android support library (not served): ViewCompat.postInvalidateOnAnimation (called by hellocharts).
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
