/*
 * Shows the web page named in the arguments in a ProgressWebView with pull-to-refresh. Requests to
 * the starting URL's host carry device-id and access-token headers while a user is logged in. A
 * link whose hit target differs from the requested URL sends the user to LoginActivity, and an OK
 * result reloads the remembered URL. Main-frame load errors put an error layout with a retry
 * button into the refresh layout. The back button walks the web history before leaving the screen.
 */
package com.calmeto.bpu.es.salary.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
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
import com.calmeto.bpu.es.salary.base.BaseFragment;
import com.calmeto.bpu.es.salary.ui.LoginActivity;
import com.calmeto.bpu.es.salary.util.DeviceUtils;
import com.calmeto.bpu.es.salary.widget.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class ADFragment extends BaseFragment {
    /**
     * initData replaces this, and so does a link that triggers login; each load uses the current
     * value.
     */
    private String url ="http://www.portal.example/";
    /**
     * buildHeaders compares request hosts against this to decide whether credentials go out;
     * initData recomputes it.
     */
    private String homeHost = Uri.parse(url).getHost();
    ProgressWebView webView;
    private View errorView;
    /**
     * True while the error layout is in the container, so retry removes it only when it is there.
     */
    private boolean errorShown = false;
    /**
     * Returns an empty map when no user is logged in, so pages load without credentials.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (AppContext.getInstance().isLoggedIn()) {
            String token = AppContext.getInstance().getUserToken();
            headers.put("X-Mobile-UUID", DeviceUtils.getDeviceId2());
            headers.put("X-Access-Token", token);
        }
        return headers;
    }

    /**
     * Credentials are sent only on a case-insensitive host match with homeHost. A URL on another
     * host, a null target or a null homeHost each give an empty map.
     */
    private Map<String, String> buildHeaders(String target) {
        String host = target == null ? null : Uri.parse(target).getHost();
        if (host != null && host.equalsIgnoreCase(homeHost)) {
            return buildHeaders();
        }
        return new HashMap<>();
    }


    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public void initView(View view) {
        webView = (ProgressWebView) view.findViewById(R.id.wv_index);
        // 屏蔽长按事件
        webView.setOnLongClickListener(v -> true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Hides the on-screen zoom buttons while pinch zoom from the built-in controls stays on.
        if (Build.VERSION.SDK_INT > 11) {
            webView.getSettings().setDisplayZoomControls( false );
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the pull-to-refresh spinner after every finished load, the first one
                // included.
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Log.e("webview","errorcode=="+errorCode+"\ndescription=="+description);
                showErrorView();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Only main-frame failures reach the older overload, so a failing image or script
                // does not replace the page with the error layout.
                if (req.isForMainFrame()) {
                    onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                }
            }

            @Override
            public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("request URL",url);
                // getExtra comes from the last hit test. When it is null or equals url, the page
                // loads here with headers. Otherwise the hit URL is remembered and the user is
                // sent to log in, and a successful login reloads it.
                final WebView.HitTestResult result = view.getHitTestResult();
                if(result.getExtra() == null || result.getExtra().equals(url)){
                    view.loadUrl(url, buildHeaders(url));
                }else{
                    Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                    ADFragment.this.url= result.getExtra();
                    ADFragment.this.startActivityForResult(mIntent, 1);
                }
                // Returning true marks the load as handled here, so the WebView does not load the
                // URL a second time.
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小
        webSettings.setSupportZoom(true);//可以缩放
        webSettings.setUseWideViewPort(true);//使用宽视口
        webSettings.setLoadWithOverviewMode(true);
        // Cache mode is fixed once, at setup, from the connection state. When connected, the
        // normal cache-control rules apply; when offline, cached copies are preferred.
        if (DeviceUtils.isNetworkConnected()) {
            // 根据cache-control决定是否从网络上取数据。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 没网，则从本地获取，即离线加载
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDomStorageEnabled(true);//开启DOM storage
        webSettings.setDatabaseEnabled(true);//开启 database storage API 功能
        // The database and app cache share one folder under the app's private files directory.
        String cacheDirPath =getActivity().getFilesDir().getAbsolutePath()+ "/webcache";
        webSettings.setDatabasePath(cacheDirPath); //设置数据库缓存路径
        webSettings.setAppCachePath(cacheDirPath); //设置 Application Caches 缓存目录
        webSettings.setAppCacheEnabled(true);//开启Application Caches功能
        webView.requestFocusFromTouch();
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https downloads are handed to an outside viewer; other schemes are
                // ignored.
                if (null != url && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        });
        // First load; buildHeaders(url) adds credentials only for homeHost.
        webView.loadUrl(url,buildHeaders(url));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back steps through the web history first and leaves the screen only when no
                // history remains.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
    }



    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        // The title resource id comes from the "title" argument, so arguments must be set.
        return getArguments().getInt("title");
    }


    @Override
    public void initData() {
        url = getArguments().getString("url");
        // A null url leaves homeHost null, and buildHeaders(String) then sends no credentials.
        homeHost = url == null ? null : Uri.parse(url).getHost();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_ad;
    }

    protected void showErrorView() {
        // Relies on the WebView's parent being the SwipeRefreshLayout.
        SwipeRefreshLayout contentView = (SwipeRefreshLayout) webView.getParent();
        createErrorView();
        // 移除掉前面旧的errorView
        for (int i = 0; i < contentView.getChildCount(); ) {
            if (contentView.getChildCount() > 1) {
                contentView.removeViewAt(i);
                continue;
            }
            i++;
        }
        // 加入当前的errorView
        LinearLayout.LayoutParams errorLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // errorView is reused across errors. If it still has a parent, that parent's children are
        // trimmed the same way before it is added again.
        LinearLayout parent = (LinearLayout) errorView.getParent();
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); ) {
                if (parent.getChildCount() > 1) {
                    parent.removeViewAt(i);
                    continue;
                }
                i++;
            }
        }
        // Index 0 puts the error layout ahead of the WebView, the position hideErrorView strips.
        contentView.addView(errorView, 0, errorLayoutParams);
        errorShown = true;
    }

    /**
     * 隐藏ErrorView
     */
    protected void hideErrorView() {
        errorShown = false;
        SwipeRefreshLayout contentView = (SwipeRefreshLayout) webView.getParent();
        // Same trim as in showErrorView: removing index 0 until one child is left drops the error
        // layout and keeps the WebView.
        for (int i = 0; i < contentView.getChildCount(); ) {
            if (contentView.getChildCount() > 1) {
                contentView.removeViewAt(i);
                continue;
            }
            i++;
        }
    }

    protected void createErrorView() {
        // Inflated once and reused for later errors.
        if (errorView == null) {
            errorView = View.inflate(getActivity(), R.layout.online_error,
                    null);
            Button btnRetry = (Button) errorView
                    .findViewById(R.id.online_error_btn_retry);
            btnRetry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(errorShown) {
                        hideErrorView();
                    }
                    webView.reload();
                }
            });
            errorView.setOnClickListener(null);
        }
    }

    //登录页返回成功后重新加载页面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so an OK result reloads url, which shouldOverrideUrlLoading set
        // to the link that needed login.
        if(resultCode==Activity.RESULT_OK){
            webView.loadUrl(url,buildHeaders(url));
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields after the base class inflates the view; onDestroyView unbinds
        // them.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
