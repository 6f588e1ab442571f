/*
 * Video call view. Unless in edit mode, its constructor inflates the layout, builds layout params
 * from screen metrics, finds child containers by tag, prepares animations, applies an initial
 * camera rotation and registers four local broadcast receivers. ensureSurfaceViews creates the
 * remote, local render and preview surfaces from CallApi and places them into the remote container
 * and the top or bottom local container; releaseSurfaceViews hands them back to CallApi. Camera
 * icon rotation and camera switching go through CallApi and CallStateHelper. The receivers are
 * unregistered when the view is detached from its window.
 */
package com.huawei.rcs.modules.call.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.DensityUtil;
import com.huawei.xs.widget.call.state.CallStateHelper;

public class XSPShowVideo extends RelativeLayout {
    private final String logTag = "OneUIPageShowVideo";

    /* call surface*/
    SurfaceView localSurfaceView;
    /**
     * remoteSurfaceView, localSurfaceView and previewSurfaceView hold the surfaces currently
     * placed; a null one is created again by ensureSurfaceViews. The remoteVideoView,
     * localVideoRender and localPreviewVideoView fields keep the last surfaces obtained from
     * CallApi.
     */
    SurfaceView remoteSurfaceView;
    SurfaceView previewSurfaceView;
    SurfaceView remoteVideoView;
    SurfaceView localVideoRender;
    SurfaceView localPreviewVideoView;

    private boolean isVideoShown = false;
    /**
     * Decides whether setLocalSurfaceView puts the local surface in the top container as a media
     * overlay or in the bottom container; no method in this class assigns it.
     */
    private boolean mLocalOnTop = true;
    /**
     * Only stored and returned through the getter and setter; nothing in this class acts on it.
     */
    public int localSmallOrBig = 1;
    private boolean isRemoteVisible = false;
    /**
     * Bound to the looper of the thread that constructs the view; refreshOnMainThread posts
     * through it.
     */
    private final Handler mHandler = new Handler();

    /* Animation*/
    Animation leftInAnimation;
    Animation leftoutoutAnimation;
    Animation movingAnimation;
    Animation scalingAnimation;

    /* context*/
    private Context context;

    /* view */
   	private RelativeLayout remoteFrame;
   	private RelativeLayout remoteContainer;
    RelativeLayout localFrame;
    RelativeLayout topLocalContainer;
    private RelativeLayout topLocalContainerSub;
    private RelativeLayout bottomLocalContainer;
    private RelativeLayout bottomLocalContainerSub;
    RelativeLayout localViewFrame;
    private RelativeLayout cameraSwitchLayout;
    private ImageButton cameraSwitchButton;
    ImageView localMuteBig;
    ImageView localMuteSmall;


   	/**
   	 * Built once in initLayoutParams and reused when containers are resized or the local frame is
   	 * shown or hidden.
   	 */
   	RelativeLayout.LayoutParams fullLayoutParams = null;
   	RelativeLayout.LayoutParams localSmallParams = null;
    private RelativeLayout.LayoutParams hiddenLocalParams = null;
    private RelativeLayout.LayoutParams placeholderParams = null;
    private RelativeLayout.LayoutParams fullScreenParams = null;
    private RelativeLayout.LayoutParams bottomContainerParams = null;

   
    /**
     * Delegates to the two-argument constructor, which already sets context, so the assignment
     * below stores the same value again.
     */
    public XSPShowVideo(final Context context) {
        this(context, null);
        this.context = context;
    }

    public XSPShowVideo(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation must come first because findViews looks children up by tag in the inflated
        // tree.
        LayoutInflater.from(context).inflate(R.layout.call_xsp_007_video_show, this, true);

     	// In a layout editor preview, CallApi, the activity window and the receivers are all
     	// skipped, and only the inflated layout is shown.
     	if (!this.isInEditMode()) {
     		// Must run before findViews, which applies fullLayoutParams and bottomContainerParams
     		// to containers.
     		initLayoutParams();
	   		findViews();
	   		initAnimations();
	    
	    	applyCameraFacing();
	    	registerReceivers();
     	}
    }

