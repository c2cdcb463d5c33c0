// Stand-in for the Android support library (not served): SwipeRefreshLayout, shows its first child and calls the listener when pulled down at the top.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private int spinnerOffsetEnd;
    private final int pullDistance;
    private final Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pullDistance = (int) (64 * density);
        spinnerOffsetEnd = pullDistance;
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeWidth(3 * density);
        spinnerPaint.setColor(Color.BLACK);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Set from code: shows or hides the spinner without calling the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    /**
     * scale and start are ignored and only end places the spinner; the support class also uses
     * start and scale.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        spinnerOffsetEnd = end;
        invalidate();
    }

    /** The first child is the content (the target); others are not laid out. */
    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = getTarget();
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (!isEnabled() || refreshing || target == null || target.canScrollVertically(-1)) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isEnabled() && !refreshing
                && ev.getY() - downY > pullDistance) {
            // pulled far enough down at the top of the content
            setRefreshing(true);
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return isEnabled() && !refreshing;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A fixed black arc with no animation or circle background, unlike the support spinner.
        if (refreshing) {
            float radius = 10 * getResources().getDisplayMetrics().density;
            canvas.drawArc(getWidth() / 2f - radius, spinnerOffsetEnd - 2 * radius,
                    getWidth() / 2f + radius, spinnerOffsetEnd, 0, 270, false, spinnerPaint);
        }
    }
}
