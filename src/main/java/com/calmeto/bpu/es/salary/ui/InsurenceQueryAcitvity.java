/*
 * Loads the user's insurance record when the activity starts and, depending on the response, swaps
 * a result screen or a query form into R.id.container. onStart calls subscribeData, which builds
 * an ApiSubscriber and hands it to LoginService.loadAsos. That subscriber's callbacks show and
 * hide a wait dialog, then call showInsurenceFragment or showInsurenceQueryFragment. The detail
 * and web pages are pushed onto the back stack, while the result and form screens replace the
 * container without it. onPause cancels the current subscriber so no callback touches the activity
 * afterwards.
 */
package com.calmeto.bpu.es.salary.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.DetailSos;
import com.calmeto.bpu.es.salary.fragment.ADFragment;
import com.calmeto.bpu.es.salary.fragment.DetailFragment;
import com.calmeto.bpu.es.salary.fragment.InsurenceFragment;
import com.calmeto.bpu.es.salary.fragment.InsurenceQueryFragment;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.LoginService;
import com.calmeto.bpu.es.salary.util.StringUtils;

import rx.Subscriber;

public class InsurenceQueryAcitvity extends BaseActivity {

    private ADFragment adFragment;
    private InsurenceQueryFragment insurenceQueryFragment;

    /**
     * Holds the subscriber from the latest subscribeData call so onPause can cancel it. Each
     * onStart overwrites it with a new one.
     */
    private Subscriber<Data> subscription;

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    private InsurenceFragment insurenceFragment;
    private DetailFragment detailFragment;

    private DetailSos detailSos;

    /**
     * Chooses the layout in getLayoutId and decides whether onStart loads data. init sets it to
     * true, the same as its initial value.
     */
    boolean useBaseLayer = true;

    private int defaultCode = 999;

    private String insurenceRegisterUrl = "http://www.bjrbj.gov.cn/csibiz/indinfo/gerenreg1.jsp";
    private String insurenceForgetUrl =
            "http://www.bjrbj.gov.cn/csibiz/indinfo/reset_password.jsp";

    private String insurenceProtocolUrl = "https://www.salary-app.example/cms/p/agree_shebao";

    private void subscribeData() {

        // Any failure except an auth error falls back to the query form, so the container is never
        // left empty after the wait dialog closes.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onBegin() {
                showWaitDialog(R.string.notice_query_wait);
            }

