/*
 * Full-screen pager that previews a list of image entities, lets the user mark the current one as
 * selected and shows a running selected count. onCreate reads the image list, start page and count
 * from the intent extras, preferring saved instance state, then binds the views. It attaches
 * listener objects for the title bar, send button, compress row and page changes. The images list
 * and selectedCount are the state shared by those listeners and by updateTitle, selectCurrentImage
 * and toggleChrome. onSaveInstanceState writes them back under the same keys onCreate reads.
 */
package com.huawei.rcs.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class ImagePagerActivity extends BaseGallertyActivity {

	/**
	 * Entities shown by the pager, in page order; onCreate replaces this list with the one from
	 * the extras or the saved state.
	 */
	ArrayList images = new ArrayList();
	DisplayImageOptions displayOptions;
	ViewPager viewPager;

	private RelativeLayout sendLayout;
	private ImageButton sendButton;
	private TextView countText;
	GallertyTitlebarView titleBar;
	private LinearLayout compressLayout;

	/**
	 * Number of selected images, shown by updateCountBadge and saved under STATE_SELECTED.
	 */
	int selectedCount;

	private ImageView originalImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(LayoutResources.ac_image_pager);

		Bundle bundle = getIntent().getExtras();
		assert bundle != null;
		// Loaded before updateCountBadge runs below, because both it and selectCurrentImage start
		// this animation.
		animation = android.view.animation.AnimationUtils.loadAnimation(this, AnimRes.shake);

		images = bundle.getParcelableArrayList("images");
		if (savedInstanceState != null && savedInstanceState.containsKey("STATE_IMAGES")) {
			images = savedInstanceState.getParcelableArrayList("STATE_IMAGES");
		}
		int pagerPosition = bundle.getInt("image_position", 0);
		// A saved state wins over the extra; if that state lacks STATE_POSITION, getInt yields 0.
		int position = (savedInstanceState != null) ? savedInstanceState.getInt("STATE_POSITION") : pagerPosition;

		// RGB_565 uses two bytes per pixel instead of four, and the displayer fades each loaded
		// bitmap in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(DrawableIds.ic_empty)
				.showImageOnFail(DrawableIds.im_photo_failure_image)
				.resetViewBeforeLoading(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();

		viewPager = (ViewPager) findViewById(ImageViewIds.pager);
		viewPager.setAdapter(new ImagePagerAdapter(this));
		viewPager.setCurrentItem(position);

		sendLayout = (RelativeLayout) findViewById(ImageViewIds.ll_send);

		titleBar = (GallertyTitlebarView) findViewById(ImageViewIds.titleLayout);

		selectedCount = (savedInstanceState != null)
				? savedInstanceState.getInt("STATE_SELECTED", bundle.getInt("image_select", 0))
				: bundle.getInt("image_select", 0);
		// Needs titleBar found and a non-empty images list, since updateTitle reads the entry at
		// the current page.
		updateTitle(viewPager.getCurrentItem());

		sendButton = (ImageButton) findViewById(ImageViewIds.button_send);
		countText = (TextView) findViewById(ImageViewIds.image_count);

		updateCountBadge();
		
		originalImage = (ImageView) findViewById(ImageViewIds.compress_image_view);
		compressLayout = (LinearLayout) findViewById((ImageViewIds.compress_layout));
		
		updateOriginalCheckbox();
		
		titleBar.setOnTitleBarClickEvent(new ImagePagerTitlebarListener(this));
		sendButton.setOnClickListener(new ImagePagerSendListener(this));
		compressLayout.setOnClickListener(new ImagePagerSelectListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	final void updateOriginalCheckbox() {
		if (multiSelect) {
			originalImage.setImageResource(DrawableIds.im_original_selected);
		} else {
			originalImage.setImageResource(DrawableIds.im_original_select_bg);
		}
	}

	/**
	 * Text and animation are refreshed on every call, and the badge is hidden at zero, so it shows
	 * only when at least one image is selected.
	 */
	final void updateCountBadge() {
		countText.setText(String.valueOf(selectedCount));
		countText.startAnimation(animation);
		if (selectedCount > 0) {
			countText.setVisibility(View.VISIBLE);
		} else {
			countText.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows both bars only when both are hidden; in any other state, including one visible and one
	 * hidden, it hides both and turns full screen on.
	 */
	final void toggleChrome() {
		if (titleBar.getVisibility() == View.GONE && sendLayout.getVisibility() == View.GONE) {
			titleBar.setVisibility(View.VISIBLE);
			sendLayout.setVisibility(View.VISIBLE);
			setFullscreen(false);
			return;
		} else {
			titleBar.setVisibility(View.GONE);
			sendLayout.setVisibility(View.GONE);
			setFullscreen(true);
			return;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
		outState.putParcelableArrayList("STATE_IMAGES", images);
		outState.putInt("STATE_SELECTED", selectedCount);
	}

	/**
	 * The title is the 1-based page over the total, e.g. index 2 of 7 images gives 3/7. The right
	 * icon shows selected only when that entity's flag equals 1.
	 */
	public void updateTitle(int index) {
		ImageEntity currentImage = (ImageEntity) images.get(index);
		titleBar.setTitle((index + 1) + "/" + images.size());

		if (1 == currentImage.getSelected()) {
			titleBar.setRightIcon(DrawableIds.im_choose_photo_selected);
		} else {
			titleBar.setRightIcon(DrawableIds.common_unselected);
		}
	}

	/**
	 * Sets the current entity's flag to 1 and adds one to selectedCount. The count badge is not
	 * redrawn here; only updateCountBadge does that.
	 */
	final void selectCurrentImage() {
		titleBar.rightButton.startAnimation(animation);
		titleBar.setRightIcon(DrawableIds.im_choose_photo_selected);
		((ImageEntity) images.get(viewPager.getCurrentItem())).setSelected(1);
		selectedCount++;
	}

	/**
	 * Switches FLAG_FULLSCREEN through the window attributes together with FLAG_LAYOUT_NO_LIMITS,
	 * so the window may extend past the screen bounds only while full screen is on.
	 */
	private void setFullscreen(boolean on) {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		if (on) {
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

}
