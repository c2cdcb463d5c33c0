/*
 * Runs on the main looper, so each autofocus completion becomes a message handled there, whatever
 * thread reports it, and that message refreshes the activity's viewfinder. After
 * quitSynchronously, new focus requests and pending refreshes are both dropped.
 */
package com.scanlibrary;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 拍照界面的对焦：点击屏幕时请求自动对焦，对焦完成后刷新取景框
 */
final class CaptureActivityHandler extends Handler implements Camera.AutoFocusCallback {

    private static final int AUTO_FOCUS_DONE = 1;

    private final CaptureActivity activity;
    private boolean running;

    CaptureActivityHandler(CaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        running = true;
    }

    void requestAutoFocus() {
        if (running) {
            // CameraManager.init must already have run, or getInstance returns null here.
            CameraManager.getInstance().requestAutoFocus(this);
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        sendEmptyMessage(AUTO_FOCUS_DONE);
    }

    @Override
    public void handleMessage(Message msg) {
        if (running && msg.what == AUTO_FOCUS_DONE) {
            activity.refreshViewfinder();
        }
    }

    void quitSynchronously() {
        running = false;
        // Clears refreshes already queued; running set to false also blocks any that arrive later.
        removeMessages(AUTO_FOCUS_DONE);
    }
}
