/*
 * Single shared owner of the device camera for card scanning. init must be called once with a
 * Context before getInstance returns anything. The screen size read at that point decides the
 * preview size, the picture size and the framing rectangle. openDriver opens and configures the
 * camera and starts preview; stopPreview and takePicture toggle preview, and closeDriver releases
 * the camera. The previewing flag tracks preview so that repeated calls never start or stop it
 * twice.
 */
package com.scanlibrary;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理：打开/关闭相机、预览、拍照、闪光灯，以及取景框的位置
 */
public final class CameraManager {

    private static final String TAG = "CameraManager";

    /** 证件宽高比（85.6mm x 54mm） */
    private static final float CARD_RATIO = 85.6f / 54f;

    private static CameraManager cameraManager;

    private final Point screenResolution;
    /**
     * Starts equal to the screen size and is replaced by the chosen preview size once openDriver
     * finds one.
     */
    private Point cameraResolution;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;

    public static void init(Context context) {
        // Later calls are ignored, so the screen size of the first Context is kept.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager getInstance() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        cameraResolution = screenResolution;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() returns null when the device has no back-facing camera; that case is
            // reported as IOException.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("没有可用的相机");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = closestSize(parameters.getSupportedPreviewSizes());
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                cameraResolution = new Point(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = closestSize(parameters.getSupportedPictureSizes());
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            // Both chosen sizes are applied in one setParameters call. If the camera offered no
            // list, its own default size stays.
            camera.setParameters(parameters);
        }
        // This also runs when the camera is already open, so calling openDriver again restarts
        // preview after stopPreview.
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            // Clearing the field lets the next openDriver open and configure a fresh camera.
            camera = null;
            previewing = false;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera == null) {
            return;
        }
        // 重拍时预览已停止，先恢复
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
        camera.takePicture(null, null, callback);
    }

    void requestAutoFocus(Camera.AutoFocusCallback callback) {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(callback);
            } catch (RuntimeException e) {
                Log.w(TAG, "自动对焦失败", e);
            }
        }
    }

    public void turnOnTorch() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnOffTorch() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // A device without a flash gives null or lacks the mode; in either case nothing changes.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * 取景框：屏幕宽度的 3/4，按证件比例，居中
     */
    public Rect getFramingRect() {
        // Computed once and cached, from the screen size captured at construction.
        if (framingRect == null) {
            int width = screenResolution.x * 3 / 4;
            int height = (int) (width / CARD_RATIO);
            // If the card-ratio height would exceed three quarters of the screen height, height is
            // capped and width is recomputed. On a 1080 x 1920 screen, width is 810 and height
            // 510, giving Rect(135, 705, 945, 1215). On 1920 x 1080, height 908 is capped to 810
            // and width becomes about 1284.
            if (height > screenResolution.y * 3 / 4) {
                height = screenResolution.y * 3 / 4;
                width = (int) (height * CARD_RATIO);
            }
            int left = (screenResolution.x - width) / 2;
            int top = (screenResolution.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /** 与屏幕像素数最接近的尺寸 */
    private Camera.Size closestSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        int screenPixels = screenResolution.x * screenResolution.y;
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Compares total pixel counts only, not aspect ratio, and on a tie the earlier size
            // stays. On a 1080 x 1920 screen (2,073,600 pixels), a 1920 x 1080 size matches
            // exactly and wins.
            if (best == null || Math.abs(size.width * size.height - screenPixels) < Math.abs(best.width * best.height - screenPixels)) {
                best = size;
            }
        }
        return best;
    }
}
