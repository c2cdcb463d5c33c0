/*
 * Loads order data for the logged-in user and then adds the same NoServiceOrderFragment to the
 * container, on success and on the error paths. initData prepares the fragment and one
 * transaction. initViews then either sends the user to login or calls loadOrder, and the
 * subscriber's callbacks drive the loading indicator, toasts and fragment insertion. The
 * subscription is cancelled in onPause, so later results are no longer delivered.
 */
package com.calmeto.bpu.es.salary.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.fragment.NoServiceOrderFragment;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.SalaryService2;

import rx.Subscriber;

public class ServiceOrderActivity extends BaseActivity {

    private Subscriber<Data> subscription;
    private NoServiceOrderFragment loadingFragment;
    private FragmentManager fragmentManager;
    /**
     * Begun once in initData and shared by every callback in loadOrder.
     */
    private FragmentTransaction transaction;

    private void loadOrder() {

        // onBegin shows the wait message, and onCompleted, onApiError and onUnknownError hide it.
        subscription = new ApiSubscriber<Data>() {
            @Override
            public void onNext(Data d) {
                // The received data is not read; getting any result is enough to add the fragment.
                transaction.add(R.id.container, loadingFragment).commit();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onBegin() {
                showLoadingMessage(R.string.notice_msg_wait);
            }

            @Override
            protected void onApiError(ApiException e) {
                hideLoading();
                Toast.makeText(ServiceOrderActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                transaction.add(R.id.container, loadingFragment).commit();
            }

            @Override
            protected void onLoginRequired(ApiException e) {
                Toast.makeText(ServiceOrderActivity.this, e.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                // Opens the login flow and still adds the fragment to this screen.
                AppContext.getInstance().goToLogin(ServiceOrderActivity.this);
                transaction.add(R.id.container, loadingFragment).commit();
            }

            @Override
            protected void onUnknownError(ApiException e) {
                hideLoading();
                // Shows the message of the underlying cause instead of a display message.
                Toast.makeText(ServiceOrderActivity.this, e.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                transaction.add(R.id.container, loadingFragment).commit();
            }
        };
        // The logged-in user's id is the only argument of the request, and results arrive through
        // the subscriber built above.
        SalaryService2.getInstance().getByUrl(subscription, AppContext.getInstance().getLoginUserId());
    }

    @Override
    public void initViews() {
        // Without a login no request is made, and the fragment is not added.
        if (!AppContext.getInstance().isLoggedIn()) {
            AppContext.getInstance().goToLogin(this);

        } else {
            loadOrder();
        }
    }


    @Override
    public void initData() {
        loadingFragment = new NoServiceOrderFragment();
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected int getTitleRes() {
        return R.string.service_order;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_base_layer;
    }

    @Override
    public void onPause() {
        // Null when loadOrder never ran, e.g. when initViews sent the user to login.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onPause();
    }
}
