package com.huawei.rcs.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

/**
 * Entry screen. Its button opens the album list.
 */
public class MainActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.activity_main);
	}
 
	
	/** show the album list
	 */
	public void onClick_showAlbumList(View v)
	{
		Intent intent = new Intent(this, AlbumListActivity.class);
		startActivity(intent);
		// overridePendingTransition must directly follow startActivity to apply to that
		// transition.
		overridePendingTransition(AnimRes.slide_in_down, AnimRes.base_anim_set_002_fade_out);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MainResourceIds.activity_main, menu);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
