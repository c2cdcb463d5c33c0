/*
 * Vertical index bar. onDraw spaces the 24 labels down the view in equal slots. onTouchEvent maps
 * the touch height to a slot, tells the OnSlidingListener whenever the slot changes, and shows
 * that label in an optional hint TextView. lastIndex carries state between events so each entered
 * slot is reported once, and pressed tints the background for the length of a touch.
 */
package com.calmeto.bpu.es.salary.citylist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calmeto.bpu.es.salary.R;

/**
 * 自定义View，主要用来显示字母表，并且可以响应触摸事件
 */
public class MyLetterView extends View {

	private OnSlidingListener slidingListener;
	private Paint paint;
	private boolean pressed = false;
	/**
	 * Index last reported to the listener; -1 means none yet, so the first touch always reports.
	 */
	private int lastIndex = -1;
	private String[] letters = { "热门", "全部", "A", "B", "C", "D", "E", "F",
			"G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W",
			"X", "Y", "Z" };
	private TextView hintView;

	public MyLetterView(Context context) {
		super(context);
	}

	public MyLetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public MyLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(0x1a);
		paint.setColor(getResources().getColor(R.color.colorPrimary));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pressed) {
			canvas.drawColor(getResources().getColor(R.color.gray));
		}

		float singleHeight = getHeight() / letters.length;
		int width = getWidth();
		String letter;
		float xPos, yPos;
		for (int i = 0; i < letters.length; i++) {
			letter = letters[i];
			xPos = width / 2 - paint.measureText(letter) / 2;
			// The baseline sits at the bottom of slot i: with a slot height of 20, label 0 is
			// drawn at y=20 and label 1 at y=40.
			yPos = singleHeight * i + singleHeight;
			canvas.drawText(letter, xPos, yPos, paint);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		// The slot is proportional to the touch height: with a height of 480 and y of 100,
		// (int)(100/480*24) = 5, which is "D". Dragging above or below the view gives an index
		// outside 0..23, and that index is skipped below.
		int sectionIDx = (int) (y / getHeight() * letters.length);
		int tempLastIndex = lastIndex;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			// Reporting needs both a new index and a listener; without a listener lastIndex never
			// changes.
			if (tempLastIndex != sectionIDx && slidingListener != null) {
				if (sectionIDx >= 0 && sectionIDx < letters.length) {
					slidingListener.onLetterChanged(letters[sectionIDx]);
					this.lastIndex = sectionIDx;
					if (hintView != null) {
						hintView.setVisibility(View.VISIBLE);
						hintView.setText(letters[sectionIDx]);
					}
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			// Reset so the next down reports its letter even when it lands on the same slot.
			lastIndex = -1;
			if (hintView != null) {
				hintView.setVisibility(View.GONE);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			pressed = true;
			if (tempLastIndex != sectionIDx && slidingListener != null) {
				if (sectionIDx >= 0 && sectionIDx < letters.length) {
					slidingListener.onLetterChanged(letters[sectionIDx]);
					this.lastIndex = sectionIDx;
					if (hintView != null) {
						hintView.setVisibility(View.VISIBLE);
						hintView.setText(letters[sectionIDx]);
					}
				}
				invalidate();
			}
			break;
		default:
			break;
		}
		// Consuming every event keeps the move and up events coming to this view.
		return true;
	}

	public void setOnSlidingListener(OnSlidingListener listener) {
		this.slidingListener = listener;
	}

	public void setTextView(TextView hintView) {
		this.hintView = hintView;
	}

	public interface OnSlidingListener {
		void onLetterChanged(String letter);
	}

}
