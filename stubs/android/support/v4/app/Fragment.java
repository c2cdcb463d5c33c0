// Stand-in for the Android support library (not served): support Fragment, run by the framework's android.app.Fragment.
package android.support.v4.app;

/**
 * getContext(), onAttach(Context), getArguments(), getView() and the life cycle come from
 * android.app.Fragment; getActivity() and getFragmentManager() keep the framework's types.
 */
public class Fragment extends android.app.Fragment {
}
