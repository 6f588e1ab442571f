/*
 * Click handler for the camera switch button that delegates to
 * XSPShowVideo.switchCameraIfAvailable, which acts only when there are at least two cameras.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

class CameraSwitchClickListener implements View.OnClickListener {

	final XSPShowVideo showVideo;
	
	CameraSwitchClickListener(XSPShowVideo showVideo) {
		this.showVideo = showVideo;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		this.showVideo.switchCameraIfAvailable();
	}

}
