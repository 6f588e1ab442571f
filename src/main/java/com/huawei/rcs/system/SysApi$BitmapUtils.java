package com.huawei.rcs.system;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Helpers that shrink pictures so the longer side is at most maxImageSize and write JPEG copies
 * under SysApi.compressDir.
 */
public final class SysApi$BitmapUtils {
    private static final String TAG = SysApi$BitmapUtils.class.getSimpleName();

    /**
     * Longest side, in pixels, above which a picture is scaled down. For example, 1050x700 gives
     * scale 0.2 and a result of 210x140.
     */
    private static double maxImageSize = 210;

    private static final String[] IMAGE_SUFFIXES = {

    "bmp", "jpg", "png", "tiff", "gif", "jpeg", "tga", "exif", "fpx", "svg", "psd", "cdr", "pcd", "dxf", "ufo", "eps", "ai", "raw" };

    /**
     * Compares only the text after the last dot, ignoring case, so "photo.JPG" matches. A name
     * without a dot is compared whole, so a bare "jpg" also counts.
     */
    public static boolean isFilePictrue(String fullName) {
        if (fullName == null || fullName.trim().equals("")) {
            return false;
        }
        boolean flag = false;
        String prev = fullName.substring(fullName.lastIndexOf(".") + 1);
        int i = 0;
        int size = IMAGE_SUFFIXES.length;
        while (i < size) {
            if (IMAGE_SUFFIXES[i].equalsIgnoreCase(prev)) {
                flag = true;
                break;
            }
            i++;
        }
        return (flag);
    }