            @Override
            protected void onApiError(ApiException e) {
                hideWaitDialog();
                Toast.makeText(InsurenceQueryAcitvity.this, e.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();
                // Passes a null oId, so the form opens with no account filled in.
                showInsurenceQueryFragment(null, false);
            }

            @Override
            protected void onAuthError(ApiException e) {
                hideWaitDialog();
                Toast.makeText(InsurenceQueryAcitvity.this, e.getDisplayMessage(),
                        Toast.LENGTH_SHORT).show();
                // An auth failure leaves for the login screen instead of showing the form.
                AppContext.getInstance().goToLogin(InsurenceQueryAcitvity.this);
            }

            @Override
            protected void onOtherError(ApiException e) {
                hideWaitDialog();
                // Shows the message of the wrapped cause, not the display message used by the
                // other two error paths.
                Toast.makeText(InsurenceQueryAcitvity.this, e.getCause().getMessage(),
                        Toast.LENGTH_SHORT).show();
                showInsurenceQueryFragment(null, false);
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data data) {
                // getStatus and getRemember are compared by calling equals on them, so both must
                // be non-null here. An "error" status reopens the form with the returned oId and
                // toasts the server message only when it is non-empty.
                if (data.getStatus().equals("error")) {
                    if (!StringUtils.isEmpty(data.getMsg())) {
                        Toast.makeText(InsurenceQueryAcitvity.this, data.getMsg(), Toast.LENGTH_SHORT)
                                .show();
                    }
                    showInsurenceQueryFragment(data.getoId(), false);
                } else {
                    // "yes" means a saved record exists, so its DetailSos goes straight to the
                    // result screen. "no" shows the form. Any other value leaves the current
                    // fragment in place.
                    if (data.getRemember().equals("yes")) {
                        detailSos = data.getDetailSos();
                        showInsurenceFragment(data.getoId(), detailSos);
                    } else if (data.getRemember().equals("no")) {
                        if (!StringUtils.isEmpty(data.getoId())) {
                            showInsurenceQueryFragment(data.getoId(), false);
                        } else {
                            // With no oId in the response, the form is prefilled from the
                            // "insurence.account" config value.
                            showInsurenceQueryFragment(
                                    AppContext.getInstance().getConfigValue("insurence.account"),
                                    false);
                        }
                    }
                }
            }
        };
        // Starting the request triggers onBegin, which opens the wait dialog that each terminal
        // callback closes.
        LoginService.getInstance().loadAsos(subscription);
    }

    @Override
    public void showFragment() {
    }


    /**
     * Added without the back stack, so Back leaves the activity instead of returning to the form
     * this replaces.
     */
    public void showInsurenceFragment(String oId, DetailSos detailSos) {
        insurenceFragment = new InsurenceFragment();
        Bundle args = new Bundle();
        args.putString("oId", oId);
        args.putSerializable("detailSos", detailSos);
        insurenceFragment.setArguments(args);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, insurenceFragment).commit();
    }

    /**
     * Every shown caller passes false for hasPwd.
     */
    public void showInsurenceQueryFragment(String oId, boolean hasPwd) {
        insurenceQueryFragment = new InsurenceQueryFragment();
        Bundle args = new Bundle();
        args.putString("oId", oId);
        args.putBoolean("hasPwd", hasPwd);
        insurenceQueryFragment.setArguments(args);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, insurenceQueryFragment).commit();
    }

    /**
     * Pushed onto the back stack, so Back returns to the screen it replaced.
     */
    public void showDetailFragment(String oId, DetailSos detailSos) {
        detailFragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("oId", oId);
        args.putSerializable("detailSos", detailSos);
        detailFragment.setArguments(args);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, detailFragment);
        fragmentTransaction.commit();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved
    }

    @Override
    public void init() {
        AppContext.getInstance().requireLogin(this);
        useBaseLayer = true;
    }

    @Override
    protected int getLayoutId() {
        // fragment_nomore is used only when useBaseLayer is false.
        return useBaseLayer ? R.layout.activity_base_layer : R.layout.fragment_nomore;
    }

    /**
     * Shares its steps with showProtocolPage and showForgetPage: an ADFragment gets a url and a
     * title string resource, then replaces the container on the back stack.
     */
    public void showRegisterPage() {
        adFragment = new ADFragment();
        Bundle args = new Bundle();
        args.putString("url", insurenceRegisterUrl);
        args.putInt("title", R.string.insurence_register);

        adFragment.setArguments(args);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, adFragment);

        fragmentTransaction.commit();
    }

    public void showProtocolPage() {
        adFragment = new ADFragment();
        Bundle args = new Bundle();
        args.putString("url", insurenceProtocolUrl);
        args.putInt("title", R.string.insurence_protocol);

        adFragment.setArguments(args);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, adFragment);

        fragmentTransaction.commit();
    }


    public void showForgetPage() {
        adFragment = new ADFragment();
        Bundle args = new Bundle();
        args.putString("url", insurenceForgetUrl);
        args.putInt("title", R.string.insurence_forget);

        adFragment.setArguments(args);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, adFragment);

        fragmentTransaction.commit();
    }


    @Override
    public void onPause() {
        // The null check covers a pause before onStart has run subscribeData. The dialog is hidden
        // here because, once the subscriber is cancelled, the callbacks that would hide it may not
        // arrive.
        if (subscription != null) {
            subscription.unsubscribe();
            hideWaitDialog();
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request runs again on every start. Returning to the activity re-queries and replaces
        // whatever fragment was showing.
        if (useBaseLayer) {
            subscribeData();
        }
    }


}
