package com.huawei.rcs.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;

public class AlbumListActivity extends BaseGallertyActivity {
    DisplayImageOptions displayOptions;

    private GallertyTitlebarView titleBar;
    private ListView listView;

    /**
     * Rebuilds the shared static albums list, fills each album's images, then binds the list view.
     * The reverse runs after loadImages, which works per album and does not depend on order.
     */
    public void loadAlbums() {

        albums = (ArrayList)queryAlbums(this);

        loadImages(this, albums);
        // Reverses the order queryAlbums returned, which was ascending by DATE_ADDED.
        Collections.reverse(albums);

        currentActivity = this;
        titleBar = (GallertyTitlebarView)findViewById(ImageViewIds.titleLayout);
        listView = (ListView)findViewById(ImageViewIds.gallerylistView);
        AlbumListActivity$AlbumAdapter albumAdapter = new AlbumListActivity$AlbumAdapter(this);
        listView.setAdapter(albumAdapter);
        listView.setOnItemClickListener(new AlbumItemClickListener(this));
        titleBar.setOnTitleBarClickEvent(new AlbumListTitlebarListener(this));
    }


    /**
     * position indexes the reversed static albums list, and the result comes back with request
     * code 100.
     */
    public void openPhotoList(int position) {
        Intent i = new Intent(this, MultiGallertyActivity.class);
        i.putExtra("position", position);
        startActivityForResult(i,100);
       
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.album_list);

        // Built before loadAlbums() so the adapter's getView finds non-null options. A radius of 0
        // gives square corners.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableIds.ic_stub).showImageForEmptyUri(DrawableIds.ic_empty)
                .showImageOnFail(DrawableIds.im_photo_failure_image).cacheInMemory(true)
                .cacheOnDisc(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0)).build();

        loadAlbums();
    }


    @Override
    protected void onPause() {
        // Set before super.onPause(). The 0 means no enter animation.
        overridePendingTransition(0, AnimRes.slide_out_down);
        super.onPause();
    }

}
