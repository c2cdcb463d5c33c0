// Stand-in for the Android support library (not served): appcompat-v7 AppCompatActivity, here a plain FragmentActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
