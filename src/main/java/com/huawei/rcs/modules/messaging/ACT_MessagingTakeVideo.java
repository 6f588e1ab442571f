/*
 * Records a short portrait video clip from the device camera into a temp file under
 * SHARE_VIDEO_PATH and hands its path back to the calling activity as the result. The surface
 * callbacks and onResume open the camera preview. The start button goes through toggleRecording,
 * which either starts a MediaRecorder session on the unlocked camera or stops it and then shows a
 * thumbnail with a size/time summary. Recording also ends from onInfo when the 30-second limit is
 * hit. The static hasUnsavedVideo flag decides whether re-recording or leaving asks for
 * confirmation first. onPause drops the recorder and camera and, using recordFinished, restores
 * either the empty state or the thumbnail.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.TimeFormatUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.analysis.ViewUtils;

import java.io.File;
import java.io.IOException;

public class ACT_MessagingTakeVideo extends ACT_MessagingBaseVideo implements MediaRecorder.OnInfoListener,
        SurfaceHolder.Callback {
    /**
     * Directory for recorded clips; startRecording creates it when missing and puts each new temp
     * file there.
     */
    public static final String SHARE_VIDEO_PATH = SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "ShareVideo";
    static final String TAG = ACT_MessagingTakeVideo.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and can also be set through setHasUnsavedVideo; it
     * becomes true when a recording starts and makes confirmExit and toggleRecording ask before
     * the clip is thrown away.
     */
    private static boolean hasUnsavedVideo = false;
    Button sendButton;
    Button rerecordButton;
    View playButton;
    private TextView timeAndSizeText;
    RelativeLayout timerLayout;
    private Bitmap thumbnail;
    ImageView previewImage;
    private PowerManager.WakeLock wakeLock;
    ImageView timeFlagImage;
    Button startButton;
    protected Camera camera;
    /**
     * True once openCamera has started the preview; checked before stopPreview so preview is only
     * stopped when it is running.
     */
    protected boolean previewing;
    XSPTitlebarView titleBar;
    private SurfaceHolder surfaceHolder;
    File videoFile;
    private MediaRecorder mediaRecorder;
    boolean recording;
    TextView timeText;
    XSPAlertDialog alertDialog;
    private String contactNumber;
    /**
     * Chooses between starting and stopping in toggleRecording, and tells the failure paths
     * whether a clip in progress has to be marked as discarded.
     */
    private boolean recordActive = false;
    /**
     * Set once mediaRecorder.start() throws; from then on onClick_start only repeats the failure
     * toast for the rest of this activity's life.
     */
    private boolean cameraFailed = false;
    /**
     * Elapsed recording time, shown as m:ss; zeroed by startRecording and resetState.
     */
    int minutes = 0;
    int seconds = 0;
    /**
     * True after stopRecording; onPause uses it to show the recorded thumbnail instead of
     * resetting to the empty state.
     */
    boolean recordFinished = false;
    private View.OnClickListener playClickListener = new RecordPlayClickListener(this);
    Handler handler = new RecordTimerHandler(this);
    private View.OnClickListener continueClickListener = new RecordExitClickListener(this);
    private View.OnClickListener cancelClickListener = new RecordDialogDismissClickListener(this);
    private View.OnClickListener dialogClickListener = new RecordFinishClickListener(this);
    private View.OnClickListener resetClickListener = new RecordResetClickListener(this);

    /**
     * On success the result intent carries the clip path under "filepath" and the contact under
     * "papam_number", as built in sendVideoResult.
     */
    public static void launch(Activity activity, int rcode) {
        Intent localIntent = new Intent(activity, ACT_MessagingTakeVideo.class);
        activity.startActivityForResult(localIntent, rcode);
    }

    /**
     * Releases any camera already held, so calling this from both surfaceCreated and onResume does
     * not keep two cameras open. Exceptions are only logged, so on failure camera may be null or
     * open without preview, and previewing keeps its earlier value.
     */
    private void openCamera(SurfaceHolder holder) {
        try {
            if (camera != null) {
                camera.release();
            }
            camera = Camera.open();
            Camera.Parameters stParas = camera.getParameters();
            stParas.setPreviewFrameRate(5);
            stParas.setPictureFormat(ImageFormat.JPEG);
            stParas.set("jpeg-quality", "85");
            camera.setParameters(stParas);
            camera.setPreviewDisplay(holder);
            // A 90-degree rotation matches the preview to the portrait orientation fixed in
            // onCreate.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogApi.e(TAG, "openCamera get Exception" + e);
        }
    }

    public static void setHasUnsavedVideo(boolean b) {
        hasUnsavedVideo = b;
    }

    /**
     * Registers this activity as the surface callback so the camera opens in surfaceCreated,
     * clears hasUnsavedVideo for the new screen, and reads the "contact" extra that
     * sendVideoResult later returns.
     */
    private void initViews() {
        titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);
        surfaceView = (SurfaceView) findViewById(R.id.svTakeVideo);
        SurfaceHolder stHolder = surfaceView.getHolder();
        // Push buffers are needed for camera preview on older platform releases; newer ones set
        // this type automatically.
        stHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        stHolder.addCallback(this);
        sendButton = (Button) findViewById(R.id.video_send_button);
        rerecordButton = (Button) findViewById(R.id.btn_video_rerecord);
        previewImage = (ImageView) findViewById(R.id.take_video_preview_image);
        timerLayout = (RelativeLayout) findViewById(R.id.rlVideoTimer);
        timeFlagImage = (ImageView) findViewById(R.id.ivVideoTimeFlag);
        timeText = (TextView) findViewById(R.id.tvVideoTime);
        timeText.setText("0:00");
        timeAndSizeText = (TextView) findViewById(R.id.takevideo_time_and_size);
        startButton = (Button) findViewById(R.id.btnStartVideo);
        playButton = findViewById(R.id.ibtn_video_play);
        playButton.setOnClickListener(playClickListener);
        hasUnsavedVideo = false;
        alertDialog = new XSPAlertDialog(ACT_MessagingTakeVideo.this);
        contactNumber = getIntent().getStringExtra("contact");
        Toast.makeText(this, R.string.str_messaging_take_video_show_max_take_video_length_009_003, Toast.LENGTH_LONG)
                .show();
        sendButton.setVisibility(View.GONE);
        timeView = (TextView) findViewById(R.id.tvw_play_time);
        titleBar.setTitle(getString(R.string.str_messaging_action_record_006_017));
        titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
        titleBar.setOnTitleBarClickEvent(new TitleBarClickListener(this));
        initVideoSurface();
    }

    /**
     * With an unsaved clip a cancelable two-button dialog is shown, cancel going to
     * cancelClickListener and continue to continueClickListener; without one the activity finishes
     * at once.
     */
    final void confirmExit() {
        if (hasUnsavedVideo) {
            alertDialog.showTwoButtonDialogCancelable(getString(R.string.str_base_title_tips),
                    getString(R.string.str_messaging_take_video_show_back_and_discard_video_009_006),
                    getString(R.string.str_base_action_cancel), cancelClickListener, getString(R.string.str_base_action_continue),
                    continueClickListener, true);
        } else {
            finish();
        }
    }

    /**
     * The null check keeps repeated onResume calls from creating and acquiring a second lock;
     * releaseWakeLock clears the field again.
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getCanonicalName());
            wakeLock.acquire();
        }
    }

    /**
     * External storage must be mounted because the clip is written there. When idle, an unsaved
     * clip first triggers a yes/no dialog whose yes goes to resetClickListener; otherwise the clip
     * is marked unsaved and recording starts. When recording, it stops, shows the thumbnail and
     * hides the timer views.
     */
    private void toggleRecording() {
        LogApi.d("", "doRecord");
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtil.showToast(ACT_MessagingTakeVideo.this, R.string.str_base_show_no_sd_card);
            return;
        }
        try {
            if (!recordActive) {
                if (hasUnsavedVideo) {
                    alertDialog.showTwoButtonDialogCancelable(getString(R.string.str_base_title_tips),
                            getString(R.string.str_messaging_take_video_show_rerecord_video_009_005),
                            getString(R.string.str_base_action_no), cancelClickListener,
                            getString(R.string.str_base_action_yes), resetClickListener, true);
                } else {
                    hasUnsavedVideo = true;
                    startRecording();
                }
                LogApi.d("", "startRecord");
            } else {
                LogApi.d("", "stopRecord");
                stopRecording();
                showThumbnail();
                timeText.setVisibility(View.GONE);
                timeFlagImage.setVisibility(View.GONE);
                timerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // recordActive is set early in startRecording and cleared first thing in
            // stopRecording, so this rollback applies to failures thrown by startRecording after
            // it marked the recording active; other exceptions are only printed.
            if (recordActive) {
                hasUnsavedVideo = false;
                recordActive = false;
                recording = false;
                startButton.setEnabled(true);
                resetState();
                ToastUtil.showToast(ACT_MessagingTakeVideo.this, R.string.str_base_show_init_camera_failed);
            }
        }
    }

    /**
     * Switches the screen to review state (send, play, summary and rerecord shown, start hidden),
     * then stops and frees the recorder and camera. Example: a 204800-byte file recorded for 7
     * seconds shows "0:07" in timeText and "200K  00:07" in the summary.
     */
    private void stopRecording() {
        recordActive = false;
        recordFinished = true;
        ViewUtils.setVisibility(sendButton, View.VISIBLE);
        ViewUtils.setVisibility(playButton, View.VISIBLE);
        ViewUtils.setVisibility(timeAndSizeText, View.VISIBLE);
        rerecordButton.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        recording = false;
        timeText.setText(minutes + ":" + TimeFormatUtil.padTwoDigits(seconds));
        if (null != mediaRecorder) {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (null != camera) {
            LogApi.d(TAG, "camera.lock()");
            // Takes the camera back from MediaRecorder, which startRecording gave it to with
            // unlock(), before releasing it.
            camera.lock();
            camera.release();
            camera = null;
        }
        // Integer division truncates the size to whole KiB, so a 1500-byte file shows as "1K".
        timeAndSizeText.setText(videoFile.length() / 1024 + "K  " + TimeFormatUtil.padTwoDigits(minutes) + ":"
                + TimeFormatUtil.padTwoDigits(seconds));
    }

    /**
     * The intent names ACT_MessagingChat but is only used here as result data for setResult.
     */
    final void sendVideoResult() {
        Intent intent = new Intent(this, ACT_MessagingChat.class);
        intent.putExtra("papam_number", contactNumber);
        intent.putExtra("filepath", videoFile.getAbsolutePath());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    /**
     * Called from onPause. A recording cut off here counts as discarded, so hasUnsavedVideo is
     * cleared. The info listener is removed first so no max-duration event arrives during
     * teardown.
     */
    private void releaseResources() {
        if (recordActive) {
            hasUnsavedVideo = false;
        }
        recordActive = false;
        recording = false;
        if (null != mediaRecorder) {
            LogApi.d(TAG, "mMediaRecorder != null");
            mediaRecorder.setOnInfoListener(null);
            try {
                // stop() throws IllegalStateException when the recorder was never started or
                // already stopped; catching it lets release() still run.
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (null != camera) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns the view to the empty state and shows "0:00" in timeText.
     */
    void resetState() {
        ViewUtils.setVisibility(playButton, View.GONE);
        ViewUtils.setVisibility(timeAndSizeText, View.GONE);
        ViewUtils.setVisibility(sendButton, View.GONE);
        ViewUtils.setVisibility(previewImage, View.GONE);
        minutes = 0;
        seconds = 0;
        timeText.setText(minutes + ":" + TimeFormatUtil.padTwoDigits(seconds));
    }

    @Override
    protected void pausePlayback() {
        // Only a playing player is paused; the play button comes back and the progress timer is
        // cancelled.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playButton.setVisibility(View.VISIBLE);
                cancelProgressTimer();
            }
        }
    }

    @Override
    protected void rewindPlayback() {
        // After the base rewind the play button is shown again and the progress timer cancelled,
        // as in pausePlayback.
        super.rewindPlayback();
        playButton.setVisibility(View.VISIBLE);
        cancelProgressTimer();
    }

    /**
     * Order matters: open camera, stop its preview, unlock it for the recorder, then configure the
     * recorder in the order MediaRecorder requires (camera and sources, output format, encoders,
     * size and rate, output file, prepare) before start(). If start() throws, flags and views roll
     * back and cameraFailed blocks later attempts.
     */
    public void startRecording() {
        ViewUtils.setVisibility(sendButton, View.GONE);
        ViewUtils.setVisibility(timeAndSizeText, View.GONE);
        ViewUtils.setVisibility(playButton, View.GONE);
        this.timeView.setVisibility(View.GONE);
        startButton.setEnabled(false);
        startButton.setBackgroundResource(R.drawable.im_003_shooting_video_stop);
        recordActive = true;
        recordFinished = false;
        openCamera(surfaceHolder);
        if (previewing) {
            // The recorder drives the preview itself through setPreviewDisplay below.
            camera.stopPreview();
        }
        seconds = 0;
        minutes = 0;
        recording = true;
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        } else {
            // reset() puts a reused recorder back into its initial state so all setters can be
            // applied again.
            mediaRecorder.reset();
        }
        File stTmpPath = new File(SHARE_VIDEO_PATH);
        if (!stTmpPath.exists()) {
            if (!stTmpPath.mkdirs()) {
                LogApi.e(TAG, "startRecord()-->mkdirs fail!");
            }
        }
        try {
            // createTempFile gives each clip a unique name starting with "video" and ending in
            // ".mp4" inside the share directory.
            videoFile = File.createTempFile("video", ".mp4", stTmpPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Lets the recorder access the camera; stopRecording and onDestroy call lock() before
        // releasing it.
        camera.unlock();
        mediaRecorder.setCamera(camera);
        // Marks the file so players rotate it to portrait, matching the preview rotation.
        mediaRecorder.setOrientationHint(90);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        LogApi.d(TAG, "Build.MODEL = " + Build.MODEL);
        // These device models record at a larger video size
        if (Build.MODEL.equals("HUAWEI U9508") || Build.MODEL.equals("GT-I9500") || Build.MODEL.equals("HUAWEI P6-U06")
                || Build.MODEL.equals("HUAWEI MT1-U06")) {
            mediaRecorder.setVideoSize(480, 320);
        } else {
            mediaRecorder.setVideoSize(320, 240);
        }
        mediaRecorder.setVideoFrameRate(15);
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        // 30 * 1000 ms is 30 seconds; reaching it makes the recorder call onInfo with
        // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED.
        mediaRecorder.setMaxDuration(30 * 1000);
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        try {
            // The listener is set before prepare so the max-duration event reaches onInfo. Prepare
            // errors are only printed, and start() below then throws and goes to the rollback.
            mediaRecorder.setOnInfoListener(this);
            mediaRecorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        new Thread(new RecordTimerTask(this)).start();
        new Thread(new RecordDelayedResultTask(this)).start();
        try {
            mediaRecorder.start();
        } catch (RuntimeException e) {
            if (recordActive) {
                hasUnsavedVideo = false;
            }
            recordActive = false;
            recording = false;
            resetState();
            ToastUtil.showToast(ACT_MessagingTakeVideo.this, R.string.str_base_show_init_camera_failed);
            cameraFailed = true;
        }
    }

    /**
     * Takes a frame from the finished file with MediaMetadataRetriever and shows it in
     * previewImage together with the play button; a failing release() is only logged.
     */
    public void showThumbnail() {
        ViewUtils.setVisibility(playButton, View.VISIBLE);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoFile.getAbsolutePath());
        thumbnail = media.getFrameAtTime();
        try {
            media.release();
        } catch (IOException e) {
            LogApi.e(TAG, "release retriever failed");
        }
        ViewUtils.setVisibility(playButton, View.VISIBLE);
        ViewUtils.setVisibility(previewImage, View.VISIBLE);
        LogApi.d(TAG, "tempImage.setImageBitmap(bitmap)");
        previewImage.setImageBitmap(this.thumbnail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK passes the clip on as this activity's own result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    sendVideoResult();
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void onClick_Back(View view) {
        confirmExit();
    }

    public void onClick_Send(View view) {
        String.format(getResources().getString(
                R.string.str_messaging_take_video_show_sure_to_send_009_001), videoFile.length() / 1024 + "K");
        sendVideoResult();
    }

    /**
     * Once cameraFailed is set, every press only shows the failure toast again.
     */
    public void onClick_start(View view) {
        if (!cameraFailed) {
            toggleRecording();
        } else {
            ToastUtil.showToast(ACT_MessagingTakeVideo.this, R.string.str_base_show_init_camera_failed);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, screen kept on while recording, and a fixed portrait orientation so the
        // 90-degree preview and recording rotations stay correct.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.messaging_activity_007_take_video);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogApi.d(TAG, "onDestroy");
        if (null != camera) {
            LogApi.d(TAG, "camera.lock()1");
            // lock() first in case the camera is still handed to the recorder, then release.
            camera.lock();
            camera.release();
            camera = null;
        }
        surfaceView = null;
        surfaceHolder = null;
        mediaRecorder = null;
    }

    /**
     * Only the max-duration event is handled; it ends recording like a user stop but, unlike
     * toggleRecording, leaves the timer views as they are.
     */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                ToastUtil.showToast(this, R.string.str_messaging_take_video_show_beyond_video_time_009_004);
                stopRecording();
                showThumbnail();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogApi.d(TAG, "onKeyDown keyCode = " + keyCode);
        // Back is routed to confirmExit and consumed, so an unsaved clip is never dropped without
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogApi.d(TAG, "onPause");
        // Wake lock, recorder and camera are all given up while paused; onResume takes the lock
        // and camera again.
        releaseWakeLock();
        releaseResources();
        // A finished clip keeps its thumbnail; an unfinished one returns the view to the empty
        // state.
        if (!recordFinished) {
            resetState();
        } else {
            showThumbnail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
        // The camera is reopened here as well as in surfaceCreated; openCamera releases any
        // earlier instance first.
        if (surfaceView.getHolder() != null) {
            openCamera(surfaceView.getHolder());
        }
    }

    /**
     * Pauses playback if a player exists, then toggles; with an unsaved clip toggleRecording asks
     * before recording again.
     */
    public void reRecordVideo(View view) {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            playButton.setVisibility(View.VISIBLE);
        }
        toggleRecording();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int arg1, int arg2, int arg3) {
        LogApi.d(TAG, "surfaceChanged");
        // Restarts the preview for the new surface size and keeps the holder that startRecording
        // hands to the recorder.
        if (previewing) {
            camera.stopPreview();
        }
        try {
            camera.startPreview();
        } catch (Exception e) {
            LogApi.e(TAG, "Cannot start preview" + e);
        }
        previewing = true;
        surfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogApi.d(TAG, "surfaceCreated");
        try {
            // The camera opens as soon as a surface exists, and the holder is saved for
            // startRecording.
            openCamera(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogApi.d(TAG, "surfaceDestroyed");
        // The camera cannot keep drawing on a destroyed surface, so preview stops and the camera
        // is released; surfaceCreated or onResume opens it again.
        if (null != camera) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }
}