    /**
     * Returns a free path under compressDir with the extension replaced by ".jpeg", creating the
     * directory when missing. An empty name is replaced by the current time in milliseconds. The
     * file itself is not created.
     */
    public static String createPreviewImagePath(String filename) {
        String strNewName = "";
        if (TextUtils.isEmpty(filename)) {
            filename = "" + System.currentTimeMillis();
        }
        String suffixname = "";
        String firstname = filename;
        int location = firstname.lastIndexOf(".");
        // location > 0 keeps a name that starts with its only dot whole, so ".png" becomes
        // ".png.jpeg".
        if (location > 0) {
            firstname = firstname.substring(0, location);
        }
        suffixname = ".jpeg";
        filename = firstname + suffixname;
        strNewName = SysApi.compressDir + filename;
        File f = new File(SysApi.compressDir);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                LogApi.e(TAG, "createCompressImageFile mkdirs failed");
            }
        }
        strNewName = SysApi$FileUtils.existThenRenameFile(strNewName);
        return strNewName;
    }

    /**
     * Reads only the header, without allocating pixels. Callers treat a non-positive width or
     * height as an unreadable picture.
     */
    private static BitmapFactory.Options decodeBounds(String strSrcFile) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(strSrcFile, opts);

        return opts;

    }

    /**
     * Returns null when no storage location has free space. Otherwise it returns a free ".jpeg"
     * path named after the source file. For example, "/x/a.png" gives compressDir + "a.jpeg", or
     * "a(1).jpeg" if that name is taken.
     */
    private static String getCompressImageFile2(String strSrc) {
        String strRet = null;
        if (false == SysApi$FileUtils.isExistSDCard()) {
            LogApi.d(TAG, "getCompressImageFile(), not compress,quality:has no sdcard");
            return strRet;
        }

        String strName = strSrc;
        String suffixname = "";
        int location = strName.lastIndexOf(File.separator);
        if (-1 != location) {
            strName = strName.substring(location + 1);
        }

        String firstname = strName;
        location = firstname.lastIndexOf(".");
        if (location > 0) {
            firstname = firstname.substring(0, location);
        }
        suffixname = ".jpeg";
        strName = firstname + suffixname;
        strRet = SysApi.compressDir + strName;
        strRet = SysApi$FileUtils.existThenRenameFile(strRet);

        LogApi.d(TAG, "getCompressImageFile() fileName = " + SysApi.compressDir + strName + " newName = " + strRet);
        return strRet;
    }

    /**
     * Writes the bitmap as JPEG at quality 60 and returns the new path. On any write failure, or
     * when the bitmap is recycled, the original path is returned so the caller still has a usable
     * file.
     */
    private static String createCompressImageFile2(String oldFilePath, final Bitmap bitmap, final int quality) {
        String newFileName = null;
        newFileName = getCompressImageFile2(oldFilePath);
        File f = new File(newFileName);
        if (!f.getParentFile().exists()) {
            if (!f.getParentFile().mkdirs()) {
                LogApi.e(TAG, "createCompressImageFile mkdirs failed");
            }
        }
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(f);
            // A recycled bitmap cannot be compressed, so the source path is handed back instead.
            if (!bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                fileOutputStream.flush();
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return oldFilePath;
                }
            } else {
                if (null != fileOutputStream) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                LogApi.d(TAG, "createCompressImageFile(), compress else path:" + oldFilePath);
                return oldFilePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return oldFilePath;
        } finally {
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }

        }

        LogApi.d(TAG, "createCompressImageFile() small compressed image:" + newFileName);
        return newFileName;
    }

    /**
     * @@Description: scales the bitmap through a temporary JPEG file in the
     *                external cache directory; the source bitmap is recycled.
     */
    private static Bitmap zoomBitmap(final Context context, final Bitmap source, final int newWidth, final int newHeight, final int srcWidth,
            final int srcHeight) {

        Matrix matrix = new Matrix();
        float scaleWidth;
        float scaleHeight;
        // Each axis is scaled separately, so the result takes the requested size exactly. For
        // example, 1000x500 to 210x105 gives 0.21 on both axes.
        scaleWidth = ((float) newWidth) / srcWidth;
        scaleHeight = ((float) newHeight) / srcHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = null;
        Bitmap bitmap = null;
        // When there is no external cache directory this returns null before the finally block, so
        // the source bitmap is not recycled on this path.
        File cachePath = context.getExternalCacheDir();
        if (null == cachePath) {
            LogApi.e(TAG, "zoomImage(), getExternalCacheDir() return null.");
            return bitmap;
        }
        String tempFile = cachePath.getAbsolutePath() + File.separator + "temp" + System.currentTimeMillis();
        LogApi.d(TAG, "zoomImage()  newWidth = " + newWidth + ",newHeight = " + newHeight + ",tempFile:" + tempFile);
        OutputStream fileOutputStream = null;
        try {
            resizedBitmap = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true);
            File file = new File(tempFile);
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    LogApi.e(TAG, "zoomImage mkdirs failed");
                }
            }

            fileOutputStream = new FileOutputStream(file);
            // Written at full quality. The returned bitmap is decoded from this file because both
            // resizedBitmap and source are recycled below.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            LogApi.d(TAG, "zoomImage() end w = " + resizedBitmap.getWidth() + " h = " + resizedBitmap.getHeight());
        } catch (Exception e) {
            LogApi.e(TAG, "zoomImage() createBitmap exception ");
        } catch (OutOfMemoryError error) {
            LogApi.e(TAG, "zoomImage() createBitmap", error);
        } finally {
            // Both bitmaps are recycled even when scaling or writing failed, so callers must not
            // use the source after this call.
            if (null != resizedBitmap) {
                resizedBitmap.recycle();
            }

            if (null != source) {
                source.recycle();
            }

            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Yields null when the file was not written or cannot be decoded.
        bitmap = BitmapFactory.decodeFile(tempFile);
        return bitmap;
    }

    /**
     * @@Description: the smaller of the height and width ratios, or 1 when
     *                the image already fits the requested size
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // For example, 1000x400 requested as 300x200 gives a height ratio of 2 and a width ratio
        // of round(3.33) = 3, so the result is 2. Taking the smaller ratio keeps both decoded
        // sides at least near the requested size.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if ((height > reqHeight) || (width > reqWidth)) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }
        return inSampleSize;
    }

    /**
     * @@Description: decodes the picture, scaling it when its larger side
     *                exceeds the maximum size; a failed direct decode falls
     *                back to scaling
     */
    public static Bitmap createBitMap(Context context, String picturePath) {

        int width = 0, height = 0;

        BitmapFactory.Options opts = decodeBounds(picturePath);
        width = opts.outWidth;
        height = opts.outHeight;

        int imageSize = width > height ? width : height;
        LogApi.d(TAG, "createBitMap image size:" + width + "*" + height + " picturePath = " + picturePath);
        Bitmap resizedBitmap = null;
        // A header that could not be read leaves width or height non-positive, and the method
        // returns null.
        if ((width > 0) && (height > 0)) {
            if (imageSize <= maxImageSize) {
                FileInputStream fileInputStrean = null;
                try {
                    fileInputStrean = new FileInputStream(picturePath);
                    opts.inJustDecodeBounds = false;
                    resizedBitmap = BitmapFactory.decodeFileDescriptor(fileInputStrean.getFD(), null, opts);
                    return resizedBitmap;
                } catch (FileNotFoundException e) {
                    LogApi.e(TAG, "createBitMap", e);
                } catch (OutOfMemoryError error) {
                    LogApi.e(TAG, "createBitMap", error);
                } catch (IOException e) {
                    LogApi.e(TAG, "createBitMap", e);
                } finally {
                    if (null != fileInputStrean) {
                        try {
                            fileInputStrean.close();
                        } catch (IOException e) {
                            LogApi.e(TAG, "createBitMap", e);
                        }
                    }
                }
            }

            // After a failed direct decode of a small picture, the scale here is 1 or more, so the
            // fallback can enlarge it. For example, 420x300 gives scale 0.5 and 210x150.
            double scale;
            if (width > height) {
                scale = ((float) maxImageSize) / width;
            } else {
                scale = ((float) maxImageSize) / height;
            }
            // The cast truncates. For example, 1000x333 at scale 0.21 gives 210x69.
            resizedBitmap = zoomImage(context, picturePath, (int) (width * scale), (int) (height * scale));
            if (null == resizedBitmap) {
                return null;
            }
            return resizedBitmap;

        } else {
            return null;
        }

    }

    /**
     * Bitmaps over the limit go through zoomBitmap, which recycles the bitmap passed in. Returns
     * null when scaling fails or the bitmap has a non-positive size.
     */
    public static String createBitMapCompressFile(Context context, final Bitmap bitmap, final String picturePath) {
        LogApi.d(TAG, "createBitMapCompressFile() bitmap:" + bitmap);
        Bitmap resizedBitmap = null;
        int width = 0, height = 0;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        String strFile = null;
        int imageSize = width > height ? width : height;
        LogApi.d(TAG, "createBitMapCompressFile image size:" + width + "*" + height);
        if ((width > 0) && (height > 0)) {
            boolean need_compress = imageSize > maxImageSize ? true : false;
            if (need_compress) {
                double scale;
                if (width > height) {
                    scale = ((float) maxImageSize) / width;
                } else {
                    scale = ((float) maxImageSize) / height;
                }
                resizedBitmap = zoomBitmap(context, bitmap, (int) (width * scale), (int) (height * scale), width, height);
                if (null == resizedBitmap) {
                    return strFile;
                }
            } else {
                // A bitmap at or under the limit is written as it is, and the caller's bitmap
                // stays usable.
                return createCompressImageFile2(picturePath, bitmap, 60);
            }
            if (need_compress) {
                strFile = createCompressImageFile2(picturePath, resizedBitmap, 60);
            }
        }
        return strFile;
    }

    /**
     * Returns picturePath unchanged for a picture at or under the limit. Returns null for an
     * unreadable or undecodable picture. Otherwise returns the new path of a quality-30 JPEG.
     */
    public static String createBitMapCompressFile(Context context, String picturePath) {
        LogApi.d(TAG, "createBitMapCompressFile, big image picturePath = " + picturePath);
        int width = 0, height = 0;
        String strFile = picturePath;
        BitmapFactory.Options opts = decodeBounds(picturePath);
        width = opts.outWidth;
        height = opts.outHeight;
        int imageSize = width > height ? width : height;
        LogApi.d(TAG, "createBitMapCompressFile image size:" + width + "*" + height);
        if ((width > 0) && (height > 0)) {
            boolean need_compress = imageSize > maxImageSize ? true : false;
            if (need_compress) {
                double scale;
                if (width > height) {
                    scale = ((float) maxImageSize) / width;
                } else {
                    scale = ((float) maxImageSize) / height;
                }

                strFile = getCompressImageFile2(picturePath);
                int iRet = zoomImage2Path(context, picturePath, (int) (width * scale), (int) (height * scale), strFile, 30);
                if (1 == iRet) {
                    return null;
                }
            }
        } else {
            strFile = null;
        }
        return strFile;
    }

    /**
     * @@Description: decodes the picture with subsampling and scales it to
     *                the requested size
     */
    public static Bitmap zoomImage(final Context context, final String picturePath, final int reqWidth, final int reqHeight) {

        LogApi.d(TAG, "access zoomImage path: " + picturePath);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        FileInputStream fileInputStrean = null;
        Bitmap bitmap = null;
        try {
            fileInputStrean = new FileInputStream(picturePath);
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set this decode only fills outWidth and outHeight and
            // returns no bitmap. Only the second decode assigns bitmap.
            bitmap = BitmapFactory.decodeFile(picturePath, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFileDescriptor(fileInputStrean.getFD(), null, options);
        } catch (FileNotFoundException e) {
            LogApi.e(TAG, "zoomImage", e);
        } catch (OutOfMemoryError error) {
            LogApi.e(TAG, "zoomImage", error);
        } catch (IOException e) {
            LogApi.e(TAG, "zoomImage", e);
        } finally {
            if (null != fileInputStrean) {
                try {
                    fileInputStrean.close();
                } catch (IOException e) {
                    LogApi.e(TAG, "zoomImage", e);
                }

            }
        }
        if (null == bitmap) {
            return null;
        }
        // After the sampled decode, outWidth and outHeight hold the decoded bitmap's own size,
        // which is the area zoomBitmap crops from.
        bitmap = zoomBitmap(context, bitmap, reqWidth, reqHeight, options.outWidth, options.outHeight);
        return bitmap;
    }

    /**
     * @@Description: writes the picture scaled to the given size as JPEG to
     *                outPath
     * @return 1 if the picture could not be decoded, otherwise 0
     */
    public static int zoomImage2Path(final Context context, final String picturePath, final int newWidth, final int newHeight, final String outPath,
            final int quality) {

        LogApi.d(TAG, "zoomImage2Path newWidth = " + newWidth + "newHeight = " + newHeight);
        LogApi.d(TAG, "access zoomImage path: " + picturePath);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        FileInputStream fileInputStrean = null;
        Bitmap bitmap = null;
        try {
            fileInputStrean = new FileInputStream(picturePath);
            options.inJustDecodeBounds = true;
            // Bounds-only pass: it fills the size used to pick inSampleSize and returns no bitmap.
            bitmap = BitmapFactory.decodeFile(picturePath, options);
            options.inSampleSize = calculateInSampleSize(options, newWidth, newHeight);
            LogApi.d(TAG, "zoomImage2Path opts.inSampleSize = " + options.inSampleSize);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFileDescriptor(fileInputStrean.getFD(), null, options);
        } catch (FileNotFoundException e) {
            LogApi.e(TAG, "zoomImage2Path", e);
        } catch (OutOfMemoryError error) {
            LogApi.e(TAG, "zoomImage2Path", error);
        } catch (IOException e) {
            LogApi.e(TAG, "zoomImage2Path", e);
        } finally {

            if (null != fileInputStrean) {
                try {
                    fileInputStrean.close();
                } catch (IOException e) {
                    LogApi.e(TAG, "zoomImage", e);
                }

            }
        }
        if (null == bitmap) {
            return 1;
        }
        LogApi.d(TAG, "zoomImage2Path newWidth = " + newWidth + "newHeight=" + newHeight + "srcWidth=" + options.outWidth + "srcHeight="
                + options.outHeight);
        // The decoded bitmap is recycled inside this call.
        int iRet = compressBitmapToPath(bitmap, newWidth, newHeight, options.outWidth, options.outHeight, outPath, quality);
        return iRet;
    }

    /**
     * Returns 0 on every path, including failures. Both bitmaps and the stream are released in the
     * finally block.
     */
    private static int compressBitmapToPath(final Bitmap source, final int newWidth, final int newHeight, final int srcWidth, final int srcHeight,
            final String outFile, final int quality) {
        Matrix matrix = new Matrix();
        Bitmap resizedBitmap = null;
        float scaleWidth;
        float scaleHeight;
        scaleWidth = ((float) newWidth) / srcWidth;
        scaleHeight = ((float) newHeight) / srcHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        OutputStream fileOutputStream = null;
        LogApi.d(TAG, "zoomImage2Path scaleWidth=" + scaleWidth + "scaleHeight=" + scaleHeight);
        try {
            resizedBitmap = Bitmap.createBitmap(source, 0, 0, srcWidth, srcHeight, matrix, true);
            LogApi.d(TAG,
                    "zoomImage2Path resizedBitmap.getWidth = " + resizedBitmap.getWidth() + "resizedBitmap.getHeight = " + resizedBitmap.getHeight());
            File file = new File(outFile);
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    LogApi.e(TAG, "zoomImage2Path mkdirs failed");
                }
            }

            fileOutputStream = new FileOutputStream(file);
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            fileOutputStream.flush();

            return 0;

        } catch (Exception e) {
            LogApi.e(TAG, "zoomImage2Path() createBitmap exception ");
            return 0;
        } catch (OutOfMemoryError error) {
            LogApi.e(TAG, "zoomImage2Path() createBitmap", error);
            return 0;
        } finally {
            if (null != resizedBitmap) {
                resizedBitmap.recycle();
            }

            if (null != source) {
                source.recycle();
            }

            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /* draws the bitmap with rounded corners */
    public static Bitmap getRoundedCornerBitmap(final Bitmap bitmap, final float radius) {
        Bitmap output = null;
        try {
            // ARGB_8888 is needed so the cut-off corners can be transparent.
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            // Starts from a fully transparent canvas.
            canvas.drawARGB(0, 0, 0, 0);
            // Only this colour's full opacity matters. SRC_IN below keeps the bitmap's pixels only
            // where the rounded mask was drawn.
            paint.setColor(0xff424242);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
        } catch (Exception e) {
            // Any exception, for example a recycled source, yields null.
            LogApi.d(TAG, "getRoundedCornerBitmap caughtexception ", e);
            output = null;
        }
        return output;
    }
}
