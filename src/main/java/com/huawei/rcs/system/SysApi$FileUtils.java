package com.huawei.rcs.system;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.rcs.log.LogApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Storage and file helpers. fileList is static state shared by getListFiles and collectFiles, so
 * concurrent listings use the same list.
 */
public final class SysApi$FileUtils {
    private static final String TAG = SysApi$FileUtils.class.getSimpleName();

    private static List fileList = null;

    /**
     * True when any of the three locations reports free bytes, so a full card counts as absent.
     */
    public static boolean isExistSDCard() {
        if (0 < getAvailableSizeOfSDCard()) {
            return true;
        }
        return false;
    }

    /**
     * @@Description: Get the largest available space among the external
     *                storage, sdcard2 and emmc. It is greater than 0 if any
     *                of them exists, and is 0 if there are none.
     * @return long
     */
    public static long getAvailableSizeOfSDCard() {
        long sdcard1Available = getExternalStorageAvailable();
        long sdcard2Available = getSdcard2AvailableSize();
        long emmcAvailable = getEmmcAvailableSize();

        long maxAvailableSize = maxOf(sdcard1Available, sdcard2Available, emmcAvailable);

        return maxAvailableSize;
    }

    /**
     * Returns 0 when /mnt/emmc does not exist. Otherwise returns block size times available
     * blocks.
     */
    private static long getEmmcAvailableSize() {
        File path = new File("/mnt/emmc");
        if (false == path.exists()) {
            return 0;
        }
        StatFs statfs = new StatFs(path.getPath());
        long blocSize = statfs.getBlockSize();
        long availaBlock = statfs.getAvailableBlocks();

        return blocSize * availaBlock;
    }

    private static long getExternalStorageAvailable() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return 0;
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs statfs = new StatFs(path.getPath());
        long blocSize = statfs.getBlockSize();
        long availaBlock = statfs.getAvailableBlocks();

