/*
 * Shows one picture picked for sending at full screen and lets the user pan and pinch-zoom it
 * before sending or leaving. onCreate reads the picture path from the intent and posts a delayed
 * load task. Touch events on the image edit one shared Matrix; limitZoom clamps it and
 * translateToBounds centres it or pins it to the screen edges before it is applied to the
 * ImageView. A tap toggles the title and send bars. onClick_Send returns tempFilePath and the
 * compress flag with RESULT_OK; if the activity ends unsent, onDestroy deletes tempFilePath when
 * it differs from the original path.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.sci.FileUtils;

/**
 * show the image you selected from catalogue
 * 
 */
public class ACT_MessagingSelectImageView extends Activity implements View.OnTouchListener {
    static String TAG = "IM_" + ACT_MessagingSelectImageView.class.getSimpleName();
    ImageView compressImageView;
    String imageFilePath;
    /** current image is sent or not */
    private boolean sent = false;
    ImageView imageView;
    Bitmap bitmap;
    private View titleBar;
    private View sendLayout;
    private View leftButton;
    private LinearLayout compressLayout;
    /**
     * Starts false in onCreate and goes back to the caller as need_compress_photo when the image
     * is sent.
     */
    protected boolean needCompressPhoto;

    /**
     * matrix is the live transform on the image. savedMatrix is a snapshot taken when a gesture
     * starts, so each move re-applies its offset or scale to that snapshot instead of compounding
     * on the last move.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down; the zoom factor is the current spacing
     * divided by this.
     */
    private float oldDist = 1f;
    /**
     * Bounds on the X scale while zooming. fitImageToScreen replaces minScale with the fit scale
     * and multiplies maxScale by it, so a fit of 1.35 gives a maximum of 5.4.
     */
    private float minScale = 1f;
    private float maxScale = 4f;

    /**
     * The mode becomes DRAG on the first finger and ZOOM when a second finger lands more than 10
     * px away; any finger lift sets it back to NONE.
     */
    private int MODE_NONE = 0;
    private int MODE_DRAG = 1;
    private int MODE_ZOOM = 2;
    private int mode = MODE_NONE;
    private DisplayMetrics metrics;
    int screenWidth;
    int screenHeight;

