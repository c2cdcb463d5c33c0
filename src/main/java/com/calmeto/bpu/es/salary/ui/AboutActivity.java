/*
 * Hosts the about screens in one container, starting with AboutFragment and switching to web pages
 * or feedback as its public methods are called. readIntentExtras does the setup here: it loads the
 * user, gets FeedbackRepository and adds the first fragment. Each show method replaces the current
 * fragment and adds the change to the back stack, so Back returns to the previous screen.
 * checkUpdate asks the repository about the installed version, shows a wait dialog during the
 * request and, when an update is reported, offers a dialog whose confirm button starts
 * UpdateService with the download URL. The pending check is unsubscribed in onPause.
 */
package com.calmeto.bpu.es.salary.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.UpdateService;
import com.calmeto.bpu.es.salary.base.ApiSubscriber;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.bean.Data;
import com.calmeto.bpu.es.salary.bean.User;
import com.calmeto.bpu.es.salary.fragment.ADFragment;
import com.calmeto.bpu.es.salary.fragment.AboutFragment;
import com.calmeto.bpu.es.salary.fragment.FeedbackFragment;
import com.calmeto.bpu.es.salary.service.ApiException;
import com.calmeto.bpu.es.salary.service.FeedbackRepository;
import com.calmeto.bpu.es.salary.util.DeviceUtils;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.container) FrameLayout container;
    private FragmentManager fragmentManager;
    /**
     * Reassigned by each show method, so it holds only the most recently begun transaction.
     */
    private FragmentTransaction fragmentTransaction;

    private ADFragment adFragment;
    private FeedbackFragment feedbackFragment;
    private AboutFragment aboutFragment;

    private User user;
    private AppContext appContext;

    private String action;

    private FeedbackRepository checkUpdateService;

    /**
     * Kept so onPause can unsubscribe a check that is still running.
     */
    private ApiSubscriber<Data> updateSubscriber;
    /**
     * Download URL from the latest update response, read when the update button in the dialog is
     * pressed.
     */
    private String apkUrl;

    @Override
    public void setupViews() {

    }
    /**
     * Sends the APK name from resources and the download URL to UpdateService as extras.
     */
    private void startUpdateService(String apkUrl) {
        Intent intent = new Intent(AboutActivity.this, UpdateService.class);
        intent.putExtra("apk_name", getResources().getString(R.string.apk_name));
        intent.putExtra("downurl", apkUrl);
        startService(intent);
    }


    /**
     * Doubles as setup: the first AboutFragment is added without a back-stack entry, unlike the
     * screens that later replace it.
     */
    @Override
    public void readIntentExtras() {
        action = getIntent().getAction();
        checkUpdateService = FeedbackRepository.getInstance();
        appContext = AppContext.getInstance();
        user = appContext.loadUser();
        aboutFragment = new AboutFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, aboutFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_layer;
    }

    /**
     * Opens the product introduction page in an ADFragment, passing its url and its title as an
     * int string-resource id in the arguments.
     */
    public void showIntroduction() {
        adFragment = new ADFragment();
        Bundle args = new Bundle();
        String path = "https://www.salary-portal.example/about";
        args.putString("url", path);
        args.putInt("title", R.string.company_product_introduce);
        adFragment.setArguments(args);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, adFragment);
        fragmentTransaction.commit();
    }

    /**
     * Same as showIntroduction, but for the service agreement page and title.
     */
    public void showAgreement() {
        adFragment = new ADFragment();
        Bundle args = new Bundle();
        String path = "https://www.salary-portal.example/agree";
        args.putString("url", path);
        args.putInt("title", R.string.service_protocol);
        adFragment.setArguments(args);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, adFragment);
        fragmentTransaction.commit();
    }

    public void showFeedback() {
        feedbackFragment = new FeedbackFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(R.id.container, feedbackFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        // Null until checkUpdate has run once.
        if (updateSubscriber != null) {
            updateSubscriber.unsubscribe();
        }
        super.onPause();
    }

    /**
     * Each call replaces updateSubscriber, so onPause can only unsubscribe the latest check.
     */
    public void checkUpdate() {
        updateSubscriber = new ApiSubscriber<Data>() {

            @Override
            public void onStartRequest() {
                showWaitDialog(getString(R.string.notice_update_wait));
            }

            @Override
            protected void onApiError(ApiException throwable) {
                Toast.makeText(AboutActivity.this, throwable.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                hideWaitDialog();
            }

            @Override
            protected void onTokenInvalid(ApiException throwable) {
                Toast.makeText(AboutActivity.this, throwable.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                AppContext.getInstance().goToLogin(AboutActivity.this);
                hideWaitDialog();
            }

            @Override
            protected void onNetworkError(ApiException throwable) {
                // Network errors show the cause's message rather than the display message used for
                // the other error cases.
                Toast.makeText(AboutActivity.this, throwable.getCause().getMessage(), Toast.LENGTH_SHORT).show();
                hideWaitDialog();
            }

            @Override
            public void onCompleted() {
                hideWaitDialog();
            }

            @Override
            public void onNext(Data response) {
                // When getUp is true the URL is saved and a dialog shows the version and change
                // description. Only the update-now button gets a listener. Otherwise a short toast
                // is shown.
                if (response.getUp()) {
                    apkUrl = response.getUrl();

                    AppStart.showAlertDialog(AboutActivity.this,
                            getString(R.string.find_new_update),
                            getString(R.string.version_code) + response.getVersion() + "\n" + getString(R.string.change_content) + "\n" + response.getDescription(),
                            null, getString(R.string.update_now), getString(R.string.next_time), updateClickListener, null, false);

                } else {
                    Toast.makeText(AboutActivity.this, "已经是最新版本，无需更新！", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Sends the installed version name. Results, errors and completion arrive in
        // updateSubscriber.
        checkUpdateService.loadVersionConfig(updateSubscriber, DeviceUtils.getAppVersionName());
    }

    /**
     * Ignores which button index arrives and starts the download with the apkUrl saved in onNext.
     */
    private DialogInterface.OnClickListener updateClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // 启动更新的service
            startUpdateService(apkUrl);
        }
    };

    /**
     * Places the call only if CALL_PHONE is already granted. Otherwise nothing happens, because no
     * permission request is made here.
     */
    public void callServicePhone() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.service_phone))));
        }
    }
}
