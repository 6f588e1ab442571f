/*
 * Collects file helpers: human-readable sizes, a per-package storage folder, paths, MIME types and
 * sizes from URIs, copying media into the gallery folder and checking whether any app can view a
 * file. getFileSize and getFileName measure file URIs directly and hand other URIs to
 * UriCursorUtil.resolveCursor, reading the DATA and SIZE columns of the first row and closing the
 * cursor in finally. Every method is static and shares only the size constants.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

import java.io.File;
import java.util.List;

public class FileUtil {

    public static String formatFileSize(long filesize) {
        String strMB = "";
        // Below 1024 bytes the raw count is shown, e.g. 512 gives "512B"; negative counts land
        // here too.
        if (KByte > filesize) {
            strMB = Long.toString(filesize) + "B";
        } else if (KByte <= filesize && filesize < MByte) {
            // Shifting by 10 divides by 1024 and drops the remainder, so 1536 gives "1K", not
            // "1.5K".
            filesize = filesize >> 10;
            strMB = Long.toString(filesize) + "K";
        } else {
            // Whole megabytes come from the top bits and the fraction from the next ten bits:
            // 3,670,016 bytes gives 3 plus 512/1024, printed as "3.50M". String.format uses the
            // default locale, so the decimal separator can be a comma.
            long par1 = filesize >> 20;
            float size = ((par1) + (((filesize >> 10) & 0x3FF) / FILE_1024_F));
            strMB = String.format("%.2f", size);
            strMB = strMB + "M";
        }
        return strMB;
    }
    
    public static String getFilesStoreDir(Context context) {
        String filesDir = null;
        // The folder sits under the external storage root when it is mounted, otherwise under the
        // data/data prefix; a failed mkdirs is only logged and the path is still returned.
        if (isExternalStorageMounted(context)) {
            filesDir = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        } else {
            filesDir = "data/data/" + context.getPackageName();
        }
        File fp = new File(filesDir);
        if (!fp.exists()) {
            if (!fp.mkdirs()) {
                LogApi.e(TAG, "getFilesStoreDir()-->first mkdirs fail!");
            }
        }

        // The Files subfolder is created after its parent, and callers get the subfolder path.
        filesDir += "/Files";
        fp = new File(filesDir);
        if (!fp.exists()) {
            if (!fp.mkdirs()) {
                LogApi.e(TAG, "getFilesStoreDir()-->second mkdirs fail!");
            }
        }
        return filesDir;
    }

    /**
     * To obtain the real file path through uri, falling back to the decoded
     * uri if no row is found; return null on exception (at Gallery)
     * 
     * @param context
     * @param uri
     * @return
     */
    public static String getImageFilePath(Context context, Uri uri) {
        Cursor cursor = null;
        String path = null;
        try {
            String[] fromMediaStore = new String[] {
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                    MediaStore.Images.ImageColumns.DATA
            };

            cursor = context.getContentResolver().query(uri, fromMediaStore, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                path = cursor.getString(index);
            } else {
                path = Uri.decode(uri.toString().replaceFirst("file:///", "/"));
            }
        } catch (Exception e) {
            // Any failure, including a missing DATA column, leaves path null, and the cursor is
            // still closed below.
            LogApi.d(TAG, "getImageFilePathFromUri get Exception: " + e.getStackTrace());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    public static String getMimeType(String url) {
        String mimeType = "";
        if (!TextUtils.isEmpty(url)) {
            // Everything after the last dot is the extension; with no dot, lastIndexOf gives -1
            // and the whole string is looked up. An unknown extension makes MimeTypeMap return
            // null, so "" comes back only for empty input.
            String extension = url.substring(url.lastIndexOf(".") + 1);
            if (!TextUtils.isEmpty(extension)) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        return mimeType;
    }

    /**
     * save image or video file to native File path
     * 
     * @param srcPath path to save data which saved by use
     * @param desPathDirection Gallery path in Mobile,like /mnt/sdcard/DCIM/****
     */
    public static void saveToDcim(Context context, String srcPath, String desPathDirection) {
        String fileName = srcPath;
        if (srcPath.contains(File.separator)) {
            // The substring keeps the leading separator, e.g. /data/x/pic.jpg gives /pic.jpg, so
            // it can be appended straight to the folder path.
            fileName = srcPath.substring(srcPath.lastIndexOf(File.separator));
        }

        File parsentDirection = Environment.getExternalStorageDirectory();
        File desFolderDirection = null;
        // An empty or null folder name falls back to DCIM/RCS under the external storage root.
        if (TextUtils.isEmpty(desPathDirection)) {
            desFolderDirection = new File(parsentDirection.getAbsolutePath() + "/DCIM/RCS");
        } else {
            desFolderDirection = new File(parsentDirection.getAbsolutePath() + "/DCIM/"
                    + desPathDirection);
        }

        if (!desFolderDirection.exists()) {
            // mkdir creates only the last level, so the DCIM folder must already exist.
            desFolderDirection.mkdir();
        }

        String savePath = SysApi.FileUtils.existThenRenameFile(desFolderDirection + fileName);
        File saveFile = new File(savePath);
        LogApi.d(TAG, "saveImageVideoFileToDCIMFolder desFolderDirection = " + desFolderDirection
                + ", srcPath = " + srcPath);
        SysApi.FileUtils.copyfile(new File(srcPath), saveFile, true);

        // The media scanner broadcast makes the gallery index the new copy.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(saveFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    public static boolean canOpenFile(Context context, String path) {
        boolean canOpenTag = false;
        if (!TextUtils.isEmpty(path)) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setDataAndType(Uri.fromFile(new File(path)), getMimeType(path));
            // MATCH_DEFAULT_ONLY keeps only activities that accept implicit intents, so true means
            // a plain startActivity with this intent can resolve.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(myIntent,
                    PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);

            if (list != null && list.size() > 0) {
                canOpenTag = true;
            }
        }
        return canOpenTag;
    }

    public static int getFileSize(Context context, Uri uri) {
        Cursor cursor = null;
        int fileSize = 0;
        String fileSizeStr = null;
        String url = uri.toString();
        try {
            // A file URI is measured with File.length, which is 0 for a missing file; any other
            // URI reads the SIZE column of the first row, and no row counts as 0.
            if (url.startsWith("file://")) {
                String imgPath = uri.getPath();
                File tempFile = new File(imgPath);
                fileSizeStr = String.valueOf(tempFile.length());
            } else {
                cursor = UriCursorUtil.resolveCursor(context, uri);
                if (cursor != null && cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    fileSizeStr = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                } else {
                    fileSizeStr = "0";
                }
            }
        } catch (Exception e) {
            // Any exception while querying reports 0 rather than propagating.
            LogApi.e(TAG, "getFileSize get Exception");
            fileSizeStr = "0";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // fileSizeStr stays null only when the SIZE column holds null, and then 0 is returned.
        if (fileSizeStr != null) {
            // A size beyond int range (about 2 GiB) is capped at Integer.MAX_VALUE.
            fileSize = (int) Math.min(Long.parseLong(fileSizeStr), Integer.MAX_VALUE);
        }
        return fileSize;
    }


    public static boolean isExternalStorageMounted(Context context) {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /**
     * get File Name from content uri (at Filemanager app)
     * 
     * @param context
     * @param uri the uri to get file Name
     * @return the string value of File Name
     */
    public static String getFileName(Context context, Uri uri) {
        // The result is the full path: the URI path for file URIs, otherwise the DATA column of
        // the first row, or null when no row exists or the lookup fails.
        String filePath = null;
        String imgPath = null;
        Cursor cursor = null;
        String url = uri.toString();

        try {
            if (url.startsWith("file://")) {
                imgPath = uri.getPath();
                filePath = imgPath;
            } else {
                cursor = UriCursorUtil.resolveCursor(context, uri);
                if (cursor != null && cursor.moveToNext()) {
                    filePath = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Files.FileColumns.DATA));
                }
            }
        } catch (Exception e) {
            LogApi.e(TAG, "getFileName get Exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    private static final String TAG = "XSFileUtil";
    /**
     * These are the byte thresholds where formatFileSize switches from B to K to M.
     */
    private static final long KByte = 1024;
    private static final long MByte = 1024 * 1024;
    private static final float FILE_1024_F = 1024.0F;
}
