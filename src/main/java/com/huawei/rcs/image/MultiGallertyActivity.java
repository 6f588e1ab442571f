/*
 * Grid picker for the images of one album. Selection state lives on the image entities in the
 * shared albums list, so counts span every album. onCreate picks the album by the position extra,
 * builds the grid adapter and wires listener objects for the title bar, send, preview and compress
 * controls. Changes flow through getSelectedImages into updateSendButton and updateCompressIcon,
 * which refresh the badge, the button states and the compress icon. openImagePager hands the
 * selected images to ImagePagerActivity under request code 3. onActivityResult then either returns
 * the chosen paths through currentActivity and closes, or merges the pager's flags back into the
 * albums.
 */
package com.huawei.rcs.image;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.ArrayList;

public class MultiGallertyActivity extends BaseGallertyActivity {
	/**
	 * The first string names the preferences passed to PreferencesCache and the second is the
	 * boolean key read from them; both hold the same text.
	 */
	private final String normalNotifyKey = "normal_image_notify";
	private final String normalNotifyTag = "normal_image_notify";

	GalleryTouchListener loader;
	private GridView gridView;
	private ImageButton sendButton;
	private ImageButton previewButton;
	/**
	 * Images of the album chosen in onCreate; stays empty when albums is empty, and the grid shows
	 * one cell per entry.
	 */
	ArrayList currentImages = new ArrayList();
	private GestureDetector.OnGestureListener gestureListener;
	private TextView countText;
	DisplayImageOptions imageOptions;
	private ImageAdapter imageAdapter;
	private GallertyTitlebarView titleBar;
	RelativeLayout notifyLayout;
	private LinearLayout compressLayout;
	private ImageView originalImage;
	private String galleryTitle;
	private ImageView compressImage;
	private boolean notifyShown;
	/**
	 * Static, so it holds the value set by the most recent onCreate of any instance.
	 */
	static int touchSlop;

	public MultiGallertyActivity() {
		gestureListener = new MultiGallertyGestureListener(this);
	}

	/**
	 * Opens the pager with only the selected images, so position indexes that selected list. With
	 * nothing selected it does nothing. image_select seeds the pager's count with the list size.
	 */
	private void openImagePager(int position) {
		ArrayList selected = getSelectedImages();
		if (selected.size() == 0) {
			return;
		} else {
			Intent intent = new Intent(this, ImagePagerActivity.class);
			intent.putParcelableArrayListExtra("images", selected);
			intent.putExtra("image_position", position);
			intent.putExtra("image_select", selected.size());
			startActivityForResult(intent, 3);
			return;
		}
	}

	/**
	 * Picks the original-image drawable by locale country, ignoring case: CN gets one image, US a
	 * second, and any other country, e.g. GB, the third.
	 */
	private void setOriginalIcon(ImageView view) {  
		String country = getResources().getConfiguration().locale.getCountry();
		if (country.equalsIgnoreCase("CN")) {
			view.setImageResource(DrawableIds.im_send_original_down);
		} else {
			if (country.equalsIgnoreCase("US")) {
				view.setImageResource(DrawableIds.im_send_original_down_2);
			} else {
				view.setImageResource(DrawableIds.im_send_original_down_3);
			}

		}
	}

	// Lets other classes of this package open the preview pager
	static void startImagePager(MultiGallertyActivity activity, int position) {
		activity.openImagePager(position);
	}

	private void setPreviewButtonsEnabled(boolean enabled){
		sendButton.setEnabled(enabled);
		previewButton.setEnabled(enabled);
	}
	/**
	 * The notice row is made visible only while the stored flag is false, which is also the
	 * default when it is unset; otherwise its visibility stays as the layout sets it. The click
	 * listener is attached either way.
	 */
	private void setupNotifyLayout() {
		notifyShown = PreferencesCache.getPreferences(this, normalNotifyKey).getBoolean(normalNotifyTag, false);
		notifyLayout = (RelativeLayout) findViewById(ImageViewIds.send_normal_image_notify);
		if (!notifyShown) {
			notifyLayout.setVisibility(View.VISIBLE);
		}
		notifyLayout.setOnClickListener(new MultiGallertyNotifyListener(this));
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.multi_gallerty);
		// Without albums the grid stays empty and the title stays null.
		if (!albums.isEmpty()) {
			int position = getIntent().getIntExtra("position", 0);
			currentImages = ((GalleryEntity) albums.get(position)).getImages();
			galleryTitle = ((GalleryEntity) albums.get(position)).getBucketName();
		}

		touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

		this.animation = AnimationUtils.loadAnimation(this, AnimRes.shake);

		this.imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(DrawableIds.ic_stub)
				.showImageForEmptyUri(DrawableIds.ic_empty)
				.showImageOnFail(DrawableIds.im_photo_failure_image)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		titleBar = (GallertyTitlebarView) findViewById(ImageViewIds.titleLayout);
		gridView = (GridView) findViewById(ImageViewIds.gridview);
		sendButton = (ImageButton) findViewById(ImageViewIds.button_send);
		previewButton = (ImageButton) findViewById(ImageViewIds.button_preview);

		countText = (TextView) findViewById(ImageViewIds.image_count);


		imageAdapter = new ImageAdapter(this);
		// Cleared on every create, so the compress option starts off each time this screen opens.
		multiSelect = false;
		gridView.setAdapter(imageAdapter);
		loader = new GalleryTouchListener(this, this);

		compressImage = (ImageView) findViewById(ImageViewIds.compress_image);
		compressImage.setEnabled(false);
		compressLayout = (LinearLayout) findViewById(ImageViewIds.compress_layout);
		originalImage = (ImageView) findViewById(ImageViewIds.send_original_down);
		setOriginalIcon(originalImage);

		updateCompressIcon();
		titleBar.setTitle(galleryTitle);
		titleBar.setOnTitleBarClickEvent(new MultiGallertyTitlebarListener(this));
		
		PauseOnScrollListener pauseOnScrollListener = new PauseOnScrollListener(this.imageLoader, true, true);

		gridView.setOnScrollListener(pauseOnScrollListener);
		sendButton.setOnClickListener(new MultiGallertySendListener(this));

		setupNotifyLayout();

