/*
 * Plays one video and lets the user send, forward, save or discard it. The video comes either from
 * a VideoMessage passed as a serialized extra or from a just-recorded file described by path,
 * duration and size extras. onCreate reads the message and builds the views, and onStart creates a
 * fresh MediaPlayer. playVideo prepares that player on the SurfaceView's holder, and a Timer plus
 * the handler's UPDATE_TIME_SEEKBAR message drive the progress updates. onPause stops playback and
 * keeps the position, and onDestroy cancels the timer and releases the player. The
 * entranceFromPreview extra decides whether back asks for confirmation and whether the send area
 * is shown.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.TimeFormatUtil;
import com.huawei.xs.widget.base.analysis.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * 查看拍摄的视频
 */

public class ACT_MessagingShowVideo extends Activity {

    /**
     * Handler message code: playVideo posts it one second after starting playback, and pauseVideo
     * removes any copies still pending.
     */
    private static final int UPDATE_TIME_SEEKBAR = 2;

    private SurfaceView surfaceView;

    MediaPlayer mediaPlayer;

    // 视频时间
    TextView showTimeView;

    // 第二个布局的surface中间的播放按钮
    View playButton;

    // 分钟和秒
    int minutes;

    int seconds;

    // 显示在页面上的时间和大小
    private TextView timeAndSizeView;

    /**
     * Set in onCreate from the Param_Mesage extra. It is null when the screen is opened for a
     * freshly recorded file, and initViews then reads the details from the other extras.
     */
    VideoMessage message;

    String filePath;

    private long fileSize;

    private Timer progressTimer = null;

    private TimerTask progressTimerTask = null;

    /**
     * Progress timer delay and period in milliseconds: the task first runs one second after
     * scheduling and then every second.
     */
    private int timerDelay = 1000;

    private int timerPeriod = 1000;

    // 暂停时的位置
    int pausePosition;

    // 是否直接播放视频
    boolean autoPlay = true;

    // 发送视频的区域
    private RelativeLayout sendVideoLayout;

    // 标题栏
    XSPTitlebarView titleBar;

    // 提示栏
    private XSWTipsBarView tipsBar;

    // 消息时长
    int fileDuration;

    // 窗口大小
    private int surfaceHeight = 480;

    /**
     * Together with surfaceHeight, this fixes the holder's buffer size at 640 by 480 in initViews.
     */
    private int surfaceWidth = 640;

    XSPAlertDialog alertDialog;

    Handler handler = new VideoHandler(this);

    // 弹出菜单：转发到；保存
    XSWChoosePopWindow choosePopWindow;

    private View.OnClickListener menuClickListener = new VideoSendClickListener(this);

    private View.OnClickListener saveClickListener = new VideoSaveClickListener(this);

    View.OnClickListener backClickListener = new VideoPauseClickListener(this);

    private View.OnClickListener sendClickListener = new VideoConfirmClickListener(this);

    /**
     * dismissClickListener and confirmClickListener are the "no" and "yes" buttons of the discard
     * dialog. dismissClickListener also closes the oversize alert in onClick_Send.
     */
    private View.OnClickListener dismissClickListener = new VideoDialogDismissClickListener(this);

    private View.OnClickListener confirmClickListener = new VideoCloseClickListener(this);

    /**
     * 如果从录像 跳转到这个界面，点击back 按钮 需要做提示
     */
    final void confirmExit() {
        // The discard dialog appears only when entranceFromPreview is true; otherwise the activity
        // closes at once. getExtras must be non-null here, so the screen has to be started with
        // extras.
        if (getIntent().getExtras().getBoolean("entranceFromPreview")) {
            alertDialog.showTwoButtonDialogCancelable(getString(R.string.str_base_title_tips),
                    getString(R.string.str_messaging_take_video_show_back_and_discard_video_009_006),
                    getString(R.string.str_base_action_no), dismissClickListener,
                    getString(R.string.str_base_action_yes), confirmClickListener, true);
        } else {
            finish();
        }
    }