        return blocSize * availaBlock;
    }

    /**
     * /mnt/sdcard2 is only measured while the primary external storage is mounted.
     */
    private static long getSdcard2AvailableSize() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return 0;
        }
        String path = "/mnt/sdcard2";
        File file = new File(path);
        if (file.exists()) {
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return 0;
        }

    }

    /* Get the root of SDcard */
    public static String getSDCardRoot() {

        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * Picks the location with the most free space. Ties favour primary external storage, then
     * sdcard2. When all three are 0, the first comparison matches, so the result is the primary
     * external directory plus "/RCS".
     */
    public static String getSaveFilePath() {
        long sdcard1Available = getExternalStorageAvailable();
        long sdcard2Available = getSdcard2AvailableSize();
        long emmcAvailable = getEmmcAvailableSize();

        long maxAvailableSize = maxOf(sdcard1Available, sdcard2Available, emmcAvailable);
        String strPath = null;
        if (maxAvailableSize == sdcard1Available) {
            strPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else if (maxAvailableSize == sdcard2Available) {
            strPath = "/mnt/sdcard2";
        } else if (maxAvailableSize == emmcAvailable) {
            strPath = "/mnt/emmc";
        }

        strPath += File.separator + "RCS";
        return strPath;
    }

    private static long maxOf(long first, long second, long third) {
        long maxVal = first <= second ? second : first;
        return maxVal > third ? maxVal : third;
    }

    public static boolean isFileExist(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        File file = new File(name);
        return file.exists();

    }

    /**
     * Read and write errors are only logged, so the caller does not learn of them. The catch-all
     * around close also covers a stream that never opened.
     */
    private static void writeToOutFile(File out, FileInputStream in) {

        FileOutputStream fOut = null;
        try {

            fOut = new FileOutputStream(out);
            final byte[] buffer = new byte[1024];
            int i;
            while ((i = in.read(buffer)) > 0) {
                fOut.write(buffer, 0, i);
            }
        } catch (IOException e) {
            Log.e("writeToOutFile", e.getMessage());
        } finally {
            try {
                fOut.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns false when the source is missing, is not a regular file, or is not readable.
     */
    public static boolean copyfile(File srcFile, File dstFile, boolean override) {

        boolean result = false;
        if (!srcFile.exists()) {
            return result;
        } else if (!srcFile.isFile()) {
            return result;
        } else if (!srcFile.canRead()) {
            return result;
        } else {
            FileInputStream readFileStream = null;
            try {
                if (!dstFile.getParentFile().exists()) {
                    if (!dstFile.getParentFile().mkdirs()) {
                        LogApi.e(TAG, "copyfile mkdirs failed");
                    }
                }

                if (dstFile.exists() && override) {
                    if (!dstFile.delete()) {
                        LogApi.e(TAG, "copyfile delete failed");
                    }
                }

                readFileStream = new FileInputStream(srcFile);
                writeToOutFile(dstFile, readFileStream);
                result = true;
            } catch (IOException e) {
                Log.e("copyfile", e.getMessage());
            } finally {
                try {
                    readFileStream.close();
                } catch (Exception e) {
                }
            }
            return result;
        }
    }

    /**
     * Entries carry only the file name, with no directory. A second file with a name already added
     * makes putNextEntry throw, and addFileToZip logs it and skips that file.
     */
    public static void zipFiles(File[] srcfile, File zipfile) {
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zipfile));
            for (int i = 0; i < srcfile.length; i++) {
                addFileToZip(srcfile[i], out);
            }
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }

    }

    private static void addFileToZip(File file, ZipOutputStream out) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            int len;
            ZipEntry entry = new ZipEntry(file.getName());
            out.putNextEntry(entry);
            byte[] buf = new byte[1024];
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.closeEntry();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
        }

    }

    /**
     * Directories are only descended when recursive is true. Otherwise the given path itself is
     * matched as a file. The extension is compared without its dot and case-sensitively, so "png"
     * matches but "PNG" does not. A null or empty extension accepts every file.
     */
    private static List collectFiles(File pathObj, String extName, boolean recursive) {
        if (pathObj.isDirectory() && recursive) {
            File[] subFiles = pathObj.listFiles();
            // listFiles returns null for an unreadable directory, and that branch is skipped.
            if (subFiles == null) {
                return fileList;
            }
            for (int i = 0; i < subFiles.length; i++) {
                collectFiles(subFiles[i], extName, recursive);
            }
        } else {
            String fpath = pathObj.getAbsolutePath();
            if ((extName == null) || (extName.equals(""))) {
                fileList.add(fpath);
            } else {
                String suffix = "";
                int pos = fpath.lastIndexOf(".");
                if (pos != -1) {
                    suffix = fpath.substring(pos + 1, fpath.length());
                }
                if (suffix.equals(extName)) {
                    fileList.add(fpath);
                }
            }
        }
        return fileList;
    }

    /**
     * Each call starts a new list, so a list returned earlier is not changed by later calls.
     */
    public static List getListFiles(String pathName, String extName, boolean recursive) {
        fileList = new ArrayList();

        File pathObj = new File(pathName);

        return collectFiles(pathObj, extName, recursive);
    }

    /**
     * Adds "(n)" before the last extension until the name is free. For example, "a.jpeg" becomes
     * "a(1).jpeg", then "a(2).jpeg". "x.tar.gz" becomes "x.tar(1).gz", and a name without a dot
     * becomes "a(1)". The path is not reserved.
     */
    public static String existThenRenameFile(String strFullName) {
        File f = new File(strFullName);
        String fName = f.getName();
        int intPos = fName.lastIndexOf(".");
        String name, suffixname = "";
        if (-1 != intPos) {
            name = fName.substring(0, intPos);
            suffixname = fName.substring(intPos + 1);
        } else {
            name = fName;
        }
        String logSuffix = "";
        int sNum = 0;
        while (f.exists()) {
            sNum++;
            logSuffix = "(" + sNum + ")";

            if (-1 != intPos) {
                fName = name + logSuffix + "." + suffixname;
            } else {
                fName = name + logSuffix;
            }

            f = new File(f.getParent(), fName);
        }
        String strRet = f.getParent() + File.separator + fName;
        return strRet;
    }

    /**
     * Returns null for an empty path. Otherwise returns the File whether it was just created or
     * already existed.
     */
    public static File createFile(String filePath) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            LogApi.d(TAG, "filePath is null.");
            return null;
        }
        // Collapses a doubled separator, so "a//b" becomes "a/b".
        filePath = filePath.replaceAll(File.separator + File.separator, File.separator);
        File file = new File(filePath);
        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                LogApi.e(TAG, "createFile mkdirs failed");
            }
        }
        boolean flag = file.createNewFile();
        if (flag) {
            Log.i(TAG, "make success");
        } else {
            Log.i(TAG, "the file is exits");
        }

        return file;

    }

    /**
     * @Description:delete the file by the file path
     * @param filePath
     *            --- the file absolute path
     */

    public static void deleteFile(String filePath) {
        // A null path is ignored. A failed delete is only logged.
        Log.d(TAG, "deleteFile() filePath:" + filePath);
        if (null == filePath) {
            return;
        }
        File f = new File(filePath);
        if (!f.delete()) {
            LogApi.e(TAG, "deleteFile failed");
        }
    }
}
