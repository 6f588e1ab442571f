/*
 * Shows one video message, either as a download screen with thumbnail and progress or as a play
 * screen with a frame taken from the local file and its size and length. onCreate binds the views,
 * reads the serialized Message from the "Param_Mesage" extra and registers two local broadcast
 * receivers for status and progress events. It then calls initViewByStatus to pick a mode. The
 * showBigImage flag is state shared by the mode methods and showImage: showVideoPlayMode sets it
 * and showDownloadProgress clears it, so a mode method must run before showImage reads it.
 * onActivityResult turns an OK contact or group pick into send tasks run one at a time on a
 * single-thread executor.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.TimeFormatUtil;
import com.huawei.xs.widget.base.analysis.ViewUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles clicks on the play and cancel views itself through onClick, while title bar clicks go to
 * a DownloadTitleBarHandler.
 */
public class ACT_MessagingDownloadImage extends Activity implements View.OnClickListener
{
    String TAG = "ACT_Chat_ShowImage";
    
    XSPTitlebarView titleBar;
    
    ImageView bigImageView;
    
    ImageView startVideoButton;
    
    RelativeLayout progressLayout;
    
    TextView downloadDetail;
    
    ImageView thumbnail;
    
    ProgressBar progressBar;
    
    ImageButton cancelButton;
    
    private TextView sizeTimeText;
    
    /**
     * Set only by loadMessage; the view methods cast it to FileMessage or VideoMessage, so a
     * message of another class fails with ClassCastException in those casts.
     */
    Message message;
    
    /**
     * True in play mode and false in download mode; showImage uses it to pick the image source and
     * the target view.
     */
    private boolean showBigImage;
    
    /**
     * 清屏 模式或正常模式<br>
     */
    private boolean fullDisplay = false;
    
    private Bitmap previewBitmap = null;
    
    long keyId;
    
    /**
     * Makes status 64 call accept() only on the first pass through initViewByStatus in this
     * activity instance.
     */
    private boolean autoAccept = true;
    
    /**
     * Both receivers are built with the field initializers, so they exist before registerReceivers
     * runs and are still set when unregisterReceivers runs.
     */
    private BroadcastReceiver statusReceiver = new TransferStatusReceiver(this);
    
    private BroadcastReceiver progressReceiver = new TransferProgressReceiver(this);
    
    /**
     * A sent message always gets play mode, while a received one gets a mode that depends on its
     * status; showImage comes last so it sees the chosen mode.
     */
    private void initViewByStatus()
    {
        LogApi.d(TAG, "initVietByType getStatus = " + message.getStatus() + "mMessage.isSender() = "
            + message.isSender());
        
        if (message.isSender())
        {
            showVideoPlayMode();
        }
        else
        {
            switch (message.getStatus())
            {
                // Status 64 accepts the transfer only while autoAccept is true; later passes with
                // that status only redraw progress.
                case 64:
                    if (autoAccept)
                    {
                        ((FileMessage)message).accept();
                        autoAccept = false;
                    }
                    showDownloadProgress();
                    break;
                case 32:
                    showDownloadProgress();
                    break;
                // Status 2 calls accept() on every pass, with no autoAccept check.
                case 2:
                    ((FileMessage)message).accept();
                    showDownloadProgress();
                    break;
                default:
                    showVideoPlayMode();
                    break;
            }
        }
        
        showImage((FileMessage)message);
    }
    
    /**
     * Stores the message under "Param_Mesage" for loadMessage and sets no entrance extra, so
     * onActivityResult does not finish this screen.
     */
    public static void start(Context from, Message message)
    {
        Intent intent = new Intent(from, ACT_MessagingDownloadImage.class);
        intent.putExtra("Param_Mesage", message);
        from.startActivity(intent);
    }
    
    /**
     * 设置预览图 如果显示方式为大图，则显示从视频截取的帧图片<br>
     * 
     * @param fileMessage
     */
    private void showImage(FileMessage fileMessage)
    {
        if (showBigImage)
        {
            String fileName = fileMessage.getFileName();
            if (!TextUtils.isEmpty(fileName))
            {
                // The file name is used as the data source path; with an empty name no frame is
                // read and previewBitmap keeps its earlier value, which is null on the first call.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(fileName);
                previewBitmap = mmr.getFrameAtTime(); // 提取视频帧
                try {
                    // A failed release is only logged; the frame already read is kept.
                    mmr.release();
                } catch (java.io.IOException e) {
                    LogApi.e("ACT_MessagingDownloadImage", "release retriever failed");
                }
            }
        }
        else
        {
            previewBitmap = fileMessage.getPreviewImage();
        }
        
        LogApi.d(TAG, "showImage() mIsShowBigImage = " + showBigImage + ",status = " + fileMessage.getStatus()
            + ",bitmap = " + previewBitmap);
        
        // With no bitmap each mode falls back to its own drawable, and the size and length text is
        // left unset.
        if (previewBitmap != null)
        {
            if (showBigImage)
            {
                bigImageView.setImageBitmap(previewBitmap);
                
                showVideoDuration();
            }
            else
            {
                thumbnail.setImageBitmap(previewBitmap);
            }
        }
        else
        {
            if (showBigImage)
            {
                bigImageView.setImageResource(R.drawable.im_002_video_cannot_get_bitmap_icon);
            }
            else
            {
                thumbnail.setImageResource(R.drawable.im_002_video_download_failed_icon);
            }
            
        }
    }
    
