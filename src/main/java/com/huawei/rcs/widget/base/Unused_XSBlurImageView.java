/*
 * Blurs a bitmap by running repeated box-blur passes over its pixel array, then one pass that
 * applies only the fractional part of the radius. It also offers helpers that crop a bitmap to the
 * screen's aspect ratio or stretch it to screen size. Every pass blurs along rows and writes its
 * result transposed, so a second call with width and height swapped blurs the columns and restores
 * row order. The screen size, minus the status bar, is read once in the constructor and shared by
 * the crop and scale helpers. A drawable already present at construction is handed to blurAsync,
 * which starts a BlurTask on its bitmap.
 */
package com.huawei.rcs.widget.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.xs.widget.base.analysis.DensityUtil;

public class Unused_XSBlurImageView extends ImageView{

    /**
     * Radii and pass count are static, so every instance shares them; blur passes the X radius to
     * the row pass and the Y radius to the column pass.
     */
    private static float blurRadiusX = 10;
    private static float blurRadiusY = 10;
    private static int iterations = 5;
    /**
     * Measured in pixels at construction; screenHeight excludes the status bar, so the crop ratio
     * and scale target match the area below it.
     */
    private int screenWidth;
    private int screenHeight;

    public Unused_XSBlurImageView(Context context) {
        this(context, null);
    }

