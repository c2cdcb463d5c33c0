// Stand-in for the Android support library (not served): support FragmentManager over android.app.FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager real;

    FragmentManager(android.app.FragmentManager real) {
        this.real = real;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(real.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) real.findFragmentByTag(tag);
    }
}