    /**
     * Must run before initViewByStatus, which reads message; a missing extra leaves message null
     * and getKeyId throws.
     */
    private void loadMessage()
    {
        message = (Message)getIntent().getSerializableExtra("Param_Mesage");
        keyId = message.getKeyId();
    }
    
    /**
     * The "papam_entrance" extra set to "enter_from_forward" makes onActivityResult finish this
     * screen after an OK result.
     */
    public static void startFromForward(Context from, Message message)
    {
        Intent intent = new Intent(from, ACT_MessagingDownloadImage.class);
        intent.putExtra("Param_Mesage", message);
        intent.putExtra("papam_entrance", "enter_from_forward");
        from.startActivity(intent);
    }
    
    /**
     * 初始化页面<br>
     * 
     */
    private void initViews()
    {
        // These lookups need the layout set by setContentView in onCreate, which runs before
        // initViews.
        bigImageView = (ImageView) findViewById(R.id.videoShowBigImage);
        downloadDetail = (TextView) findViewById(R.id.download_detail);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        startVideoButton = (ImageView) findViewById(R.id.ivStartVideo);
        startVideoButton.setOnClickListener(this);
        progressLayout = (RelativeLayout) findViewById(R.id.progress_bar_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_down_load_media);
        cancelButton = (ImageButton) findViewById(R.id.cancel_download);
        cancelButton.setOnClickListener(this);
        sizeTimeText = (TextView) findViewById(R.id.download_video_size_and_time);
        titleBar = (XSPTitlebarView) findViewById(R.id.titleBar);
        titleBar.setOnTitleBarClickEvent(new DownloadTitleBarHandler(this));
        titleBar.setTitle(getString(R.string.str_messaging_type_video_002_005));
    }
    
