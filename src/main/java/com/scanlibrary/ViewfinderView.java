/*
 * Draws the overlay above the camera preview. Each draw pulls the framing rectangle from
 * CameraManager and stores its position and size in the rec fields, which CaptureActivity reads to
 * size its crop. It darkens everything outside the rectangle with the mask color. When a preview
 * bitmap is set, it scales that bitmap into the rectangle and outlines it. Colors are looked up by
 * resource name when the view is built, and the preview bitmap is static, so every instance of the
 * view shares it.
 */
package com.scanlibrary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 此视图覆盖在相机顶部的拍照界面
 */
public final class ViewfinderView extends View {
  private static final int[] scannerAlpha = {0, 64, 128, 192, 255, 192, 128, 64};
  private int recX, recY, recHeight, recWidth;
  private final int maskColor;
  private final int resultColor;
  private final int frameColor;
  private final int laserColor;
  private final int possibleResultColor;
  private final int boxColor;
  private final Paint paint;
  private Bitmap logo;
  private int laserPos;
  private int laserStep;
  private final int textColor;
  private float density = 1;
  private String hintText;
  private final float padding;
  private static Bitmap previewBitmap = null;
  private int timedOut = 0;
  
  /** Looks up a color resource id by name. */
  private int getColorId(String strName) {
    int colorId = getResources().getIdentifier(strName, "color", getContext().getPackageName());
    return colorId;
  }

  /**
   * Creates the overlay view.
   *
   * @param context The Context the view is running in, through which it can
   *        access the current theme, resources, etc.
   * @param attrs The attributes of the XML tag that is inflating the view.
   */
  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    Resources resources = getResources();
    // getIdentifier returns 0 when no color of that name exists in the app package, and getColor
    // then throws Resources.NotFoundException, so each of these names must be defined.
    maskColor = resources.getColor(getColorId("viewfinder_mask"));
    resultColor = resources.getColor(getColorId("result_view"));
    frameColor = resources.getColor(getColorId("viewfinder_frame"));
    laserColor = resources.getColor(getColorId("viewfinder_laser"));
    possibleResultColor = resources.getColor(getColorId("possible_result_points"));
    boxColor = resources.getColor(getColorId("viewfinder_box"));
    laserPos = 0;
    laserStep = 128;
    logo = null;
    textColor = 0xFFB0B0B0;
    hintText = "请将扫描线对齐充值卡卡号，并对齐左右边缘；点击屏幕重复识别。";
    padding = dipToPx(context, 12);
    timedOut = 0;
    // Density is expressed relative to 1.5; for example, a display density of 3.0 gives 2.0.
    density = (float) getResources().getDisplayMetrics().density / 1.5f;
  }

  /**
   * Rounds to the nearest pixel: 12 dip at density 2.625 is 31.5, plus 0.5 gives 32.
   */
  public static int dipToPx(Context context, float dipValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dipValue * scale + 0.5f);
  }

  public void refresh() {
    invalidate();
  }

  public void setLogo(Bitmap bm) {
    logo = bm;
  }

  /**
   * Passing null removes the picture; invalidate schedules a redraw so the change shows at once.
   */
  public void setPreviewBitmap(Bitmap bm) {
    previewBitmap = bm;
    invalidate();
  }

  public int getRecHeight() {
    return recHeight;
  }

  public void setRecHeight(int recHeight) {
    this.recHeight = recHeight;
  }

  public int getRecWidth() {
    return recWidth;
  }

  public void setRecWidth(int recWidth) {
    this.recWidth = recWidth;
  }

  public int getRecXpoint() {
    return recX;
  }

  public void setRecX(int recX) {
    this.recX = recX;
  }

  public int getRecYpoint() {
    return recY;
  }

  public void setRecY(int recY) {
    this.recY = recY;
  }

  public void settimeout() {
    timedOut = 1;
  }

  @Override
  public void onDraw(Canvas canvas) {
    Rect frame = CameraManager.getInstance().getFramingRect();
    // With no framing rect nothing is drawn, and the rec fields keep their previous values, which
    // are 0 before the first successful draw.
    if (frame == null) {
      return;
    }
    // These are the values CaptureActivity crops the picture to.
    setRecX(frame.left);
    setRecY(frame.top);
    setRecWidth(frame.width());
    setRecHeight(frame.height());

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // For example, a frame 300 pixels high gives a step of 30.
    laserStep = frame.height() / 10;

    if (frame.height() / 3 > 100) {}

    // Draw the exterior (i.e. outside the framing rect) darkened.
    paint.setColor(maskColor);
    // The four bands cover the full-width top, the left and right strips at frame height, and the
    // full-width bottom. The right and bottom bands start one pixel past the frame edge, so the
    // frame keeps its right and bottom pixels unmasked.
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);


    if (previewBitmap != null) {
      Rect src = new Rect(0,0, previewBitmap.getWidth(), previewBitmap.getHeight());
      float wRatio = 1.0f * frame.width() / src.width();
      float hRatio = 1.0f * frame.height() / src.height();
      paint.setAlpha(255);
      // The whole bitmap is scaled into the frame and stretched if the aspect ratios differ.
      canvas.drawBitmap(previewBitmap, src, frame, paint);
      // A border about two pixels thick is then drawn on each side of the frame in frameColor.
      paint.setColor(frameColor);
      canvas.drawRect(frame.left, frame.top, frame.right + 1,frame.top + 2, paint);
      canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1,paint);
      canvas.drawRect(frame.right - 1, frame.top, frame.right + 1,frame.bottom - 1, paint);
      canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1,frame.bottom + 1, paint);
    }

  }
}