    /**
     * 发起播放视频
     * @param mContext Activity的上下文对象
     */
    public static void start(Context mContext, Message message) {
        // Only the message extra is set, so entranceFromPreview reads as false: back finishes
        // directly and the send area stays hidden.
        Intent intent = new Intent(mContext, ACT_MessagingShowVideo.class);
        intent.putExtra("Param_Mesage", message);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.messaging_activity_006_show_video);
        // getSerializableExtra returns null when the extra is absent, which selects the
        // recorded-file branch in initViews.
        message = (VideoMessage)getIntent().getSerializableExtra("Param_Mesage");
        LogApi.d("PlayerActivity", "onCreate() mMessage:" + message);
        initViews();
        // Marks an incoming message as read unless its status is 0. Sent messages and the
        // recorded-file case are skipped.
        if (message != null && !message.isSender() && message.getStatus() != 0) {
            message.read();
        }
    }

    private void initViews() {
        titleBar = (XSPTitlebarView)findViewById(R.id.titleLayout);

        alertDialog = new XSPAlertDialog(this);
        Bundle extras = getIntent().getExtras();
        if (message != null) {
            titleBar.setTitle(getString(R.string.str_messaging_type_video_002_005));
            // Duration is in seconds and is split into minutes and remaining seconds: 125 becomes
            // 2 and 5, which is shown as 2:05 after padTwoDigits.
            minutes = message.getDuration() / 60;
            seconds = message.getDuration() % 60;
            filePath = message.getFileName();
            fileSize = message.getFileTotalSize();
        } else {
            titleBar.setTitle(getString(R.string.str_messaging_type_video_002_005));
            fileDuration = extras.getInt("videoFileDuration");
            minutes = fileDuration / 60;
            seconds = fileDuration % 60;
            filePath = extras.getString("videoFilePath");
            fileSize = extras.getLong("videoFileSize");
        }
        // The label combines whole kilobytes and duration: a 2,560,000-byte file lasting 125
        // seconds shows 2500K followed by 2:05.
        timeAndSizeView = (TextView)findViewById(R.id.showvideo_time_and_size);
        // 文件大小， 需要转化为K
        timeAndSizeView
                .setText((fileSize / 1024) + "K" + " " + " " + minutes + ":" + TimeFormatUtil.padTwoDigits(seconds));
        showTimeView = (TextView)findViewById(R.id.show_video_time);
        showTimeView.setText(minutes + ":" + TimeFormatUtil.padTwoDigits(seconds));
        sendVideoLayout = (RelativeLayout)findViewById(R.id.rl_send_video);
        // Only the preview entrance makes the send area visible; otherwise it keeps the visibility
        // set in the layout.
        if (extras.getBoolean("entranceFromPreview")) {
            ViewUtils.setVisibility(sendVideoLayout, View.VISIBLE);
        }
        playButton = findViewById(R.id.videoplay);

        VideoButtonClickListener listener = new VideoButtonClickListener(this);
        // The centre play button starts hidden and is shown again by pauseVideo. The surface gets
        // its own VideoButtonClickListener, so tapping either one reaches the same kind of
        // handler.
        playButton.setVisibility(View.GONE);
        playButton.setOnClickListener(listener);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        surfaceView = (SurfaceView)findViewById(R.id.surfaceView);
        surfaceView.setOnClickListener(new VideoButtonClickListener(this));
        surfaceView.getHolder().setFixedSize(surfaceWidth, surfaceHeight);
        // The push-buffers type is what older Android versions need for MediaPlayer output on a
        // SurfaceView; newer versions ignore it.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
        setupPlayer();
        titleBar.setOnTitleBarClickEvent(new VideoMenuCallback(this));
        tipsBar = (XSWTipsBarView)findViewById(R.id.message_showimage_tips_bar);
    }

    private void setupPlayer() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new player is created on every onStart, after releasing the previous one. onDestroy
        // releases the last one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses playback and clears autoPlay, so coming back does not
        // resume on its own.
        pauseVideo();
    }

    /**
     * 当用户按返回键时，确认是否退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogApi.d("PlayerActivity", "onKeyDown keyCode = " + keyCode);
        // Back is consumed here so the default handling, which would finish without the preview
        // confirmation, never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped first; the player is then released only if onStart created one.
        stopProgressTimer();
        if (mediaPlayer != null) {
            releasePlayer();
        }
    }

    /**
     * Callers must make sure mediaPlayer is non-null. Afterwards the field stays null until the
     * next onStart.
     */
    final void releasePlayer() {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * 显示转发，保存菜单
     */
    final void showForwardSavePopup() {
        Resources res = getResources();

        String forwarded = res.getString(R.string.str_messaging_action_forward_message_006_003);
        String deleted = res.getString(R.string.str_messaging_action_save_message_006_022);
        // The popup lists the forward label first and the save label second, and the same two
        // strings are handed to VideoShareMenuListener.
        choosePopWindow = new XSWChoosePopWindow(this, new String[] {
                forwarded, deleted
        });
        choosePopWindow.setListener(new VideoShareMenuListener(this, forwarded, deleted));
        // Anchored at the bottom centre of the root layout with no offset.
        choosePopWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 开始定时
     */
    final void startProgressTimer() {
        LogApi.d("", "startTimer");
        // Timer and task are created only when missing. A TimerTask can be scheduled only once,
        // which is why stopProgressTimer nulls both fields so that the next call builds fresh
        // ones.
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        if (progressTimerTask == null) {
            progressTimerTask = new VideoProgressTimerTask(this);
        }
        if (progressTimer != null && progressTimerTask != null) {
            progressTimer.schedule(progressTimerTask, timerDelay, timerPeriod);
        }
    }

    /**
     * 停止定时
     */
    final void stopProgressTimer() {
        // Cancelling the Timer drops its scheduled task and ends its thread; nulling the fields is
        // what lets startProgressTimer recreate them.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
    }

    /**
     * 暂停当前播放的视频
     */

    private void pauseVideo() {
        LogApi.d("PlayerActivity", "pauseVideo");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // The position, in milliseconds, is read after pausing, so it matches the frame left
            // on screen.
            pausePosition = mediaPlayer.getCurrentPosition();
        }
        LogApi.d("PlayerActivity", "surfaceDestroyed position = " + pausePosition);
        playButton.setVisibility(View.VISIBLE);
        if (handler.hasMessages(UPDATE_TIME_SEEKBAR)) {
            handler.removeMessages(UPDATE_TIME_SEEKBAR);
        }
        titleBar.setVisibility(View.VISIBLE);
        stopProgressTimer();
        // With autoPlay false, the next playVideo prepares the file without starting it.
        autoPlay = false;
    }

    final void playVideo() throws IOException {
        // reset returns the player to the idle state so that setDataSource is allowed on a player
        // that was used before. prepare runs synchronously and throws IOException for an
        // unreadable file, and that exception reaches the caller.
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDisplay(surfaceView.getHolder());
        LogApi.d("PlayerActivity", "play filename = " + filePath);
        mediaPlayer.setDataSource(filePath);
        mediaPlayer.prepare();
        // Only in auto-play mode does it start playback, post the first update one second later
        // and begin the one-second timer.
        if (autoPlay) {
            handler.sendEmptyMessageDelayed(UPDATE_TIME_SEEKBAR, 1000);
            mediaPlayer.start();
            startProgressTimer();
        }
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
    }

    /**
     * 选择联系人， 选完 联系人转发
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogApi.d("PlayerActivity", "onActivityResult");
        // Cancelled or empty results are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Request code 110 carries the forwarding selection, with individual contacts and group
        // conversations in separate extras.
        switch (requestCode) {
        // 转发，消息已转发给联系人
        case 110:
            ArrayList<Phone> contacts = (ArrayList<Phone>)data
                    .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
            ArrayList<Conversation> conversations = (ArrayList<Conversation>)data
                    .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
            // Nothing is sent when both lists are null or empty.
            if ((contacts == null || contacts.isEmpty())
                    && (conversations == null || conversations.isEmpty())) { // 未选择联系人
                break;
            }
            // 发送视频给选择的联系人，消息已转发给XX
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            // The file comes from message, so this path needs the activity to have been opened
            // with a message.
            String fileUri = message.getFileName();
            // 选择联系人
            if (contacts != null) {
                for (int i = 0; i < contacts.size(); i++) {
                    String number = contacts.get(i).getNumber();
                    // Each contact number is looked up as a conversation, and numbers without one
                    // are skipped.
                    MessageConversation conversation = MessageConversation.getConversationByNumber(number);
                    if (conversation != null) {
                        executorService.execute(new SendVideoMessageTask(this, conversation, fileUri));
                    }
                }
            }
            // 选择群组
            if (conversations != null) {
                for (int i = 0; i < conversations.size(); i++) {
                    Conversation conversation = conversations.get(i);
                    if (conversation != null) {
                        executorService.execute(new SendVideoConversationTask(this, conversation, fileUri));
                    }
                }
            }
            // One single-thread executor runs the sends one by one in selection order. shutdown
            // lets the queued tasks finish but accepts no new ones.
            executorService.shutdown();
            if (tipsBar != null) {
                // The completion tip appears as soon as the sends are queued, not when they
                // finish.
                tipsBar.setLeftIconResource(R.drawable.common_tips_complete);
                tipsBar.setMessage(
                        getString(R.string.str_message_has_transmit_to),
                        R.color.rcs_dark_gray,
                        "",
                        R.color.rcs_dark_gray);
                tipsBar.show(900);
            }
            break;

        default:
            break;
        }
    }

    /**
     * Makes the same dialog-or-finish choice as confirmExit.
     */
    public void onClick_Back(View v) {
        // 如果从录像 跳转到这个界面，点击back 按钮 需要做提示
        if (getIntent().getExtras().getBoolean("entranceFromPreview")) {
            alertDialog.showTwoButtonDialogCancelable(getString(R.string.str_base_title_tips),
                    getString(R.string.str_messaging_take_video_show_back_and_discard_video_009_006),
                    getString(R.string.str_base_action_no), dismissClickListener,
                    getString(R.string.str_base_action_yes), confirmClickListener, true);
        } else {
            finish();
        }
    }

    public void onClick_ShowVideoMenu(View v) {

    }

    public void onClick_forward(View v) {

    }

    public void onClick_save(View v) {

    }

    /**
     * 通知Activity 绑定当前录像
     */
    private void finishWithResult() {
        // The player is released before RESULT_OK is returned. The result intent carries nothing
        // but its component, so the caller keeps its own reference to the recorded file.
        releasePlayer();
        setResult(RESULT_OK, new Intent(this, ACT_MessagingTakeVideo.class));
        finish();

    }

    /**
     * 发送录像
     */
    public void onClick_Send(View v) {
        String fileSize2 = String.format(
                getResources().getString(R.string.str_messaging_take_video_show_sure_to_send_009_001),
                (fileSize / 1024) + "K");
        // The size in mebibytes is compared with 10: 11,534,336 bytes gives 11.0 and shows the
        // alert, while exactly 10,485,760 bytes gives 10.0 and is sent.
        if ((fileSize / (double)(1024 * 1024)) > 10.0) {
            alertDialog.showAlertOneButton(getString(R.string.str_base_title_tips),
                    getString(R.string.str_messaging_take_video_show_beyond_video_size_009_007),
                    getString(R.string.str_base_action_yes), dismissClickListener);
        } else {
            finishWithResult();
        }
    }

}