    /**
     * Layout params aligned to the bottom right corner with the local video margins.
     */
     final RelativeLayout.LayoutParams createBottomRightParams(int layoutWidth, int layoutheight) {
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, layoutheight);
    	params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	// Margins come from dimension resources, converted to whole pixels.
    	params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginBottom);
    	params.rightMargin = getResources().getDimensionPixelSize(R.dimen.video_call_local_marginRight);
    	return params;
    }
    
    private float getScaleHeightRatio() {
    	// Negated ratio of DensityUtil.dipToPx for 112 to the screen height. The float cast keeps
    	// the division from truncating to zero. Example: 336 over a height of 1920 gives -0.175.
    	return - (float)DensityUtil.dipToPx(this.context.getApplicationContext(), 112.0F) / DensityUtil.getScreenHeight(this.context.getApplicationContext());
    }
    
    private float getScaleWidthRatio() {
        // Same as the height ratio but for 84 across the screen width. Example: 252 over a width
        // of 1080 gives about -0.233.
        return - (float)DensityUtil.dipToPx(this.context.getApplicationContext(), 84.0F) / DensityUtil.getScreenWidth(this.context.getApplicationContext());
    }
    
    private void initLayoutParams() {
    	// Small local window in the bottom right corner, sized from the same 84 and 112 values
    	// used in the scale ratios.
    	this.localSmallParams = createBottomRightParams(
    			DensityUtil.dipToPx(this.context.getApplicationContext(), 84), 
    			DensityUtil.dipToPx(this.context.getApplicationContext(), 112));
    	// A 1 by 1 pixel slot in the same corner, which hideLocalViewFrame uses to shrink the top
    	// local container out of sight.
    	this.hiddenLocalParams = createBottomRightParams(1, 1);
        // -1 is MATCH_PARENT in both directions.
        this.fullLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.placeholderParams = new RelativeLayout.LayoutParams(1, 1);
        
    	// The context must be an Activity; any other context fails this cast.
    	int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
    	// Keeps a 240 to 320 aspect, multiplying before dividing to keep integer precision.
    	// Example: a 1080 px wide display gives 320 * 1080 / 240 = 1440.
    	int height = 320 * width / 240;
		fullScreenParams = new RelativeLayout.LayoutParams(
    			new ViewGroup.MarginLayoutParams(width, height)
    	);
		fullScreenParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Same centred width-by-height size; findViews applies it to the bottom local container.
		bottomContainerParams = new RelativeLayout.LayoutParams(
				new ViewGroup.MarginLayoutParams(width, height)
		);
		bottomContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT);

    }
    
    private void findViews() {
    	// Lookups are by view tag, so each string must match a tag in the inflated layout. Only
    	// topLocalContainer is checked for null before use.
    	localFrame = (RelativeLayout)findViewWithTag("rl_videoCallView_localFrame");
    	cameraSwitchLayout = (RelativeLayout)findViewWithTag("video_camera_switch_layout");

    	localViewFrame = (RelativeLayout)findViewWithTag("local_viewframe_id");
    	localMuteSmall = (ImageView)findViewWithTag("video_mute_local_small");
    	localMuteBig = (ImageView)findViewWithTag("video_mute_local_big");
    	cameraSwitchButton = (ImageButton)findViewWithTag("video_camera_switch");
    	cameraSwitchButton.setOnClickListener(new CameraSwitchClickListener(this));
        topLocalContainer = (RelativeLayout) findViewWithTag("rl_videoCallView_topLocalContainer");
        
        if (null != this.topLocalContainer) {
        	// Puts the container in the selected state, so drawables in it that depend on state
        	// show their selected look.
        	this.topLocalContainer.setSelected(true);
        }

    	topLocalContainerSub = (RelativeLayout)findViewWithTag("rl_videoCallView_topLocalContainerSub");
    	bottomLocalContainer = (RelativeLayout)findViewWithTag("rl_videoCallView_bottomLocalContainer");

		bottomLocalContainerSub = (RelativeLayout)findViewWithTag("rl_videoCallView_bottomLocalContainerSub");
        remoteFrame = (RelativeLayout)findViewWithTag("rl_videoCallView_remoteFrame");
    	remoteContainer = (RelativeLayout)findViewWithTag("rl_videoCallView_remoteContainer");

        // Relies on initLayoutParams having run: the remote container fills its parent, and the
        // bottom local container takes the centred size.
        remoteContainer.setLayoutParams(this.fullLayoutParams);
		bottomLocalContainer.setLayoutParams(this.bottomContainerParams);

	}
    
    private void registerReceivers() {
        // Registered with the application context's LocalBroadcastManager, so only broadcasts from
        // within the same process with these actions reach the receivers.
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(
                this.videoStreamReceiver,
                new IntentFilter("com.huawei.rcs.call.VIDEO_STREAM_ARRIVED")
        );
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(
                this.cameraStartedReceiver,
                new IntentFilter("com.huawei.rcs.call.CAMERA_STARTED")
        );
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(
                this.cameraSwitchedReceiver,
                new IntentFilter("com.huawei.rcs.call.CAMERA_SWITCHED")
        );
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(
                this.firstFrameReceiver,
                new IntentFilter("com.huawei.rcs.call.VIDEO_FIRST_FRAME_ARRIVED")
        );
    }
    
    /**
     * Runs from onDetachedFromWindow and must pass the same receiver instances that
     * registerReceivers used.
     */
    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.videoStreamReceiver);
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.cameraStartedReceiver);
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.cameraSwitchedReceiver);
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(this.firstFrameReceiver);
    }

    private View.OnTouchListener videoTouchListener = new VideoFrameTouchListener(this);
    
    /**
     * Field initializers run before the constructor body, so these receivers exist by the time
     * registerReceivers is called.
     */
    private BroadcastReceiver videoStreamReceiver =  new VideoArrivedReceiver(this);

    private BroadcastReceiver cameraStartedReceiver = new CameraStartedReceiver(this);
    
    private BroadcastReceiver cameraSwitchedReceiver = new CameraSwitchedReceiver(this);
    
	private BroadcastReceiver firstFrameReceiver = new FirstFrameReceiver(this);

	final Handler updateHandler = new VideoLayoutHandler(this);

    final void refreshOnMainThread() {
    	// Posts a PreviewRetryTask to mHandler, so it runs later on the looper thread that built
    	// this view rather than inside the caller.
    	this.mHandler.post(new PreviewRetryTask(this));
    }
    
    /**
     * Applies the camera setting opposite to the one currently reported by CallApi.
     */
    private void applyCameraFacing() {
    	// Example: when getCamera returns 1, 0 is applied; any other value applies 1.
    	int cameraType = CallApi.getCamera() == 1 ? 0 : 1; 
    	CallStateHelper.applyCameraRotation(this.context, cameraType);
    }

    private void initAnimations() {
        // The Y values are fractions of the view's own height: the view starts one full height
        // above its place and slides into place over 180 ms.
        this.leftInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, 
                Animation.RELATIVE_TO_SELF, 0.0F, 
                Animation.RELATIVE_TO_SELF, -1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        
        this.leftInAnimation.setDuration(180L);
        // The reverse move: over 100 ms the view slides from its place to one full height above.
        this.leftoutoutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, -1.0F);

        this.leftoutoutAnimation.setDuration(100L);
 
        // This constructor takes absolute pixel deltas, so the view moves 0.3 px right and 0.4 px
        // down over 500 ms.
        this.movingAnimation = new TranslateAnimation(0.0F, 0.3F, 0.0F, 0.4F);
        this.movingAnimation.setDuration(500L);
 
        // Negative factors mirror the view. It starts mirrored at full size (-1) and ends at the
        // negative ratios, for example -0.175 of its height, and scales about its bottom right
        // corner (1.0 of its own size on both axes).
        this.scalingAnimation = new ScaleAnimation(-1.0F , this.getScaleWidthRatio() , -1.0F , this.getScaleHeightRatio() , Animation.RELATIVE_TO_SELF , 1.0F , Animation.RELATIVE_TO_SELF , 1.0F);
        this.scalingAnimation.setDuration(500L); 
    }

    private void setLocalSurfaceView(SurfaceView param) {
        this.localSurfaceView = param;
        // Both local containers are emptied first so the surface sits in only one of them; a null
        // argument just clears both.
        this.topLocalContainerSub.removeAllViews();
        this.bottomLocalContainerSub.removeAllViews();
        if(null != this.localSurfaceView) {
            // The surface is never drawn above the window. In the top container it is a media
            // overlay, so it draws over the remote surface; in the bottom container it stays at
            // the normal media layer.
            this.localSurfaceView.setZOrderOnTop(false);
            if(this.mLocalOnTop){
                this.localSurfaceView.setZOrderMediaOverlay(true);
                this.topLocalContainerSub.addView(this.localSurfaceView);
            }else{
                this.localSurfaceView.setZOrderMediaOverlay(false);
                this.bottomLocalContainerSub.addView(this.localSurfaceView);
            }
        }
    }

    /**
     * Unlike setLocalSurfaceView, this does not clear the top container, so the preview is added
     * beside any local surface already there. A later setLocalSurfaceView call empties that
     * container and removes the preview too.
     */
    private void setPreviewSurfaceView(SurfaceView param) {
        this.previewSurfaceView = param;
        if(null != this.previewSurfaceView) {
            this.previewSurfaceView.setZOrderOnTop(false);
            this.topLocalContainerSub.addView(this.previewSurfaceView);
        }
    }
    
    private void setRemotSurfaceView(SurfaceView surfaceView) {
        this.remoteSurfaceView = surfaceView;
        // Replaces whatever the remote container holds. Both z-order flags are cleared, so the
        // remote surface sits below the local overlay.
        this.remoteContainer.removeAllViews();
        if(null != this.remoteSurfaceView) {
            this.remoteSurfaceView.setZOrderMediaOverlay(false);
            this.remoteSurfaceView.setZOrderOnTop(false);
            this.remoteContainer.addView(this.remoteSurfaceView);
        }
    }
    
    public Bitmap loadRotatedBitmap(int resId, int rotate) {
        // Decodes the resource and returns a rotated copy with filtering on. With 90 or -90
        // degrees, width and height are swapped in the result.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
    
    /**
     * Creates only the surfaces whose field is null, in the order remote, local, preview. After
     * releaseSurfaceViews all three are created again. The preview must come after the local
     * surface because setLocalSurfaceView empties the top container.
     */
    public void ensureSurfaceViews() {
        if(null == this.remoteSurfaceView) {
            this.remoteVideoView = CallApi.createRemoteVideoView(this.context.getApplicationContext());
            this.remoteVideoView.setVisibility(View.VISIBLE);
            this.remoteVideoView.setOnTouchListener(this.videoTouchListener);
            this.setRemotSurfaceView(this.remoteVideoView);
        }

        if(null == this.localSurfaceView) {
            this.localVideoRender = CallApi.createLocalVideoRender(this.context.getApplicationContext());
            this.localVideoRender.setVisibility(View.VISIBLE);
            this.localVideoRender.setOnTouchListener(this.videoTouchListener);
            this.setLocalSurfaceView(this.localVideoRender);
        }

        if(null == this.previewSurfaceView) {
            System.out.println("####xspshowvideo   mPreviewSurfaceView is null,create it!!!");
            localPreviewVideoView = CallApi.createLocalVideoView(this.context.getApplicationContext());
            // The preview starts hidden, unlike the remote and local surfaces, which start
            // visible.
            localPreviewVideoView.setVisibility(View.GONE);
            this.setPreviewSurfaceView(this.localPreviewVideoView);
        }
    }
    
    public void rotateCameraIcon(int rotate) {
 
        // rotate 1 turns the icon 90 degrees and any other value turns it -90. The same value is
        // then passed as the orientation type, with CallApi's current camera, to
        // setLocalCameraRotateOnOrientationChanged.
        if(rotate == 1){
            this.cameraSwitchButton.setImageBitmap(this.loadRotatedBitmap(R.drawable.call_contrl_camera_switch, 90));
        }else {
            this.cameraSwitchButton.setImageBitmap(this.loadRotatedBitmap(R.drawable.call_contrl_camera_switch, -90));
        }
        LogApi.e("OneUIPageShowVideo",""+CallApi.getCamera());
        this.setLocalCameraRotateOnOrientationChanged(rotate,CallApi.getCamera());

    }
    
    public void releaseSurfaceViews() {
        // Each surface is hidden, handed to the matching CallApi delete call and then nulled, so
        // ensureSurfaceViews will create a fresh one.
        if(this.localSurfaceView != null) {
            this.localSurfaceView.setVisibility(View.GONE);
            this.removeView(this.localSurfaceView);
            CallApi.deleteLocalVideoRender(this.localSurfaceView);
            this.localSurfaceView = null;
        }

        if(this.remoteSurfaceView != null) {
            this.remoteSurfaceView.setVisibility(View.GONE);
            this.removeView(this.remoteSurfaceView);
            CallApi.deleteRemoteVideoView(this.remoteSurfaceView);
            this.remoteSurfaceView = null;
        }

        if(this.previewSurfaceView != null) {
            this.previewSurfaceView.setVisibility(View.GONE);
            this.removeView(this.previewSurfaceView);
            CallApi.deleteLocalVideoView(this.previewSurfaceView);
            this.previewSurfaceView = null;
        }
    }
    
    public void resetCameraIcon(int rotate) {

        // rotate 0 restores the original drawable resource; any other value shows a copy turned
        // 180 degrees. Both paths then update the camera rotation as rotateCameraIcon does.
        if(rotate == 0){
            this.cameraSwitchButton.setImageResource(R.drawable.call_contrl_camera_switch_selector);
        }else{
            this.cameraSwitchButton.setImageBitmap(this.loadRotatedBitmap(R.drawable.call_contrl_camera_switch, 180));
        }
        
        LogApi.e("OneUIPageShowVideo",""+CallApi.getCamera());
        setLocalCameraRotateOnOrientationChanged(rotate,CallApi.getCamera());
    }
    
	 /**
     * switch camera
     */
    public void switchCameraIfAvailable() {
        // Needs at least two cameras; otherwise nothing happens. The rotation for the camera in
        // use is applied before the switch.
        if(CallApi.getCameraCount() >= 2) {
            int camera = CallApi.getCamera();
            CallStateHelper.applyCameraRotation(this.context, camera);

            CallApi.switchCamera();
        }
    }
    
    /**
     * hide the small mute video picture
     */
    public void hideLocalMuteSmall() {
    	this.localMuteSmall.setVisibility(View.GONE);
    }
    
    /**
     * show the small mute video picture
     */
    public void showLocalMuteSmall() {
    	this.localMuteSmall.setVisibility(View.VISIBLE);
    }
    
    /**
     * hide mute big picture
     */
    public void hideLocalMuteBig() {
    	this.localMuteBig.setVisibility(View.GONE);
    }
    
    /**
     * show big mute big picture
     */
    public void showLocalMuteBig() {
    	this.localMuteBig.setVisibility(View.VISIBLE);
    }
    /**
     * get local is big or small
     */
     public int getLocalSmallOrBig() {
    	return localSmallOrBig;
    }

    public RelativeLayout getmRemoteContainer(){
        return this.remoteContainer;
    }

    public RelativeLayout getmRemoteFrame(){
        return this.remoteFrame;
    }
    
    public void toggleCameraSwitchLayout() {
    	// Both the animation and the new visibility are chosen from the visibility before it
    	// changes. GONE slides in and becomes VISIBLE; VISIBLE or INVISIBLE slides out and becomes
    	// GONE.
    	this.cameraSwitchLayout.startAnimation(
    			View.GONE == this.cameraSwitchLayout.getVisibility() 
    			? this.leftInAnimation 
    			: this.leftoutoutAnimation
        );
        this.cameraSwitchLayout.setVisibility(
        		(View.GONE == this.cameraSwitchLayout.getVisibility()) 
        		? View.VISIBLE 
        		: View.GONE
        );
    }

    public void hideCameraSwitchLayout() {
        this.cameraSwitchLayout.setVisibility(View.GONE);
    }
    
    public void showCameraSwitchLayout() {
        this.cameraSwitchLayout.setVisibility(View.VISIBLE);
    }
    
    public void hideLocalViewFrame() {
    	this.localViewFrame.setVisibility(View.GONE);
    	// Shrinks the top local container to the 1 by 1 corner slot instead of removing it, so its
    	// surface stays attached. topLocalContainer must be a direct child of localFrame for this
    	// call.
    	this.localFrame.updateViewLayout(this.topLocalContainer, this.hiddenLocalParams);
    }
    
    public void showLocalViewFrame() {
    	this.localViewFrame.setVisibility(View.VISIBLE);
    	// Restores the small bottom right size that hideLocalViewFrame replaced.
    	this.localFrame.updateViewLayout(this.topLocalContainer, this.localSmallParams);
    }
    
    /* (non-Javadoc)
     * @see android.view.View#onDetachedFromWindow()
     */

    @Override
    protected void onDetachedFromWindow() {
      // Registration happens only in the constructor, so this undoes it once per view instance.
      this.unregisterReceivers();
      super.onDetachedFromWindow();
    }

	/**
	 * Computes the camera rotation from the orientation type and the camera type and passes it to CallApi.
	 */
	public void setLocalCameraRotateOnOrientationChanged(int orientationchangedtype, int cameraType) {

		int localPhoneOriention = 0;

		// Example angles for cameras 0 and 1: type 0 gives 270 or (270 + 180) % 360 = 90, and type
		// 2 gives 90 or 270. Type 3 always gives 180. Type 1 and any other type keep 0.
		switch (orientationchangedtype){
			case 0:
				localPhoneOriention= (270 + 180 * cameraType) % 360;
				break;
			case 1:

				break;
			case 2:
				localPhoneOriention= (90 + 180 * cameraType) % 360;
				break;
			case 3:
				localPhoneOriention= 180;
				break;
		}

		LogApi.d("OneUIPageShowVideo",
				"onOrientationChanged localPhoneOriention = " + localPhoneOriention + "orientationchangedtype = " + orientationchangedtype + "cameraType = " + cameraType
		);
		CallApi.setCameraRotate(localPhoneOriention);
	}


    public void setLocalSmallOrBig(int localSmallOrBig) {
    	this.localSmallOrBig = localSmallOrBig;

	}
}
