/*
 * Runs a one-shot camera capture screen. The camera is opened only once a preview surface exists,
 * either directly in onResume or later from surfaceCreated, and it is closed again in onPause. The
 * first tap on the next button takes a picture. The picture callback crops it to the viewfinder
 * frame's size and shows the crop over the frozen preview. The second tap writes the crop to the
 * URI carried by the launching intent and finishes with RESULT_OK. The photoTaken flag is the
 * state shared by these taps, the callback and onRetry, which clears it so that the next tap
 * shoots again.
 */
package com.scanlibrary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import java.io.IOException;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Records whether the preview surface currently exists; it decides whether onResume can open
     * the camera at once or must wait for surfaceCreated.
     */
    private boolean hasSurface;
    private Button nextButton, flashButton;
    private Intent intent;
    /**
     * Holds the crop made by the picture callback; onComplete recycles it, so it must not be drawn
     * or saved after that.
     */
    private Bitmap croppedBitmap;
    private Uri imageUri;
    private boolean sideMode;
    private boolean flashOn;
    boolean photoTaken = false;
    private Camera.PictureCallback pictureCallback;

    /**
     * Returns false when opening fails with an IOException or any RuntimeException, for example
     * when the camera is already held elsewhere; callers then show a toast and finish. The handler
     * is only created when none exists, and onPause nulls it, so each resume gets a new one.
     */
    private boolean initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return false;
        } catch (RuntimeException e) {
            e.printStackTrace();
            //相机不可用(例如,已打开或存在一些问题。
            return false;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
        return true;
    }
    /**
     * View.setBackground needs API 16; the flag flips the torch on or off and the button icon
     * follows it.
     */
    @TargetApi(16)
    public void OnFlashBtnClick(View view){
        if (flashOn) {
            CameraManager.getInstance().turnOffTorch();
            flashButton.setBackground(getResources().getDrawable(ServiceClickFactory.DrawableIds.light1));
            flashOn = false;
        }
        else {
            CameraManager.getInstance().turnOnTorch();
            flashButton.setBackground(getResources().getDrawable(ServiceClickFactory.DrawableIds.light2));
            flashOn = true;
        }
    }
    public void refreshViewfinder() {
        viewfinderView.refresh();
    }

    public void onBack(View view) {
        onBackPressed();
    }

    public void onComplete() {
        ImageItem imageItem = new ImageItem();
        imageItem.setBitmap(croppedBitmap);
        // The bitmap is saved before it is recycled, because a recycled bitmap's pixels can no
        // longer be read.
        ImageSaver.save(croppedBitmap, imageUri);
        croppedBitmap.recycle();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle icicle) {
        int i = Build.VERSION.SDK_INT;
        super.onCreate(icicle);
        this.setContentView(ServiceClickFactory.LayoutIds.activity_camera);
        CameraManager.init(getApplication());
        nextButton = (Button) findViewById(ServiceClickFactory.ViewIds.next);
        viewfinderView = (ViewfinderView) findViewById(ServiceClickFactory.ViewIds.viewfinder_view);
        flashButton = (Button) findViewById(ServiceClickFactory.ViewIds.imFlash);
        intent = getIntent();
        imageUri = intent.getData();
        flashOn = false;
        hasSurface = false;
        // The translucent navigation flag exists only from API 19 on.
        if (i >= 19){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Defaults to true when the launcher passes no "side" extra; in this code it only decides
        // whether onRetry restores the shutter icon.
        sideMode = intent.getBooleanExtra("side", true);
        pictureCallback = new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The frame size comes from ViewfinderView.onDraw, so the view must have drawn
                // once. For example, a 1920x1080 picture with a 900x300 frame gives x = 640 - 300
                // = 340 and y = 540 - 150 = 390 (integer division): the crop is centred vertically
                // but placed by thirds horizontally. createBitmap throws if the rectangle runs
                // past the picture's edges.
                Bitmap preview = BitmapFactory.decodeByteArray(data , 0, data.length);
                int x = preview.getWidth() / 3 - viewfinderView.getRecWidth() / 3;
                int y = preview.getHeight() / 2 - viewfinderView.getRecHeight() / 2;
                croppedBitmap = Bitmap.createBitmap(preview, x, y, viewfinderView.getRecWidth(), viewfinderView.getRecHeight(), null, false);
                preview.recycle();
                viewfinderView.setPreviewBitmap(croppedBitmap);
                // Freezing the preview leaves the crop on screen, and photoTaken makes the next
                // tap save instead of shoot.
                CameraManager.getInstance().stopPreview();
                photoTaken = true;
            }
        };
    }
    public void onNext(View view) {
        if (sideMode) {
            if(photoTaken) {
                // The overlay is cleared first because onComplete recycles the bitmap the view
                // would otherwise draw.
                viewfinderView.setPreviewBitmap(null);
                onComplete();
            } else {
                CameraManager.getInstance().takePicture(pictureCallback);
                nextButton.setBackgroundResource(ServiceClickFactory.DrawableIds.save);
            }
        } else {
            if(photoTaken) {
                viewfinderView.setPreviewBitmap(null);
                onComplete();
            } else {
                CameraManager.getInstance().takePicture(pictureCallback);
                nextButton.setBackgroundResource(ServiceClickFactory.DrawableIds.save);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // The handler is stopped before the camera driver is closed, and it is nulled so that
            // initCamera builds a new one on the next resume.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.getInstance().closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(ServiceClickFactory.ViewIds.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            if (!initCamera(surfaceHolder)) {

                Toast.makeText(this, "相机开启失败，请检查设备权限", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            // The surface is not ready yet, so opening the camera is deferred to surfaceCreated.
            // Push buffers are what old Android versions require for a camera preview surface.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * Only the flag and the overlay are reset; the shutter icon is restored only in side mode.
     */
    public void onRetry(View view) {
        viewfinderView.setPreviewBitmap(null);
        photoTaken = false;
        if (sideMode)
            nextButton.setBackgroundResource(ServiceClickFactory.DrawableIds.pic);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        float x = event.getX();
        float y = event.getY();

        Point point = CameraManager.getInstance().getCameraResolution();

        // A touch ending anywhere except the top-right corner requests autofocus. The corner is
        // measured against the camera resolution: at 1920x1080 it is x > 1728 with y < 135. Other
        // events return false and stay unhandled.
        if (event.getAction() == MotionEvent.ACTION_UP
                && (!(x > point.x * 9 / 10 && y < point.y / 8))) {
            if (null != handler) {
                handler.requestAutoFocus();
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops a second open if surfaceCreated arrives while a surface is already
        // recorded.
        if (!hasSurface) {
            hasSurface = true;
            if (!initCamera(holder)) {
                Toast.makeText(this, "相机开启失败，请检查设备权限", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, the next onResume waits for surfaceCreated instead of opening the camera on
        // a destroyed surface.
        hasSurface = false;
    }
}