    public Unused_XSBlurImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Unused_XSBlurImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        screenWidth = DensityUtil.getScreenWidth(context);
        screenHeight = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);

        // Expects a BitmapDrawable, such as one set through the layout's src attribute; with no
        // drawable nothing is blurred.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        if(drawable != null) {
            blurAsync(drawable.getBitmap());
        }
    }

    private int clamp(int x, int leftLimit, int rightLimit) {
        if (x < leftLimit) {
            return leftLimit;
        } else if (x > rightLimit) {
            return rightLimit;
        } else {
            return x;
        }
    }

    /**
     * Horizontal box blur with a sliding sum: each output channel is the mean of the 2r+1 pixels
     * around x, with edge pixels repeated past the row ends. Only the integer part of radius is
     * used.
     */
    private void boxBlurPass(int[] in, int[] out, int width, int height, float radius) {
        int widthRight = width - 1;
        int intRadius = (int) radius;
        int divisor = intRadius + intRadius + 1;
        // Lookup table replacing a division per channel: a window sum is at most 255 × divisor, so
        // every sum indexes inside it. With radius 10, divisor is 21, the table has 5376 entries
        // and a sum of 5355 maps to 255.
        int[] div = new int[256 * divisor];

        for (int i = 0; i < 256 * divisor; i++) {
            div[i] = i / divisor;
        }

        int inIndex = 0;
        for (int y = 0; y < height; y++) {
            int alphaSum = 0;
            int sumRed = 0;
            int sumGreen = 0;
            int sumBlue = 0;

            // Primes the window for x = 0: offsets below 0 clamp to the first pixel, so with
            // radius 10 the first pixel is counted 11 times.
            for (int i = -intRadius; i <= intRadius; i++) {
                int rgb = in[inIndex + clamp(i, 0, width - 1)];
                alphaSum += (rgb >> 24) & 0xff;
                sumRed += (rgb >> 16) & 0xff;
                sumGreen += (rgb >> 8) & 0xff;
                sumBlue += rgb & 0xff;
            }

            // Output is written column-major: pixel (x, y) lands at x × height + y, which lets the
            // caller swap width and height for the vertical pass.
            int outIndex = y;
            for (int x = 0; x < width; x++) {
                out[outIndex] = div[alphaSum] << 24 | (div[sumRed] << 16) | (div[sumGreen] << 8)
                        | div[sumBlue];

                // Slides the window one step: adds the pixel entering at x + r + 1 and removes the
                // one leaving at x − r, both clamped to the row.
                int rightIndex = x + intRadius + 1;

                if (rightIndex > widthRight) {
                    rightIndex = widthRight;
                }

                int leftIndex = x - intRadius;

                if (leftIndex < 0) {
                    leftIndex = 0;
                }

                int rgb1 = in[inIndex + rightIndex];
                int rgb2 = in[inIndex + leftIndex];

                alphaSum += ((rgb1 >> 24) & 0xff) - ((rgb2 >> 24) & 0xff);
                // Masks before subtracting and shifts after; the difference is a multiple of the
                // channel's place value, so the signed shift gives the exact change, negative
                // values included.
                sumRed += ((rgb1 & 0x00ff0000) - (rgb2 & 0x00ff0000)) >> 16;
                sumGreen += ((rgb1 & 0x0000ff00) - (rgb2 & 0x0000ff00)) >> 8;
                sumBlue += (rgb1 & 0x000000ff) - (rgb2 & 0x000000ff);
                outIndex += height;
            }

            inIndex += width;
        }
    }

    /**
     * Blends each interior pixel with its two row neighbours using only the fractional part f of
     * radius: out = (center + f × (left + right)) / (1 + 2f), while the first and last pixels are
     * copied. With radius 10.0, f is 0 and scale is 1, so the pass only transposes, in the same
     * column-major layout as boxBlurPass.
     */
    private void triangleBlurPass(int[] src, int[] dst, int width, int height, float radius) {
        float intRadius = radius - ((int) radius);
        float scale = 1.0F / (1.0F + (2.0F * intRadius));
        int inIndex = 0;

        for (int y = 0; y < height; y++) {
            int outIndex = y;
            dst[outIndex] = src[inIndex];
            outIndex += height;

            for (int x = 1; x < width - 1; x++) {
                int i = inIndex + x;
                int rgb1 = src[i - 1];
                int rgb2 = src[i];
                int rgb3 = src[i + 1];
                int a1 = (rgb1 >> 24) & 0xff;
                int r1 = (rgb1 >> 16) & 0xff;
                int g1 = (rgb1 >> 8) & 0xff;
                int b1 = rgb1 & 0xff;
                int a2 = (rgb2 >> 24) & 0xff;
                int r2 = (rgb2 >> 16) & 0xff;
                int g2 = (rgb2 >> 8) & 0xff;
                int b2 = rgb2 & 0xff;
                int a3 = (rgb3 >> 24) & 0xff;
                int r3 = (rgb3 >> 16) & 0xff;
                int g3 = (rgb3 >> 8) & 0xff;
                int b3 = rgb3 & 0xff;

                a1 = (int) (((int) ((a1 + a3) * intRadius) + a2) * scale);
                r1 = (int) (((int) ((r1 + r3) * intRadius) + r2) * scale);
                g1 = (int) (((int) ((g1 + g3) * intRadius) + g2) * scale);
                b1 = (int) (((int) ((b1 + b3) * intRadius) + b2) * scale);
                dst[outIndex] = (a1 << 24) | (r1 << 16) | (g1 << 8) | b1;

                outIndex += height;
            }

            dst[outIndex] = src[inIndex + width - 1];
            inIndex += width;
        }
    }

    /**
     * 对图片进行裁剪，使其宽高比等于屏幕的宽高比
     */
    public Bitmap cropToScreen(Bitmap drawable, Context context) {
        int srcWidth = drawable.getWidth();
        int srcHeight = drawable.getHeight();

        int targetWidth;
        int targetHeight;

        // Example: a 1080 × 1800 screen gives ratio 0.6; a 1000 × 1000 bitmap (ratio 1.0) keeps
        // its full height, gets width 600 and starts at x = 200.
        float screenRatio = screenWidth * 1.0f / screenHeight;
        float bitmapRatio = srcWidth * 1.0f / srcHeight;
        // A bitmap narrower than the screen ratio keeps its width and has its height trimmed
        // equally top and bottom; otherwise the width is trimmed equally left and right.
        if(bitmapRatio < screenRatio) {
            targetWidth = srcWidth;
            targetHeight = (int) (srcWidth / screenRatio);
        } else {
            targetWidth = (int) (srcHeight * screenRatio);
            targetHeight = srcHeight;
        }

        int x = bitmapRatio < screenRatio ? 0 : (srcWidth - targetWidth) / 2;
        int y = bitmapRatio < screenRatio ? (srcHeight - targetHeight) / 2 : 0;

        return Bitmap.createBitmap(drawable, x, y, targetWidth, targetHeight, null, false);
    }

    /**
     * 模糊效果在异步任务里做
     */
    public void blurAsync(Bitmap bitmap) {
        if(bitmap != null) {
            BlurTask blurTask = new BlurTask(this);
            blurTask.execute(bitmap);
        }
    }

    /**
     * 将图片拉伸至屏幕大小
     */
    public Bitmap scaleToScreen(Bitmap drawable) {
        int srcWidth = drawable.getWidth();
        int srcHeight = drawable.getHeight();

        Matrix matrix = new Matrix();
        // Scales the axes independently, so the aspect ratio is kept only if the bitmap already
        // matches the screen; the final argument enables filtering.
        matrix.postScale(screenWidth * 1.0f / srcWidth, screenHeight * 1.0f / srcHeight);
        return Bitmap.createBitmap(drawable, 0, 0, srcWidth, srcHeight, matrix, true);
    }

    public Drawable blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] inPixels = new int[width * height];
        int[] outPixels = new int[width * height];
        // ARGB_8888 matches the packed ints that getPixels returns and the passes produce.
        Bitmap blurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        bitmap.getPixels(inPixels, 0, width, 0, 0, width, height);
        // Each pair of passes transposes twice, so inPixels is back in row-major width × height
        // order after every iteration.
        for (int i = 0; i < iterations; i++) {
            boxBlurPass(inPixels, outPixels, width, height, blurRadiusX);
            boxBlurPass(outPixels, inPixels, height, width, blurRadiusY);
        }
        // The same swap applies here; the final result ends in inPixels, row-major, ready for
        // setPixels.
        triangleBlurPass(inPixels, outPixels, width, height, blurRadiusX);
        triangleBlurPass(outPixels, inPixels, height, width, blurRadiusY);
        blurBitmap.setPixels(inPixels, 0, width, 0, 0, width, height);
        return new BitmapDrawable(blurBitmap);
    }

}
