/*
 * An ImageView that shows its drawable through its own Matrix, so one finger drags the image and
 * two fingers pinch-zoom it, measured against the screen size from DensityUtil. Each image setter
 * reloads the drawable's intrinsic size and refits it, which can also reset the zoom limits.
 * onTouchEvent routes each action to a handler that updates the shared startMatrix, startPoint,
 * midPoint and touchMode and builds the next transform in tempMatrix before copying it into
 * imageMatrix. Afterwards the scale is clamped during a pinch, the image is centred or its edge
 * gaps closed, and the matrix is applied. A press released without a drag sends an Intent to the
 * registered listener.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.analysis.DensityUtil;

public class XSWMatrixImageView extends ImageView {
	private Matrix imageMatrix = new Matrix();
	private Matrix startMatrix = new Matrix();
	private Matrix tempMatrix = new Matrix();
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	/**
	 * Finger spacing when the second finger went down; onZoom divides the current spacing by it to
	 * get the zoom factor.
	 */
	private float startDistance = 1.0F;
	/**
	 * 0 means idle, 1 a one-finger drag and 2 a pinch; presses set it, and lifting any finger
	 * clears it.
	 */
	private int touchMode = 0;
	private float imageWidth = 0;
	private float imageHeight = 0;
	/**
	 * These hold the screen size, not this view's measured size; the fit and clamp code compares
	 * against them.
	 */
	private int viewWidth = 0;
	private int viewHeight = 0;
	/**
	 * Default zoom limits; fitToScreen replaces them only when the image has to shrink to fit.
	 */
	private float minScale = 1.0F;
	private float maxScale = 4F;
	private IntentListener eventListener;
	/**
	 * True once a drag has shifted the image since the last press, which suppresses the tap
	 * notification.
	 */
	private boolean moved = false;

	public XSWMatrixImageView(Context context) {
		super(context);
		init(context);
	}

	public XSWMatrixImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Screen size must be known before fitToScreen, which divides it by the image size and centres
	 * on it.
	 */
	private void init(Context context) {
		initScreenSize(context);
		loadDrawableSize();
		fitToScreen();
	}

	/**
	 * 获取原始图片的尺寸
*/
	private void loadDrawableSize() {
		Drawable drawable = getDrawable();
		if (null != drawable) {
			imageWidth = drawable.getIntrinsicWidth();
			imageHeight = drawable.getIntrinsicHeight();
			LogApi.d("XSWMatrixImageView", "bmpWidth = " + imageWidth
					+ " bmpHeight = " + imageHeight);
		}
	}

	/**
	 * 获取变换后的图像边长
*/
	private void computeMatrixScale(Matrix matrix, float[] scales) {
		// Maps the image corners (0,0), (w,0) and (0,h) through the matrix and stores the lengths
		// of the mapped top and left edges; for example scale 2 with w = 100 gives scales[0] = 200
		// whatever the translation.
		float[] value = new float[9];
		matrix.getValues(value);
		
		float x1 = value[Matrix.MSCALE_X]*0 +
            	   value[Matrix.MSKEW_X]*0 +
            	   value[Matrix.MTRANS_X];
		float y1 = value[Matrix.MSKEW_Y]*0 +
		   		   value[Matrix.MSCALE_Y]*0 +
		   		   value[Matrix.MTRANS_Y];
		float x2 = value[Matrix.MSCALE_X]*imageWidth + 
				   value[Matrix.MSKEW_X]*0 +
				   value[Matrix.MTRANS_X];
		float y2 = value[Matrix.MSKEW_Y]*imageWidth + 
				   value[Matrix.MSCALE_Y]*0 + 
				   value[Matrix.MTRANS_Y];
		float x3 = value[Matrix.MSCALE_X]*0 + 
				   value[Matrix.MSKEW_X]*imageHeight +
				   value[Matrix.MTRANS_X];
		float y3 = value[Matrix.MSKEW_Y]*0 + 
				   value[Matrix.MSCALE_Y]*imageHeight + 
				   value[Matrix.MTRANS_Y];
		
		scales[0] = (float)Math.sqrt((x1-x2)*(x1-x2) + (y1-y2)*(y1-y2));
		scales[1] = (float)Math.sqrt((x1-x3)*(x1-x3) + (y1-y3)*(y1-y3));
	}

	/**
	 * 获取缩放后的图像边长
*/
	private float getScaledLength(Matrix matrix, float length) {
		// Same mapping for one horizontal segment from the origin; since this class only applies
		// equal x and y scales with no rotation, the result is length times scale, e.g. 300 at
		// scale 0.5 gives 150.
		float[] value = new float[9];
		matrix.getValues(value);
		
		float x1 = value[Matrix.MSCALE_X]*0 +
            	   value[Matrix.MSKEW_X]*0 +
            	   value[Matrix.MTRANS_X];
		float y1 = value[Matrix.MSKEW_Y]*0 +
		   		   value[Matrix.MSCALE_Y]*0 +
		   		   value[Matrix.MTRANS_Y];
		float x2 = value[Matrix.MSCALE_X]*length + 
				   value[Matrix.MSKEW_X]*0 +
				   value[Matrix.MTRANS_X];
		float y2 = value[Matrix.MSKEW_Y]*length + 
				   value[Matrix.MSCALE_Y]*0 + 
				   value[Matrix.MTRANS_Y];
		
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) 
						       + (y1 - y2) * (y1 - y2));
	}

	/**
	 * 获取屏幕的尺寸
*/
	private void initScreenSize(Context context) {
		viewWidth = DensityUtil.getScreenWidth(context);
		viewHeight = DensityUtil.getScreenHeight(context);
	}

	/**
	 * 调整图片到满屏大小
*/
	private void fitToScreen() {
		// 图片尺寸未知时不处理
		if (0 == imageWidth || 0 == imageHeight) {
			return;
		}

		// Starts from identity and centres the unscaled image first; scaling afterwards about the
		// screen centre keeps it centred.
		imageMatrix = new Matrix();
		constrainImage(true, true);
		
		float fitWidth = viewWidth / imageWidth;
		float fitHeight = viewHeight / imageHeight;
		// Shrinks only when the screen is under twice the image on some axis, using the smaller
		// ratio so both sides fit. Example: a 1080x1920 screen and a 2000x1000 image give 0.54 and
		// 1.92, so minScale = 0.54 and maxScale = 2.16. Otherwise the limits stay as they were and
		// the image keeps its natural size.
		if (fitWidth < 2 || fitHeight < 2) {
			minScale = fitWidth;
			if ( fitWidth > fitHeight ) {
				minScale = fitHeight;
			}
			imageMatrix.postScale( minScale, minScale, 
					               viewWidth / 2.0F, viewHeight / 2.0F );
			maxScale = 4F * minScale;
		}
		
		setImageMatrix(imageMatrix);
	}

	/**
	 * 限定缩放
*/
	private void clampScale() {
		float[] value = new float[9];
		imageMatrix.getValues(value);
		// Both tests use the scale read before either change; setScale replaces the whole matrix
		// and drops its translation, so the constrainImage call that follows in onTouchEvent
		// places the image again.
		if (value[Matrix.MSCALE_X] < minScale) {
			imageMatrix.setScale(minScale, minScale);
		}
		if (value[Matrix.MSCALE_X] > maxScale) {
			imageMatrix.setScale(maxScale, maxScale, 
					             viewWidth / 2.0F, viewHeight / 2.0F);
		}
	}

	/**
	 * 判断图片是否超过一屏大小
*/
	private boolean isLargerThanView() {
		// True when the scaled image is wider or taller than the screen; decisions on panning and
		// parent interception depend on it.
		if ( getScaledLength( imageMatrix, imageWidth ) > viewWidth ) {
			return true;
		}
		if ( getScaledLength( imageMatrix, imageHeight ) > viewHeight ) {
			return true;
		}
		return false;
	}

	/**
	 * 调整图片位置：居中或消除边缘空白
*/
	private void constrainImage(boolean position, boolean scale) {
		// The first flag turns on horizontal adjustment and the second vertical; on each axis a
		// side smaller than the screen is centred, otherwise a gap at either edge is closed.
		float translatedX = 0;
		float translatedY = 0;
		Matrix tempMatrix = new Matrix();
		tempMatrix.set(imageMatrix);
		
		RectF imageRect = new RectF(0, 0, imageWidth, imageHeight);
		tempMatrix.mapRect(imageRect);
		
		float w = imageRect.width();
		float h = imageRect.height();
		
		if ( position ) {
			//图片宽度小于屏幕宽度
			if ( w < viewWidth ) {
				// Example: viewWidth 1080, mapped width 540 and left 100 give 270 - 100 = 170,
				// moving the left edge to 270.
				translatedX = (viewWidth - w) / 2  - imageRect.left;
			}
			else if (imageRect.left > 0) {
				//移动到左边的空白
				translatedX = -(imageRect.left);
			}
			else if (imageRect.right < viewWidth) {
				//移动到右边的空白
				translatedX = viewWidth - imageRect.right;
			}
		}

		if (scale) {
			if (h < viewHeight) {
				translatedY = (viewHeight - h) / 2 -imageRect.top;
			}
			else if (imageRect.top > 0) {
				//移动到上边空白
				translatedY = -(imageRect.top);
			}
			else if (imageRect.bottom < viewHeight) {
				//移动到下边空白
				translatedY = getHeight() - imageRect.bottom;
			}
		}
		
		// Only translation is added, so the scale is left as it is.
		imageMatrix.postTranslate(translatedX, translatedY);
	}

	/**
	 * 限定拖动时图像的位置
*/
	private boolean clampTempTranslate() {
		// Only horizontal corrections set this flag, so onDrag hands the gesture back to the
		// parent just when a side edge is reached.
		boolean clamped = false;
		float[] value = new float[9];
		tempMatrix.getValues(value);
		
		// x1, y1 are the mapped left and top edges of the drag candidate, and x2, y2 its right and
		// bottom edges.
		float x1 = value[Matrix.MSCALE_X]*0 +
            	   value[Matrix.MSKEW_X]*0 +
            	   value[Matrix.MTRANS_X];
		float y1 = value[Matrix.MSKEW_Y]*0 +
		   		   value[Matrix.MSCALE_Y]*0 +
		   		   value[Matrix.MTRANS_Y];
		float x2 = value[Matrix.MSCALE_X]*imageWidth + 
				   value[Matrix.MSKEW_X]*0 +
				   value[Matrix.MTRANS_X];
		float y2 = value[Matrix.MSKEW_Y]*0 + 
				   value[Matrix.MSCALE_Y]*imageHeight + 
				   value[Matrix.MTRANS_Y];
		
		// Dragged left so a gap opened at the right: the right edge moves back to the screen's
		// right side; the next check handles the mirror case on the left.
		if (x1 < 0 && x2 < viewWidth) {
			clamped = true;
			tempMatrix.postTranslate(viewWidth - x2, 0);
		}
		if (x1 > 0 && x2 > viewWidth) {
			clamped = true;
			tempMatrix.postTranslate(0 - x1, 0);
		}
		// Vertical counterparts of the two checks above, which do not affect the returned flag.
		if (y1 < 0 && y2 < viewHeight) {
			tempMatrix.postTranslate(0, viewHeight - y2);
		}
		
		if (y1 > 0 && y2 > viewHeight) {
			tempMatrix.postTranslate(0, 0 - y1);
		}
		
		return clamped;
	}

	// 两点中心
	private void computeMidPoint(PointF result, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		result.set(x / 2, y / 2);
	}

	// 两点间距
	private float getSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	// 第一个点按下时
	private void onTouchDown(MotionEvent event) {
		// Snapshots the matrix and the press point; drags are measured from these.
		startMatrix.set(imageMatrix);
		startPoint.set(event.getX(), event.getY());
		touchMode = 1;
		moved = false;
		// The parent is kept from taking the gesture only when the image is large enough to pan.
		if ( isLargerThanView() ) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	// 第二个点按下时
	private void onSecondPointerDown(MotionEvent event) {
		startDistance = getSpacing(event);
		LogApi.d("", "dist = " + startDistance);
		// Spacing of 10 px or less does not start a pinch, so onZoom never divides by such a small
		// startDistance.
		if (startDistance > 10f) {
			startMatrix.set(imageMatrix);
			computeMidPoint(midPoint, event);
			touchMode = 2;
		}
		// Interception is blocked even when the zoom did not start.
		getParent().requestDisallowInterceptTouchEvent(true);
	}

	// 单点拖动
	private void onDrag(MotionEvent event) {
		// Images that fit the screen do not pan.
		if ( isLargerThanView() ) {
			// 记录是否发生了移动
			if (0.0F == event.getX() - startPoint.x
					&& 0.0F == event.getY() - startPoint.y) {
				moved = false;
			}
			else {
				moved = true;
			}
			
			// Each move rebuilds from the press-time matrix plus the total finger offset, so
			// per-event errors do not add up.
			tempMatrix.set(startMatrix);
			float[] scale = new float[2];
			computeMatrixScale(startMatrix, scale);
			
			tempMatrix.postTranslate(
					event.getX() - startPoint.x,
					event.getY() - startPoint.y);
			
			// Reaching a side edge lets the parent take the following events.
			if (clampTempTranslate()) {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			
			imageMatrix.set(tempMatrix);
		}
	}

	// 双点缩放
	private void onZoom(MotionEvent event) {
		float dist = getSpacing(event);
		if (dist > 10f) {
			tempMatrix.set(startMatrix);
			// 缩放
			float scale = dist / startDistance;
			LogApi.d("", "scale = " + scale);
			// Example: startDistance 200 and dist 300 give 1.5, applied about the midpoint
			// captured at the second press.
			tempMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
			
			imageMatrix.set(tempMatrix);
		}
	}

	// 所有点都已经抬起
	private void onTouchUp(MotionEvent event) {
		// Parent interception is restored at the end of every gesture.
		getParent().requestDisallowInterceptTouchEvent(false);
		
		Intent i = new Intent("com.huawei.xs.widget.base.XSWMatrixView.EVENT_ACTION_ON_TOUCH");
		if (null != eventListener) {
			// Fires only for a one-finger gesture with no recorded movement. After a pinch,
			// pointer-up has already reset touchMode to 0. moved is cleared on each press and set
			// only while the image exceeds the view.
			if (1 == this.touchMode && !this.moved) {
				eventListener.onIntent(i);
			}
		}
		touchMode = 0;
	}

	// 还有点未抬起
	private void onPointerUp(MotionEvent event) {
		// Lifting any one finger ends the pinch; the finger still down does nothing until a new
		// press, because moves with touchMode 0 are ignored.
		touchMode = 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			onTouchDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (1 == touchMode) {
				onDrag(event);
			}
			else if (2 == touchMode) {
				onZoom(event);
			}
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp(event);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			onSecondPointerDown(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			onPointerUp(event);
			break;
		default:
			break;
		}

		// Scale limits apply only during a pinch, while constraining and applying the matrix run
		// after every event.
		if (2 == touchMode) {
			clampScale();
		}
		constrainImage(true, true);
		
		setImageMatrix(imageMatrix);
		// Consuming ACTION_DOWN is what keeps the rest of the gesture's events coming to this
		// view.
		return true;
	}

	/**
	 * Receives the tap Intent from onTouchUp; with null, nothing is sent.
	 */
	public void setEventNotifyListener(IntentListener l) {
		eventListener = l;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// The super call comes first so that getDrawable() already returns the new content when
		// its size is read.
		loadDrawableSize();
		fitToScreen();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		loadDrawableSize();
		fitToScreen();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		loadDrawableSize();
		fitToScreen();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		loadDrawableSize();
		fitToScreen();
	}
}
