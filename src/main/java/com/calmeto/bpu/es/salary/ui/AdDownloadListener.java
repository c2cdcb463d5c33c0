package com.calmeto.bpu.es.salary.ui;

import android.webkit.DownloadListener;

/**
 * Should never be created directly.
 */
final class AdDownloadListener implements DownloadListener {
    private final ADActivity activity;

    /**
     * Constructor
     * @param activity instance of ADActivity
     */
    private AdDownloadListener(final ADActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Create download listener
     * @param activity instance of ADActivity
     * @return DownloadListener
     */
    public static DownloadListener create(final ADActivity activity) {
        // Each call returns a new listener bound to that activity.
        return new AdDownloadListener(activity);
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
                                final String mimeType, final long contentLength) {
        // Each WebView download request goes to openExternalUrl with all five values unchanged.
        // This listener starts no download itself.
        activity.openExternalUrl(url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
