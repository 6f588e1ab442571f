/*
 * Runs the photo picker end to end. AlbumListActivity lists the albums from a MediaStore provider
 * registered under the "media" authority. Clicking an album opens MultiGallertyActivity, ticking
 * boxes in its grid selects photos, and send sets the chosen paths as the album list's result. A
 * third test previews two picks in ImagePagerActivity, unmarks one, recreates the pager as on
 * rotation and returns, then sends. setUp registers the provider before building the album list,
 * because the list already shows its one album right after setup.
 */
package com.huawei.rcs.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Parcel;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** The photo picker as the chat's "+" menu opens it: albums from the media store, pick, send. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /** The device's media store: one album "Camera" (bucket 7) holding twelve photos. */
    public static class MediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Any selection containing "GROUP BY" counts as the album query and gets one row: bucket
         * 7, "Camera", 12 photos, with p1 as cover. Every other query gets all twelve images
         * whatever its selection.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (selection.contains("GROUP BY")) {
                MatrixCursor albums = new MatrixCursor(new String[] {"_id", "_data", "bucket_id", "bucket_display_name", "count"});
                albums.addRow(new Object[] {1, "/sdcard/DCIM/p1.jpg", 7, "Camera", 12});
                return albums;
            }
            MatrixCursor images = new MatrixCursor(new String[] {"_id", "_data", "date_added"});
            for (int i = 1; i <= 12; i++) {
                // date_added is 1000 - i, so p1 has 999 and p12 has 988; a newest-first order
                // therefore lists p1, p2, p3, and so on.
                images.addRow(new Object[] {i, "/sdcard/DCIM/p" + i + ".jpg", 1000 - i});
            }
            return images;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods do nothing: no type, no inserted row, nothing deleted or
            // updated; the picker only reads.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Kept because send sets its result on the album list, which the tests read through this
     * controller.
     */
    private ActivityController<AlbumListActivity> albumList;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaStore.class, "media");
        albumList = Robolectric.buildActivity(AlbumListActivity.class, new Intent()).setup();
    }

    /**
     * Checks the single album row, creates the list's child views with populateItems so getChildAt
     * works, clicks the row, and builds the grid activity from the intent that click started.
     */
    private MultiGallertyActivity openAlbum() {
        ListView list = (ListView) albumList.get().findViewById(ImageViewIds.gallerylistView);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        assertEquals("Camera", ((TextView) list.getChildAt(0).findViewById(ImageViewIds.galleryName)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(albumList.get()).getNextStartedActivity();
        assertEquals(MultiGallertyActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MultiGallertyActivity.class, started).setup().get();
    }

    private CheckBox box(GridView grid, int position) {
        // Builds a new item view for the position each time. The tests rely on checking its box to
        // change the album's selection, as the count and the sent paths show.
        return (CheckBox) grid.getAdapter().getView(position, null, grid).findViewById(ImageViewIds.checkBox);
    }

    @Test
    public void picksTwoPhotosOfAnAlbumAndReturnsTheirPaths() {
        MultiGallertyActivity album = openAlbum();
        GridView grid = (GridView) album.findViewById(ImageViewIds.gridview);
        assertEquals(12, grid.getAdapter().getCount());
        box(grid, 0).setChecked(true);
        box(grid, 2).setChecked(true);
        // Two checked boxes show a count of "2".
        assertEquals("2", ((TextView) album.findViewById(ImageViewIds.image_count)).getText().toString());

        album.findViewById(ImageViewIds.button_send).performClick();

        ShadowActivity result = shadowOf(albumList.get());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        ArrayList<String> paths = result.getResultIntent().getStringArrayListExtra("images");
        // The newest photo comes first in the album.
        assertEquals("/sdcard/DCIM/p1.jpg", paths.get(0));
        // Positions 0 and 2 are p1 and p3 in newest-first order, and they come back in that order.
        assertEquals("/sdcard/DCIM/p3.jpg", paths.get(1));
        assertTrue(album.isFinishing());
    }

    @Test
    public void refusesAnEleventhPhoto() {
        MultiGallertyActivity album = openAlbum();
        GridView grid = (GridView) album.findViewById(ImageViewIds.gridview);
        for (int i = 0; i < 10; i++) {
            box(grid, i).setChecked(true);
        }
        CheckBox eleventh = box(grid, 10);
        eleventh.setChecked(true);
        // The eleventh tick is undone at once and the selection stays at 10.
        assertEquals(false, eleventh.isChecked());
        assertEquals(10, album.getSelectedImages().size());
    }

    @Test
    public void aPhotoUnmarkedInThePreviewIsNotSentAfterTheScreenTurns() {
        MultiGallertyActivity album = openAlbum();
        GridView grid = (GridView) album.findViewById(ImageViewIds.gridview);
        box(grid, 0).setChecked(true);
        box(grid, 2).setChecked(true);
        album.findViewById(ImageViewIds.button_preview).performClick();
        // The preview is started for a result, so its answer can be fed back through
        // receiveResult.
        Intent preview = shadowOf(album).getNextStartedActivityForResult().intent;
        Parcel parcel = Parcel.obtain(); // on a device the pager gets its own copies of the images
        preview.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        preview = Intent.CREATOR.createFromParcel(parcel);
        // The extras hold ImageEntity objects, which need the app's class loader to be read back
        // from the parcel.
        preview.setExtrasClassLoader(ImageEntity.class.getClassLoader());
        parcel.recycle();
        ActivityController<ImagePagerActivity> pager = Robolectric.buildActivity(ImagePagerActivity.class, preview).setup();
        pager.get().titleBar.rightButton.performClick(); // unmarks p1, the page shown
        // recreate rebuilds the pager as a screen turn would; the count of "1" shows that the
        // unmark survives it.
        pager.recreate();
        assertEquals("1", ((TextView) pager.get().findViewById(ImageViewIds.image_count)).getText().toString());
        // Closes the pager with its result, then hands that result back to the album as
        // onActivityResult would.
        pager.get().titleBar.leftButton.performClick();
        shadowOf(album).receiveResult(preview, Activity.RESULT_OK, shadowOf(pager.get()).getResultIntent());

        album.findViewById(ImageViewIds.button_send).performClick();
        // Only p3 is sent, so the unmark made in the preview reached the album's selection.
        assertEquals(Arrays.asList("/sdcard/DCIM/p3.jpg"),
                shadowOf(albumList.get()).getResultIntent().getStringArrayListExtra("images"));
    }
}
