package com.huawei.rcs.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid adapter over activity.currentImages. Each cell holds a thumbnail and a checkbox.
 */
public class MultiGallertyActivity$ImageAdapter
  extends BaseAdapter
{
  CompoundButton.OnCheckedChangeListener checkListener = new ImageAdapterCheckListener(this);
  View.OnClickListener imageClickListener = new ImageAdapterClickListener(this);
  final MultiGallertyActivity activity;
  
  public MultiGallertyActivity$ImageAdapter(MultiGallertyActivity activity)
  {
	  this.activity = activity;
  }
	// Marks every album image as selected whose id matches a selected image of the given list
	public void syncSelection(ArrayList images)
	{
		ArrayList albumImages = null;
	
		for (int x = 0;x<BaseGallertyActivity.albums.size();x++)
		{
			albumImages = ((GalleryEntity)BaseGallertyActivity.albums.get(x)).getImages();
			GalleryEntity gallery = (GalleryEntity)BaseGallertyActivity.albums.get(x);
			gallery.getSelectedCount();
	
			for (int y = 0;y<images.size();y++)
			{
				if (((ImageEntity)images.get(y)).getSelected() == 0)
					continue;
				for (int z = 0;z<albumImages.size();z++)
				{
					if (((ImageEntity)albumImages.get(z)).getId() != ((ImageEntity)images.get(y)).getId())
						continue;
					((ImageEntity)albumImages.get(z)).setSelected(1);
				}
			}
		}
	}
  
  @Override
  public int getCount()
  {
    return activity.currentImages.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    // No item objects are exposed. Listeners get the entity from the thumbnail's tag instead.
    return null;
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
	ImageAdapterViewHolder holder;
    if (convertView == null)
    {
      holder = new ImageAdapterViewHolder(this);
      convertView = activity.getLayoutInflater().inflate(LayoutResources.multi_gallerty_item, null);
      holder.checkBox = ((CheckBox)convertView.findViewById(ImageViewIds.checkBox));
      holder.thumbnail = ((ImageView)convertView.findViewById(ImageViewIds.image));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ImageAdapterViewHolder)convertView.getTag();
    }
    
    activity.imageLoader.displayImage(
    		new StringBuilder().append("file://").append( ((ImageEntity)activity.currentImages.get(position)).getPath() ).toString(), 
    		holder.thumbnail, 
    		activity.imageOptions
    );
    
    // The shared listeners find the touched image or position through these tags, so the tags must
    // be set on every bind, including recycled views.
    holder.thumbnail.setTag(activity.currentImages.get(position));
    
    holder.thumbnail.setOnClickListener(imageClickListener);
    
    // The tag is set before setChecked, so any listener call sees this cell's current position.
    holder.checkBox.setTag( Integer.valueOf(position) );
    CheckBox checkBox = holder.checkBox;
    if (((ImageEntity)activity.currentImages.get(position)).getSelected() == 1) {
    	checkBox.setChecked(true);
    	checkBox.setOnCheckedChangeListener(checkListener);
      return convertView;
    }
    checkBox.setChecked(false);
    checkBox.setOnCheckedChangeListener(checkListener);
    return convertView;
  }
}
