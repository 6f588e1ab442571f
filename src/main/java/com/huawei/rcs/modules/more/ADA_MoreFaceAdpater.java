/*
 * Supplies one image per face drawable in FACE_ICONS, in array order. getCount is the array
 * length, getItem returns the position itself and getItemId returns the drawable resource id.
 * getView builds a fresh padded ImageView on every call instead of reusing convertView.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.rcs.R;

public class ADA_MoreFaceAdpater extends BaseAdapter {

	/**
	 * The order here fixes each face's position, so adding or reordering entries changes what
	 * every position shows.
	 */
	private static final int[] FACE_ICONS =
	        new int[]{R.drawable.im_face_ax, R.drawable.im_face_bhys, R.drawable.im_face_bs,
	                R.drawable.im_face_bz, R.drawable.im_face_danxin, R.drawable.im_face_dx,
	                R.drawable.im_face_em, R.drawable.im_face_fn, R.drawable.im_face_gb,
	                R.drawable.im_face_id,
	                R.drawable.im_face_jy, R.drawable.im_face_kf, R.drawable.im_face_kl,
	                R.drawable.im_face_ku,
	                R.drawable.im_face_kun, R.drawable.im_face_lzx, R.drawable.im_face_qw,
	                R.drawable.im_face_sb,
	                R.drawable.im_face_sdz, R.drawable.im_face_sk, R.drawable.im_face_sw,
	                R.drawable.im_face_sx,
	                R.drawable.im_face_ts, R.drawable.im_face_tst, R.drawable.im_face_wp,
	                R.drawable.im_face_yh,
	                R.drawable.im_face_yqmm, R.drawable.im_face_zy};

	private Activity activity;

	/**
	 * Holds only the most recently built view, because getView overwrites it on each call.
	 */
	private ImageView imageView;

	@Override
	public int getCount() {
		return FACE_ICONS.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return FACE_ICONS[position];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		imageView = new ImageView(parent.getContext());
		imageView.setImageResource(FACE_ICONS[position]);
		imageView.setPadding(5, 5, 5, 5);
		imageView.setAdjustViewBounds(true);
		return imageView;
	}

}