    private void registerReceivers()
    {
        // LocalBroadcastManager delivers only intents sent through it within this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver,
            new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver,
            new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));
    }
    
    private void showVideoPlayMode()
    {
        showBigImage = true;
        
        // 显示大图 隐藏下载详情和缩略图
        ViewUtils.setVisibility(bigImageView, View.VISIBLE);
        ViewUtils.setVisibility(downloadDetail, View.GONE);
        ViewUtils.setVisibility(thumbnail, View.GONE);
        ViewUtils.setVisibility(startVideoButton, View.VISIBLE);
    }
    
    /**
     * Worked example: progress 51200 and total 204800 bytes give the text values 50 and "200K" and
     * a bar value of 51200*100/204800 = 25.
     */
    final void showDownloadProgress()
    {
        // Clearing showBigImage makes the next showImage call use the message's preview image.
        showBigImage = false;
        
        long total = ((FileMessage)message).getFileTotalSize();
        long progress = ((FileMessage)message).getFileCurSize();
        
        ViewUtils.setVisibility(progressLayout, View.VISIBLE);
        
        ViewUtils.setVisibility(bigImageView, View.GONE);
        
        ViewUtils.setVisibility(downloadDetail, View.VISIBLE);
        ViewUtils.setVisibility(thumbnail, View.VISIBLE);
        ViewUtils.setVisibility(startVideoButton, View.GONE);
        
        String format = getResources().getString(R.string.str_messaging_download_show_progress_010_001);
        // Both sizes are whole kilobytes from integer division; the total is passed as a string
        // with "K" already appended.
        String msg = String.format(format, progress / 1024, total / 1024 + "K");
        // Multiplying before dividing keeps the percent from dropping to 0 on long arithmetic; the
        // result is cast to int.
        progressBar.setProgress((int)(progress * 100 / total));
        downloadDetail.setText(msg);
    }
    
    /**
     * Treats getDuration as seconds: 125 gives minutes 2 and seconds 5, and a 3145728-byte file
     * shows "3072K  2:" followed by the padded seconds.
     */
    private void showVideoDuration()
    {
        final int minutes = ((VideoMessage)message).getDuration() / 60;
        final int seconds = ((VideoMessage)message).getDuration() % 60;
        final long fileSize = ((VideoMessage)message).getFileTotalSize();
        sizeTimeText.setText(fileSize / 1024 + "K" + "  " + minutes + ":" + TimeFormatUtil.padTwoDigits(seconds));
    }
    
    /**
     * Pairs with registerReceivers, which onCreate calls; unregistering happens only in onDestroy,
     * so events still arrive while the screen is stopped.
     */
    private void unregisterReceivers()
    {
        if (statusReceiver != null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
        }
        
        if (progressReceiver != null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        }
    }
    
    private void initPreLayout()
    {
        
    }
    
    /**
     * Only RESULT_OK is handled; request 110 carries the chosen contacts and groups as serialized
     * lists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogApi.d(TAG, "onActivityResult");
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                if (requestCode == 110)
                {
                    ArrayList<Phone> contacts = (ArrayList<Phone>)data
                        .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
                    ArrayList<Conversation> groups = (ArrayList<Conversation>)data
                        .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
                    // When both selections are null or empty, the break also skips the
                    // forward-entrance finish below.
                    if ((contacts == null || contacts.isEmpty()) && (groups == null || groups.isEmpty()))
                    {
                        break;
                    }
                    
                    // Tasks run one at a time in submission order, contacts first and then groups;
                    // shutdown lets queued tasks finish but takes no new ones.
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    if (contacts != null)
                    {
                        for (int i = 0; i < contacts.size(); i++)
                        {
                            // Each contact's conversation is looked up by the contact's phone
                            // number.
                            MessageConversation conversation = MessageConversation.getConversationByNumber(contacts
                                .get(i).getNumber());
                            service.execute(new VideoSendMessageTask(this, conversation));
                        }
                    }
                    
                    if (groups != null)
                    {
                        for (int i = 0; i < groups.size(); i++)
                        {
                            Conversation group = groups.get(i);
                            service.execute(new VideoSendConversationTask(this, group));
                        }
                    }
                    service.shutdown();
                }
                
                // Runs for any OK result, not only request 110, when the screen was opened through
                // startFromForward.
                if ("enter_from_forward".equals(getIntent().getStringExtra("papam_entrance")))
                {
                    finish();
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
    
    @Override
    public void onClick(View v)
    {
        // Only the play and cancel views are dispatched here; any other id does nothing.
        switch (v.getId())
        {
            case R.id.ivStartVideo:
                onClick_StartVideo(v);
                break;
            case R.id.cancel_download:
                onClick_cancelVideoDownload(v);
                break;
            
        }
        
    }
    
    /**
     * 返回<br>
     * 
     * @param v
     */
    public void onClick_BackToChat(View v)
    {
        finish();
    }
    
    /**
     * 转发<br>
     * 
     * @param v
     */
    public void onClick_forward(View v)
    {
        
    }
    
    /**
     * 保存<br>
     * 
     * @param v
     */
    public void onClick_save(View v)
    {
        
    }
    
    /**
     * 更多操作界面<br>
     * 
     * @param v
     */
    public void onClick_more(View v)
    {
        
    }
    
    /**
     * 视频区域点击事件,视频全屏<br>
     * 
     * @param v
     */
    public void onClick_FullDisplay(View v)
    {
        // Only the title bar visibility follows this toggle.
        this.fullDisplay = !this.fullDisplay;
        
        if (fullDisplay)
        {
            titleBar.setVisibility(View.GONE);
        }
        else
        {
            titleBar.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * 点击视频播放<br>
     * 
     * @param v
     */
    public void onClick_StartVideo(View v)
    {
        String videoFilePath = ((VideoMessage)message).getFileName();
        LogApi.d(TAG, " onclickVideo videoFilePath = " + videoFilePath);
        // The player starts only when the message has a file name, but finish runs in either case.
        if (!TextUtils.isEmpty(videoFilePath))
        {
            ACT_MessagingShowVideo.start(this, message);
        }
        finish();
    }
    
    /**
     * 取消下载<br>
     * 
     * @param v
     */
    public void onClick_cancelVideoDownload(View v)
    {
        // 用户主动取消下载
        downloadDetail.setText(R.string.str_messaging_download_show_cancel_download_010_004);
        // The detail text stays visible with the cancel message while the progress layout is
        // hidden, then the transfer is cancelled.
        ViewUtils.setVisibility(progressLayout, View.GONE);
        
        ((VideoMessage)message).cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The order matters: the layout comes before initViews, loadMessage before
        // registerReceivers and initViewByStatus, and initViewByStatus needs both the views and
        // the message.
        setContentView(R.layout.messaging_activity_008_download_video);
        
        initPreLayout();
        
        initViews();
        loadMessage();
        registerReceivers();
        
        // show previews and status
        initViewByStatus();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        unregisterReceivers();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