		compressLayout.setOnClickListener(new MultiGallertyCompressListener(this));
		previewButton.setOnClickListener(new MultiGallertyResetListener(this));
		// Runs last because it uses countText, both buttons, compressImage and animation, all of
		// which are set above.
		updateSendButton();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recomputes the icon against the current selection each time the screen comes back.
		updateCompressIcon();
	}

	@Override
	protected void onStop() {
		this.imageLoader.stop();
		super.onStop();
	}

	/**
	 * Only delegates to showTooManyPicsDialog; nothing here reloads the albums.
	 */
	final void refreshGalleries() { 
		showTooManyPicsDialog();
	}
	
	/**
	 * With nothing selected across all albums, the compress flag is forced off, so the icon cannot
	 * show checked for an empty selection.
	 */
	final void updateCompressIcon() {
		if (getSelectedImages().size() <= 0) {
			multiSelect = false;
		}

		if (multiSelect) {
			compressImage.setImageResource(DrawableIds.im_original_selected);
		} else {
			compressImage.setImageResource(DrawableIds.im_original_select_bg); 
		}
	}

	/**
	 * Counts selections over every album, not only the one shown. For example, two picked in
	 * another album and none here still enables send and preview and shows 2.
	 */
	final void updateSendButton() {
		int count = getSelectedImages().size();
			if (count > 0) {
				countText.setVisibility(View.VISIBLE);
				setPreviewButtonsEnabled(true);
			} else {
				countText.setVisibility(View.GONE);
				setPreviewButtonsEnabled(false);
		}
		updateCompressIcon();
		countText.startAnimation(animation);
		countText.setText(String.valueOf(count));
	}

	/**
	 * Builds a new list on each call by walking every album in order and each of its images,
	 * keeping entities whose flag equals 1, so the cost grows with the total image count. The
	 * outer loop has no condition and ends through the return once i passes the last album.
	 */
	public ArrayList getSelectedImages() {
		ArrayList selected = new ArrayList();
		for (int i = 0;; i++) {
			if (i >= albums.size()) {
				return selected;
			}
			ArrayList images = ((GalleryEntity) albums.get(i)).getImages();

			for (int m = 0; m < images.size(); m++) {
				if (((ImageEntity) images.get(m)).getSelected() == 1) {
					selected.add(images.get(m));
				}
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3 is the request code from openImagePager.
		if (resultCode == Activity.RESULT_OK && data != null && requestCode == 3 && data.getExtras() != null) {
			ArrayList parcelableArrayList = data.getExtras().getParcelableArrayList("images");
			if (parcelableArrayList == null) {
				return;
			}

			// On send, the paths of entities still flagged 1 and the compresschecked flag go back
			// through currentActivity, and both activities finish. On back, the flags are merged
			// instead. Any other action changes nothing.
			String action = data.getExtras().getString("action");
			if ("send".equals(action)) {
				ArrayList<String> selectedImages = new ArrayList<String>();
				for (int i = 0; i < parcelableArrayList.size(); i++) {
					if (((ImageEntity) parcelableArrayList.get(i)).getSelected() == 1) {
						selectedImages.add(((ImageEntity) parcelableArrayList.get(i)).getPath());
					}
				}
				boolean compressChecked = data.getBooleanExtra("compresschecked", false); 
				Intent resultIntent = new Intent();
				resultIntent.putStringArrayListExtra("images", selectedImages);
				resultIntent.putExtra("compresschecked", compressChecked);
				currentActivity.setResult(Activity.RESULT_OK, resultIntent);
				currentActivity.finish();
				finish();
				return;
			} else if ("back".equals(action)) {
				// syncSelection copies the pager's selection state into the albums, so a
				// deselection made in the pager is carried back.
				imageAdapter.syncSelection(parcelableArrayList);
				imageAdapter.notifyDataSetChanged();
				return;
			}

		}
	}

	/**
	 * Grid adapter over the activity's currentImages. One check listener and one click listener
	 * serve all rows, and they find their row through view tags.
	 */
	static class ImageAdapter
	  extends BaseAdapter
	{
	  CompoundButton.OnCheckedChangeListener checkListener = new ImageAdapterCheckListener(this);
	  View.OnClickListener imageClickListener = new ImageAdapterClickListener(this);
	  final MultiGallertyActivity activity;
  
	  ImageAdapter(MultiGallertyActivity activity)
	  {
		  this.activity = activity;
	  }
		// Copies the selection state of each image of the given list to the album image with the same id
		public void syncSelection(ArrayList images)
		{
			// For each album and each returned image, every album image with the same id takes the
			// returned flag, normalised so any non-zero value becomes 1. For example, a returned
			// id 42 with flag 0 clears id 42 wherever it appears. Work grows as albums times
			// returned images times album size.
			ArrayList albumImages = null;
	
			for (int x = 0;x<BaseGallertyActivity.albums.size();x++)
			{
				albumImages = ((GalleryEntity)BaseGallertyActivity.albums.get(x)).getImages();
				GalleryEntity gallery = (GalleryEntity)BaseGallertyActivity.albums.get(x);
				gallery.getSelectedCount();
	
				for (int y = 0;y<images.size();y++)
				{
					int selected = ((ImageEntity)images.get(y)).getSelected() == 0 ? 0 : 1;
					for (int z = 0;z<albumImages.size();z++)
					{
						if (((ImageEntity)albumImages.get(z)).getId() != ((ImageEntity)images.get(y)).getId())
							continue;
						((ImageEntity)albumImages.get(z)).setSelected(selected);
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
	    // No item objects are exposed; rows read currentImages directly and the id is the
	    // position.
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
	    // Holder reuse: a new row inflates the layout and caches its views in the view tag, while
	    // a recycled row reads them back.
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
    
	    // These tags let the shared listeners reach this row: the thumbnail carries its entity and
	    // the check box its position.
	    holder.thumbnail.setTag(activity.currentImages.get(position));
    
	    holder.thumbnail.setOnClickListener(imageClickListener);
    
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
}
