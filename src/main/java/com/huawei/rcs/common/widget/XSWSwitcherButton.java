/*
 * Draws a toggle switch from three bitmaps: an off or on track chosen by the touch position, and a
 * thumb placed along it. onTouch follows the finger while dragging. On release it sets the state
 * from which half of the track the touch ends on, and notifies the listener only on a real change.
 * setSwitcherStatus sets the state from code without notifying. Every touch event and status
 * change triggers a redraw.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.R;

public class XSWSwitcherButton extends View implements View.OnTouchListener {

	private Bitmap onBitmap; 

	private Bitmap offBitmap; 

	private Bitmap thumbBitmap; 

	private boolean switcherStatus;

	private OnStateChangeListener statusListener;

	private boolean dragging;

	/**
	 * The last recorded finger x; it also decides which track bitmap onDraw draws.
	 */
	private float touchX;

	/**
	 * The track width comes from the on bitmap. It also sets the measured size, and its integer
	 * half is the on/off threshold.
	 */
	private int trackWidth; 

	public XSWSwitcherButton(Context context) {
		this(context, null);
	}

	public XSWSwitcherButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XSWSwitcherButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		switcherStatus = false;
		dragging = false;
		initBitmaps(context);
	}

    /**
     * 拖动弹起释放时（ACTION_UP or ACTION_CANCEL），根据X坐标值，设置开关按钮的位置显示，并且触发状态切换事件
     */
	private void handleRelease(float x) {
		dragging = false;
		boolean currStatus = switcherStatus;
		// Half the width uses integer division: with trackWidth 80, a release at x 40 or beyond
		// turns the switch on, and 39.9 turns it off.
		if (x >= trackWidth / 2) {
			switcherStatus = true;
		} else {
			switcherStatus = false;
		}
		// 回调监听对象的状态
		if ((statusListener != null) && (currStatus != switcherStatus)) {
			statusListener.onStateChanged(switcherStatus);
		}
	}

	private void initBitmaps(Context context) {
		Resources res = getResources();
		onBitmap = BitmapFactory.decodeResource(res, R.drawable.more_on);
		offBitmap = BitmapFactory.decodeResource(res, R.drawable.more_off);
		thumbBitmap = BitmapFactory.decodeResource(res, R.drawable.more_switch_button);

		trackWidth = onBitmap.getWidth();

		setOnTouchListener(this);
	}

	/**
	 * 设置开关状态变更通知
	 * 
	 * @param listener
	 */
	public void setStatusListener(OnStateChangeListener listener) {
		statusListener = listener;
	}

	/**
	 * 获取开关状态
	 * 
	 * @return
	 */
	public boolean getSwitcherStatus() {
		return switcherStatus;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Matrix matrix = new Matrix();

		// touchX, not switcherStatus, chooses the track, so after a drag the track shows the last
		// down or move position.
		if (touchX < trackWidth / 2) {
			canvas.drawBitmap(offBitmap, matrix, null);
		} else {
			canvas.drawBitmap(onBitmap, matrix, null);
		}

		float thumbX;
		if (dragging) {
			if (touchX >= trackWidth) {
				// The thumb centres on the finger. With trackWidth 80, thumb 40 and touchX 70 it
				// gives 50, which is clamped to 40 below.
				thumbX = trackWidth - thumbBitmap.getWidth() / 2.0f;
			} else {
				thumbX = touchX - thumbBitmap.getWidth() / 2.0f;
			}
		} else {
			if (switcherStatus) {
				thumbX = trackWidth - thumbBitmap.getWidth();
			} else {
				thumbX = 0.0f;
			}
		}
		// The clamp keeps the thumb within 0 to trackWidth minus the thumb width.
		if (thumbX < 0.0f) {
			thumbX = 0.0f;
		} else if (thumbX > (trackWidth - thumbBitmap.getWidth())) {
			thumbX = trackWidth - thumbBitmap.getWidth();
		}

		canvas.drawBitmap(thumbBitmap, thumbX, 0.0f, null);
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (onBitmap != null) {
			setMeasuredDimension(onBitmap.getWidth(), onBitmap.getHeight());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragging = true;
			touchX = x;
			break;
		case MotionEvent.ACTION_UP: 
			handleRelease(x);
			break;
		case MotionEvent.ACTION_MOVE:
			touchX = x;
			break;
		default:
			// Other actions, such as a cancel, settle the state from the last recorded position.
			handleRelease(touchX);
			break;
		}
		invalidate();
		return true;
	}

	public void setSwitcherStatus(boolean status) {
		dragging = false;
		switcherStatus = status;
		if (status) {
			// Places touchX one pixel on either side of the threshold so that onDraw picks the
			// matching track.
			touchX = trackWidth / 2 + 1;
		} else {
			touchX = trackWidth / 2 - 1;
		}
		invalidate();
	}

}
