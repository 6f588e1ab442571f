/*
 * Forwards a tap on an album list row to the owning AlbumListActivity by passing the row position
 * to openPhotoList.
 */
package com.huawei.rcs.image;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumListActivity albumActivity;

	AlbumItemClickListener(AlbumListActivity albumActivity) {
		this.albumActivity = albumActivity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		albumActivity.openPhotoList(position);
	}
}
