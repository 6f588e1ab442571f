package com.huawei.rcs.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows read the static BaseGallertyActivity.albums list directly, so getCount and getView reflect
 * any change made to it.
 */
public class AlbumListActivity$AlbumAdapter extends BaseAdapter
{
    final AlbumListActivity albumListActivity;
    
    public AlbumListActivity$AlbumAdapter(final AlbumListActivity albumListActivity) {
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
        // The position is used as the id, so ids do not stay with an album if albums is reordered.
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        AlbumViewHolder holder = null;
        // Recycled rows reuse the holder stored in the view tag instead of looking the views up
        // again.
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
        // The title view shows the image count, e.g. "(12)", and the count view shows the bucket
        // name.
        holder.title.setText("(" + entity.getCount() + ")");
        holder.count.setText(entity.getBucketName());
        return convertView;
    }
}
