// Stand-in for the Android support library (not served): support FragmentTransaction over android.app.FragmentTransaction.
package android.support.v4.app;

/**
 * Forwards only these six calls; the support class also has remove, show, attach, detach and more.
 */
public class FragmentTransaction {
    final android.app.FragmentTransaction real;

    FragmentTransaction(android.app.FragmentTransaction real) {
        this.real = real;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        real.add(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        real.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        real.hide(fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        real.addToBackStack(name);
        return this;
    }

    public int commit() {
        return real.commit();
    }

    public int commitAllowingStateLoss() {
        return real.commitAllowingStateLoss();
    }
}
