/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, with the address and title read
 * from the launching intent. setupViews uses the url and pageTitle that readIntentExtras fills in,
 * configures the view, records the first page's host and loads that page with device and login
 * headers. Later loads send those headers only when their host matches the recorded host. Link
 * taps whose hit-test extra differs from the requested URL go through LoginActivity first, and the
 * saved address is loaded when it returns OK. A main-frame load error swaps an error layout into
 * the refresh layout, and its retry button removes it and reloads.
 */
package com.calmeto.bpu.es.salary.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calmeto.bpu.es.salary.AppContext;
import com.calmeto.bpu.es.salary.R;
import com.calmeto.bpu.es.salary.base.BaseActivity;
import com.calmeto.bpu.es.salary.util.DeviceUtils;
import com.calmeto.bpu.es.salary.widget.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class ADActivity extends BaseActivity {

    /**
     * Default address, but readIntentExtras overwrites it with the intent's url extra, which is
     * null when that extra is absent.
     */
    private String url = "http://www.salary-portal.example/";
    private String pageTitle;
    /**
     * Title string resource from the intent. A value of 0 means none was given, and getTitleRes
     * then falls back to R.string.calculate.
     */
    private int titleRes;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.wv_index)
    ProgressWebView wvIndex;

    /**
     * Set while the error layout is inserted. The retry button calls hideErrorView only when this
     * is true.
     */
    private boolean errorShown = false;
    /**
     * Host of the first loaded URL, set in setupViews. headersFor compares later URLs against it
     * without regard to case.
     */
    private String trustedHost;
    private View errorView;

    /**
     * Download listener that hands an http or https address to whichever app handles ACTION_VIEW
     * instead of downloading inside the WebView. Only the URL is used, and addresses with other
     * schemes start nothing.
     */
    final void openExternalUrl(String downloadUrl, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        if ((downloadUrl != null && downloadUrl.startsWith("http://")) || downloadUrl.startsWith("https://")) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(downloadUrl)));
        }
    }

    /**
     * Long-click handler that returns true, which consumes the event so the WebView's own
     * long-press handling does not run.
     */
    static boolean returnTrue(View view) {
        return true;
    }

    /**
     * Every map carries the device id in X-Mobile-UUID. The access token is added only when
     * AppContext reports a logged-in user, so a logged-out load sends just the one header.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = AppContext.getInstance().getUserToken();
        headers.put("X-Mobile-UUID", DeviceUtils.getDeviceId2());
        if (AppContext.getInstance().isLoggedIn()) {
            headers.put("X-Access-Token", token);
        }
        return headers;
    }

    private Map<String, String> headersFor(String target) {
        if (trustedHost != null && target != null && trustedHost.equalsIgnoreCase(Uri.parse(target).getHost())) {
            return buildHeaders();
        }
        return new HashMap<>();
    }

    /**
     * Pull-to-refresh callback. The spinner is stopped in onPageFinished once the reload is done.
     */
    final void reloadPage() {
        wvIndex.reload();
    }

    @Override
    public void setupViews() {
        if (pageTitle != null) {
            setToolbarTitle(pageTitle);
        }
        // Looks the same view up again by id, replacing the reference bound in onCreate.
        wvIndex = (ProgressWebView) findViewById(R.id.wv_index);
        wvIndex.setOnLongClickListener(ADActivity::returnTrue);

        swipeRefreshLayout.setOnRefreshListener(this::reloadPage);

        wvIndex.getSettings().setSupportZoom(true);
        wvIndex.getSettings().setBuiltInZoomControls(true);
        // Above API 11 the on-screen zoom buttons are hidden while pinch zoom stays on.
        if (Build.VERSION.SDK_INT > 11) {
            wvIndex.getSettings().setDisplayZoomControls(false);
        }

        wvIndex.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webview, String resource) {
                super.onLoadResource(webview, resource);
            }

            @Override
            public void onPageFinished(WebView webview, String resource) {
                // Stops the refresh spinner after the first load as well as after each
                // pull-to-refresh reload.
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(webview, resource);
            }

            @Override
            public void onPageStarted(WebView webview, String resource, Bitmap bitmap) {
                super.onPageStarted(webview, resource, bitmap);
            }

            @Override
            public void onReceivedError(WebView webview, int code, String description, String url) {
                Log.e("webview", "errorcode==" + code + "\ndescription==" + description);
                showErrorView();
                super.onReceivedError(webview, code, description, url);
            }

            // Newer-API error callback. It forwards only main-frame failures to the older
            // overload, so a failed image or script does not replace the page with the error
            // layout.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                            request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedHttpError(WebView webview, WebResourceRequest request, WebResourceResponse bitmap) {
                super.onReceivedHttpError(webview, request, bitmap);
            }

            // Returning true means the WebView never navigates by itself: every navigation is
            // loaded here so headersFor can attach headers. If the hit-test extra is set and
            // differs from the requested URL, the extra is saved and LoginActivity opens with
            // request code 1. Otherwise the requested URL is loaded directly.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                Log.e("request URL", url);

                WebView.HitTestResult destURL = webview.getHitTestResult();
                //于是判断是否响应了网页中的某个便签，如果有那么extra就有数据了，
                if (destURL.getExtra() != null) {
                    if (!destURL.getExtra().equals(url)) {
                        Intent loginActivity = new Intent(ADActivity.this, LoginActivity.class);
                        loginActivity.putExtra("isBack", true);
                        // onActivityResult loads this stored address, not the URL passed to this
                        // callback.
                        ADActivity.this.url = destURL.getExtra();
                        startActivityForResult(loginActivity, 1);
                    } else {
                        webview.loadUrl(url, headersFor(url));
                    }

                } else {
                    webview.loadUrl(url, headersFor(url));

                }
                return true;
            }
        });

        WebSettings s = wvIndex.getSettings();
        s.setJavaScriptEnabled(true);
        s.setBuiltInZoomControls(true);

        s.setSupportZoom(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setLoadWithOverviewMode(true);
        // Offline, cached pages are used even when stale. Online, the normal cache rules apply.
        if (!DeviceUtils.isNetworkConnected()) {
            s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            s.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        // The web database and AppCache both live in a webcache folder under the app's private
        // files directory.
        String dir = getFilesDir().getAbsolutePath() + "/webcache";
        s.setDatabasePath(dir);
        s.setAppCachePath(dir);
        s.setAppCacheEnabled(true);

        wvIndex.requestFocusFromTouch();

        wvIndex.setDownloadListener(this::openExternalUrl);
        // Recorded before the first load so headersFor can check later navigations against it. A
        // null url leaves it null, and headersFor then always returns empty maps.
        trustedHost = url != null ? Uri.parse(url).getHost() : null;
        // The first page always gets buildHeaders, whatever its host.
        wvIndex.loadUrl(url, buildHeaders());
        // The toolbar back button steps through the WebView history first and leaves the screen
        // only when there is no earlier page.
        getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wvIndex.canGoBack()) {
                    wvIndex.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void readIntentExtras() {
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        titleRes = getIntent().getIntExtra("titleRes", 0);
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
        // For example, an intent without a titleRes extra gives 0, so the title is
        // R.string.calculate.
        return titleRes != 0 ? titleRes : R.string.calculate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ad;
    }

    /**
     * Inserts the error layout at index 0 of the WebView's parent, which is cast to
     * SwipeRefreshLayout. Leading children are removed until only the last one, the WebView,
     * remains. This also detaches an error view shown earlier, so repeated errors do not stack
     * copies.
     */
    protected void showErrorView() {
        SwipeRefreshLayout mainView = (SwipeRefreshLayout) wvIndex.getParent();
        ensureErrorView();
        if (null != mainView) {
            while (mainView.getChildCount() > 1) {
                mainView.removeViewAt(0);
            }
            LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            ViewParent parent = errorView.getParent();
            if (parent != null) {
                LinearLayout viewGroup = (LinearLayout) parent;
                while (viewGroup.getChildCount() > 1) {
                    viewGroup.removeViewAt(0);
                }
            }
            mainView.addView(errorView, 0, rl);
            errorShown = true;
        }
    }

    /**
     * Clears the flag, then removes every child before the last, which takes out the error layout
     * and leaves the WebView.
     */
    protected void hideErrorView() {
        errorShown = false;
        SwipeRefreshLayout mainView = (SwipeRefreshLayout) wvIndex.getParent();
        while (mainView.getChildCount() > 1) {
            mainView.removeViewAt(0);
        }
    }

    /**
     * Inflates the error layout on first use and reuses it afterwards. Its retry button hides the
     * layout if it is shown and then reloads the page.
     */
    protected void ensureErrorView() {
        if (errorView == null) {
            errorView = View.inflate(this, R.layout.online_error, null);
            Button mRefreshBtn = (Button) errorView.findViewById(R.id.online_error_btn_retry);
            mRefreshBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (errorShown) {
                        hideErrorView();
                    }
                    wvIndex.reload();
                }
            });
            // Setting even a null listener marks the view clickable, so taps on the error layout
            // are consumed instead of reaching views beneath it.
            errorView.setOnClickListener(null);
        }
    }

    /**
     * Any request code is accepted. On RESULT_OK the address saved from the hit-test extra is
     * loaded, with headers only if it is on the recorded host.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            wvIndex.loadUrl(url, headersFor(url));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through ADActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

}
