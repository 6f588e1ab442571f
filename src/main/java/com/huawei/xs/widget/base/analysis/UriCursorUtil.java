/*
 * Turns a uri into a cursor whose DATA and SIZE columns give a file path and size. From API 19,
 * document URIs from the downloads and media providers become provider queries, other content URIs
 * are queried directly, and file URIs get a one-row in-memory cursor; older versions query the uri
 * with every column. The caller owns the returned cursor and must close it.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

public class UriCursorUtil {
    /**
     * Based on the different version is different to resolve the cursor(at Filemanager)
     * 
     * @param context The context of application
     * @param uri The uri to resolve cursor
     * @return the cursor
     */
    public static Cursor resolveCursor(Context context, Uri uri) {
        Cursor cursor = null;
        boolean isKitKat = Build.VERSION.SDK_INT >= 19;
        Uri bareUri = null;
        if (isKitKat) {
            // A document URI from any other authority, or a scheme other than content or file,
            // leaves the cursor null.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // The document id must be numeric, since Long.valueOf throws otherwise; it
                    // becomes the row id under public_downloads.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    cursor = queryFileColumns(context, contentUri, null, null);
                } else if (isMediaDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    // Media document ids look like "image:42": the prefix picks the image, video
                    // or audio table and the part after the colon becomes the _id argument.
                    String[] split = docId.split(":");
                    String type = split[0];
                    if ("image".equals(type)) {
                        bareUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        bareUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        bareUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    String selection = "_id=?";
                    String[] selectionArgs = new String[] {
                        split[1]
                    };
                    cursor = queryFileColumns(context, bareUri, selection, selectionArgs);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // go to "content://"
                cursor = queryFileColumns(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // go to "file://"
                File file = new File(uri.getPath());
                // The row uses the same two columns as queryFileColumns, so callers read a file
                // uri the same way as a provider row.
                MatrixCursor fileCursor = new MatrixCursor(new String[] {
                        MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE
                });
                fileCursor.addRow(new Object[] {
                        file.getAbsolutePath(), file.length()
                });
                cursor = fileCursor;
            }
        } else {
            // Below API 19 a null projection returns all columns, so DATA and SIZE appear only if
            // the provider has them.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        }
        return cursor;
    }

    private static Cursor queryFileColumns(Context context, Uri uri, String selection,
            String[] selectionArgs) {
        String[] fileColumns = new String[] {
                MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE
        };
        return context.getContentResolver().query(uri, fileColumns, selection, selectionArgs, null);
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
