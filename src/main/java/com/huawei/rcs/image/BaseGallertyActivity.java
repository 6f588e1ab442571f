/*
 * Base activity for the gallery screens. It reads image albums from the external MediaStore and
 * keeps them in a static list shared by every subclass instance. queryAlbums returns one
 * GalleryEntity per bucket, with its image count and a cover path. loadImages then refills each
 * entity's image list from a second query per bucket, newest first, and it needs the bucket ids
 * that queryAlbums sets, so it must run second. The class also shows and dismisses a single alert
 * dialog about too many pictures.
 */
package com.huawei.rcs.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore.Images;
import android.view.View;
import android.view.animation.Animation;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BaseGallertyActivity extends Activity {
    /**
     * Static, so the list outlives any single activity instance; AlbumListActivity replaces it
     * each time loadAlbums runs.
     */
    protected static ArrayList albums;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private XSPAlertDialog alertDialog;
    protected static boolean multiSelect;
    protected static Activity currentActivity;
    protected Animation animation;

    public List queryAlbums(Activity context) {
        List entities = new ArrayList();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        // COUNT(1) is evaluated once per group after the GROUP BY in the selection applies, which
        // gives the number of images in each bucket.
        String[] projection = new String[] {
                BaseColumns._ID, Images.Media.DATA, "bucket_id", "bucket_display_name",
                "COUNT(1) AS count"
        };
        try {
            // The selection closes the WHERE clause early to group the rows by bucket
            String selection = "0==0" + ") GROUP BY (" + "bucket_id";
            String orderBy = Images.Media.DATE_ADDED;
            cursor = resolver.query(Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null,
                    orderBy);
            // When the result is empty, moveToFirst returns false and the method returns an empty
            // list.
            if (cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex(BaseColumns._ID);
                int pathIndex = cursor.getColumnIndex(Images.Media.DATA);
                int bucketIndex = cursor.getColumnIndex("bucket_id");
                int bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                int countIndex = cursor.getColumnIndex("count");
                do {
                    int id = cursor.getInt(idIndex);
                    // Each group returns only one image path, and that path becomes the album's
                    // cover.
                    String path = cursor.getString(pathIndex);
                    int bucketId = cursor.getInt(bucketIndex);
                    String name = cursor.getString(bucketNameIndex);
                    int count = cursor.getInt(countIndex);
                    GalleryEntity entity = new GalleryEntity();
                    entity.setId(id);
                    entity.setCoverPath(path);
                    entity.setBucketId(bucketId);
                    entity.setBucketName(name);
                    entity.setCount(count);
                    entities.add(entity);
                } while (cursor.moveToNext());
            }
        } finally {
            // The finally block closes the cursor whether the loop ends normally or throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return entities;
    }


    public List loadImages(Activity context, List albums){
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        String[] projection = {BaseColumns._ID, Images.Media.DATA, Images.Media.DATE_ADDED};
        // Each album's images are cleared first, so calling this again replaces them rather than
        // adding duplicates.
        for (int i = 0; i < albums.size(); i++) {
            ((GalleryEntity) albums.get(i)).getImages().clear();
            // For a bucket id of 42 the selection reads bucket_id is 42; for non-null integers IS
            // matches the same way as =.
            String selection = "bucket_id is " + ((GalleryEntity) albums.get(i)).getBucketId();
            // Descending date order puts the newest image first in each album.
            String orderBy = Images.Media.DATE_ADDED + " DESC";
            try {
                cursor = resolver.query(Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null,
                        orderBy);
                if (cursor.moveToFirst()) {
                    int idIndex = cursor.getColumnIndex(BaseColumns._ID);
                    int pathIndex = cursor.getColumnIndex(Images.Media.DATA);
                    int dateAddedIndex = cursor.getColumnIndex(Images.Media.DATE_ADDED);
                    do {
                        ImageEntity entity = new ImageEntity();
                        int sid = cursor.getInt(idIndex);
                        String path = cursor.getString(pathIndex);
                        long dateAdded = cursor.getLong(dateAddedIndex);
                        entity.setId(sid);
                        entity.setPath(path);
                        entity.setDateAdded(dateAdded);
                        ((GalleryEntity) albums.get(i)).addImage(entity);
                    }
                    while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
        return albums ;
    }

    public void dismissDialog() {
        // Does nothing when no dialog exists or the dialog is already hidden.
        if (alertDialog == null || !alertDialog.isShowing())
            return;
        alertDialog.dismiss();
    }

    public void showTooManyPicsDialog() {
        // Dismissing first keeps at most one dialog from this method on screen.
        dismissDialog();
        alertDialog = new XSPAlertDialog(BaseGallertyActivity.this);

        String title = this.getString(StringResourceIds.str_too_many_pics);
        String contentMsg = this.getString(StringResourceIds.str_too_many_pics_message);
        String confirmText = this.getString(StringResourceIds.str_too_confirm);

        alertDialog.showDialog(title, contentMsg, confirmText, confirmListener);
    }

    /**
     * Initialized while the activity object is constructed, so it is set before
     * showTooManyPicsDialog can run.
     */
    private View.OnClickListener confirmListener = new GallertyBackClickListener(BaseGallertyActivity.this);     
}