    /**
     * Path handed back on send. onDestroy deletes it only when the image was not sent and the path
     * differs from imageFilePath, so the original picture file is never removed here.
     */
    String tempFilePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.messaging_activity_004_select_image);

        imageView = (ImageView)findViewById(R.id.select_image_view);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        imageView.setOnTouchListener(this);

        Bundle b = getIntent().getExtras();
        // The caller must put imageFilePath in the intent extras.
        imageFilePath = b.getString("imageFilePath");
        // The image is loaded 100 ms later on this thread's looper, not inline in onCreate.
        new Handler().postDelayed(new ImageLoadTask(this), 100);

        leftButton = findViewById(R.id.ibtn_left);
        titleBar = findViewById(R.id.rl_image_title);
        sendLayout = findViewById(R.id.ll_send);

        compressImageView = (ImageView)findViewById(R.id.compress_image_view);
        needCompressPhoto = false;
        compressLayout = (LinearLayout)findViewById(R.id.photo_compress_layout);
        leftButton.setOnClickListener(new FinishClickListener(this));
        compressLayout.setOnClickListener(new OriginalCheckClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!sent) {
            if (tempFilePath != null && !tempFilePath.equals(imageFilePath)) {
                // delete the cache file from the copied file
                FileUtils.deleteFile(tempFilePath);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer index bits, so second-finger events match
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            // The snapshot and start point let each MOVE compute the total offset from where the
            // finger first touched.
            savedMatrix.set(matrix);
            startPoint.set(event.getX(), event.getY());
            mode = MODE_DRAG;
            LogApi.d("", "MotionEvent.ACTION_DOWN");
            break;
        case MotionEvent.ACTION_UP:
        // Any finger lift ends dragging or zooming; the finger still down does not resume a drag
        // until a new ACTION_DOWN.
        case MotionEvent.ACTION_POINTER_UP:
            mode = MODE_NONE;
            break;
        case MotionEvent.ACTION_MOVE:
            if (mode == MODE_DRAG) {
                LogApi.d("", "ACTION_MOVE mode == DRAG");
                matrix.set(savedMatrix);
                // A touch starting at (100, 200) that moves to (130, 180) shifts the snapshot by
                // +30 and -20.
                matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
            } else if (mode == MODE_ZOOM) {
                LogApi.d("", "ACTION_MOVE mode == ZOOM");
                float newDist = spacing(event);
                // Spacings under 10 px are ignored. With oldDist 200 and newDist 300, the snapshot
                // is scaled by 1.5 about the midpoint.
                if (newDist > 10f) {
                    matrix.set(savedMatrix);
                    float newScale = newDist / oldDist;
                    matrix.postScale(newScale, newScale, midPoint.x, midPoint.y);
                }
            }
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            // oldDist is stored even when the fingers are closer than 10 px, but zoom mode is
            // entered only above that.
            oldDist = spacing(event);
            LogApi.d("", "ACTION_POINTER_DOWN");
            if (spacing(event) > 10f) {
                savedMatrix.set(matrix);
                midPoint(midPoint, event);
                mode = MODE_ZOOM;
            }
            break;
        }
        // This runs after every event, including DOWN and UP, so the bounds are reapplied after
        // each touch.
        limitZoom();
        imageView.setImageMatrix(matrix);
        // Lifting the last finger with the mode at NONE flips the bars, such as after a tap or
        // after a drag.
        if (MODE_NONE == mode && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            toggleTitleBar();
        }
        return true;
    }

    /**
     * Straight-line distance between the first two pointers; fingers at (0, 0) and (30, 40) give
     * 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Averages the first two pointers and writes the result into the given PointF.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Maps the bitmap rectangle through the matrix to get its on-screen bounds. On each axis a
     * smaller image is centred, and a larger one is first pulled up or left to close a gap at the
     * top or left, else down or right to close one at the bottom or right. With screenHeight 1920,
     * height 1000 and top 100, ty is 460 - 100 = 360, which puts the top at 460.
     */
    private void translateToBounds(boolean x, boolean y) {
        float tx = 0f;
        float ty = 0f;
        Matrix tmp = new Matrix();
        tmp.set(matrix);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        tmp.mapRect(bounds);

        float height = bounds.height();
        float width = bounds.width();

        if (y) {
            if (height < screenHeight) {
                ty = (screenHeight - height) / 2 - bounds.top;
            } else if (bounds.top > 0) {
                ty = -bounds.top;
            } else if (bounds.bottom < screenHeight) {
                ty = (screenHeight - bounds.bottom);
            }
        }
        if (x) {
            if (width < screenWidth) {
                tx = (screenWidth - width) / 2 - bounds.left;
            } else if (bounds.left > 0) {
                tx = -bounds.left;
            } else if (bounds.right < screenWidth) {
                tx = screenWidth - bounds.right;
            }
        }
        matrix.postTranslate(tx, ty);
    }

    private void toggleTitleBar() {
        // Both bars follow the send layout's visibility, so they always switch together.
        if (sendLayout.getVisibility() == View.VISIBLE) {
            titleBar.setVisibility(View.GONE);
            sendLayout.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            sendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clamps only while zooming. It reads the X scale as the whole scale, since the gestures
     * always scale both axes equally. Below the minimum, setScale replaces the matrix with a pure
     * scale and drops any translation; centerImage then recentres it. Above the maximum, the scale
     * is set about the screen centre.
     */
    private void limitZoom() {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        float scale = matrixValues[Matrix.MSCALE_X];
        if (mode == MODE_ZOOM) {
            if (scale < minScale) {
                matrix.setScale(minScale, minScale);
            }
            if (scale > maxScale) {
                matrix.setScale(maxScale, maxScale, screenWidth / 2f, screenHeight / 2f);
            }
        }
        centerImage();
    }

    private void centerImage() {
        translateToBounds(true, true);
    }

    /**
     * fit image to the screen
     */
    final void fitImageToScreen() {
        // The image is centred first so the later scale about the screen centre grows it evenly
        // from the middle.
        centerImage();
        float tx = screenWidth / bitmap.getWidth();
        float ty = screenHeight / bitmap.getHeight();
        // The remainder is turned into a fraction of the bitmap size and added to the whole ratio.
        // For a 1080 px wide screen and an 800 px bitmap, tx is 1, 1080 % 800 is 280, px is 0.35
        // and tx becomes 1.35.
        double px = (screenWidth % bitmap.getWidth() * 100) / (double)bitmap.getWidth() * 0.01;
        double py = (screenHeight % bitmap.getHeight() * 100) / (double)bitmap.getHeight() * 0.01;

        if (px > 0) {
            tx += px;
        }
        if (py > 0) {
            ty += py;
        }
        // Scaling happens only when a ratio is below 2, using the smaller ratio so both sides fit;
        // tx 1.35 and ty 2.4 give 1.35. If both ratios are 2 or more, the image keeps its size and
        // the limits stay as they are.
        if (tx < 2f || ty < 2f) {
            float scale = tx;
            if (scale > ty) {
                scale = ty;
            }
            minScale = scale;
            // scale the image to full display
            matrix.postScale(scale, scale, screenWidth / 2f, screenHeight / 2f);
            maxScale *= scale;
        }
        imageView.setImageMatrix(matrix);
    }

    public void onClick_Cancel(View v) {
        finish();
    }

    /**
     * send the image and return to the chat activity
     */
    public void onClick_Send(View v) {
        // Set before finish so onDestroy keeps the temp file that the result points to.
        sent = true;
        // return the result data to the upper activity
        Intent intent = new Intent(ACT_MessagingSelectImageView.this, ACT_MessagingChat.class);
        intent.putExtra("imageFilePath", tempFilePath);
        intent.putExtra("need_compress_photo", needCompressPhoto);
        ACT_MessagingSelectImageView.this.setResult(RESULT_OK, intent);
        finish();
    }
}
