/*
 * Shows the device's image albums as a list. onCreate builds the image-loader display options and
 * then calls loadAlbums. loadAlbums queries one entry per bucket, fills each entry's images,
 * reverses the list and stores it in the static albums field inherited from BaseGallertyActivity.
 * The nested adapter reads that static list directly, so the rows show whatever list is stored
 * there. openPhotoList starts MultiGallertyActivity for a chosen position.
 */
package com.huawei.rcs.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;

public class AlbumListActivity extends BaseGallertyActivity {
    /**
     * Built in onCreate before loadAlbums sets the adapter. getView passes it to every
     * displayImage call, so it must be non-null before the list draws.
     */
    DisplayImageOptions displayOptions;

    private GallertyTitlebarView titleBar;
    private ListView listView;

    public void loadAlbums() {

        albums = (ArrayList)queryAlbums(this);

        loadImages(this, albums);
        // Images are loaded before the reversal, but each album carries its own image list, so
        // reversing the album order keeps every album's images with it. The result is the opposite
        // of the order the ascending DATE_ADDED grouping query returned.
        Collections.reverse(albums);

        currentActivity = this;
        titleBar = (GallertyTitlebarView)findViewById(ImageViewIds.titleLayout);
        listView = (ListView)findViewById(ImageViewIds.gallerylistView);
        AlbumAdapter albumAdapter = new AlbumAdapter(this);
        listView.setAdapter(albumAdapter);
        listView.setOnItemClickListener(new AlbumItemClickListener(this));
        titleBar.setOnTitleBarClickEvent(new AlbumListTitlebarListener(this));
    }


    public void openPhotoList(int position) {
        Intent i = new Intent(this, MultiGallertyActivity.class);
        i.putExtra("position", position);
        // Request code 100 identifies this launch when its result returns; the album index travels
        // under the key position.
        startActivityForResult(i,100);
       
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.album_list);

        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(DrawableIds.ic_stub).showImageForEmptyUri(DrawableIds.ic_empty)
                .showImageOnFail(DrawableIds.im_photo_failure_image).cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(0)).build();

        loadAlbums();
    }


    @Override
    protected void onPause() {
        // Sets no enter animation (0) and slide_out_down as the exit animation for the transition
        // under way when the activity pauses.
        overridePendingTransition(0, AnimRes.slide_out_down);
        super.onPause();
    }

	/**
	 * The adapter holds the activity only to inflate rows and to reach its imageLoader and
	 * displayOptions. Its data comes from the shared static albums list.
	 */
	static class AlbumAdapter extends BaseAdapter
	{
	    final AlbumListActivity albumListActivity;
    
	    AlbumAdapter(final AlbumListActivity albumListActivity) {
	        super();
	        this.albumListActivity = albumListActivity;
	    }
    
	    public GalleryEntity getEntity(final int position) {
	        return (GalleryEntity)BaseGallertyActivity.albums.get(position);
	    }
    
	    @Override
	    public int getCount() {
	        return BaseGallertyActivity.albums.size();
	    }
    
	    @Override
	    public Object getItem(final int position) {
	        return getEntity(position);
	    }
    
	    @Override
	    public long getItemId(final int position) {
	        return position;
	    }
    
	    @Override
	    public View getView(final int position, View convertView, final ViewGroup parent) {
	        AlbumViewHolder holder = null;
	        // A recycled row reuses the holder stored as its tag, so the findViewById lookups run
	        // only when a row is first inflated.
	        if (convertView == null) {
	            convertView = LayoutInflater.from(this.albumListActivity).inflate(LayoutResources.album_list_item, null);
	            holder = new AlbumViewHolder(this);
	            holder.cover = (ImageView)convertView.findViewById(ImageViewIds.image);
	            holder.title = (TextView)convertView.findViewById(ImageViewIds.number);
	            holder.count = (TextView)convertView.findViewById(ImageViewIds.galleryName);
	            convertView.setTag(holder);
	        }
	        else {
	            holder = (AlbumViewHolder)convertView.getTag();
	        }
	        final GalleryEntity entity = (GalleryEntity)BaseGallertyActivity.albums.get(position);
	        this.albumListActivity.imageLoader.displayImage("file://" + entity.getCoverPath(), holder.cover, this.albumListActivity.displayOptions);
	        // The view held as title shows the image count, for example (12) for a count of 12,
	        // while the view held as count shows the bucket name.
	        holder.title.setText("(" + entity.getCount() + ")");
	        holder.count.setText(entity.getBucketName());
	        return convertView;
	    }
	}
}
