/*
 * Lets the user page through a conversation's images in a ViewPager, starting at the message
 * passed in the intent. onCreate reads the message and conversation, drops gif names from the
 * image list, finds the index with the matching key id, registers four local broadcast receivers,
 * checks whether to accept the current image and attaches the pager adapter. Each page change
 * updates the title, current message, key id and index, warns about damaged images and repeats the
 * accept check. A forward result with request code 110 queues a send task on a single-thread
 * executor for each chosen contact or group. onDestroy unregisters the receivers and clears the
 * adapter cache.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.adapter_showimage.ShowImagePagerAdapter;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * image browsing
 */
public class ACT_MessagingShowImage extends Activity implements OnPageChangeListener {
    static String TAG = ACT_MessagingShowImage.class.getSimpleName();
    // page view
    ViewPager viewPager;
    ShowImagePagerAdapter pagerAdapter;

    // Tag - current picture index
    static int currentIndex;
    /**
     * Toggled by onClick_FullDisplay; when true the title bar is hidden.
     */
    private boolean fullDisplay = false;
    XSWChoosePopWindow popWindow;
    // The Current ImageMessage
    Message message;
    // Conversation
    private Conversation conversation;
    // key id of the current ImageMessage
    long keyId;
    // whether accept
    boolean autoAccept = true;
    /**
     * After loadImages, imageList and images point to the same list, so gifs removed through
     * images are also gone from imageList.
     */
    List imageList = new ArrayList();
    private IntentListener pagerListener = new ShowImageEventListener(this);
    // ui
    private View.OnClickListener cancelListener = new DismissAndFinishListener(this);
    private View.OnClickListener sendListener = new DismissAndNavigateListener(this);
    private BroadcastReceiver sendStatusReceiver = new ImageStatusReceiver(this);
    private BroadcastReceiver progressReceiver = new ImageMessageReceiver(this);
    private BroadcastReceiver loginStatusReceiver = new ImageLoginStatusReceiver(this);
    private BroadcastReceiver incomingReceiver = new NewMessageReceiver(this);
    XSPTitlebarView titleBar;
    private List images;
    private XSWTipsBarView tipsBar;

    /**
     * 
     * update title
     * 
     * @param position
     *            current
     * @param amount
     *            total
     * 
     */
    void updateTitle(int position, int amount) {
        // Callers pass a 1-based position, so the third of ten images shows "3/10".
        titleBar.setTitle((position) + "/" + amount);
    }

    /** start the image show activity */
    public static void launch(Context context, Message msg, Conversation conv) {
        Intent intent = new Intent(context, ACT_MessagingShowImage.class);
        // Both objects must be Serializable, because loadMessage reads them back with
        // getSerializableExtra under these keys.
        intent.putExtra("Param_Mesage", msg);
        intent.putExtra("Param_Conversation", conv);
        context.startActivity(intent);
    }

    /**
     * display error message
     * 
     * @param ctx
     *            Context
     * @param image_path
     *            imagePath
     */
    void showImageError(Context ctx, String image_path) {
        if (!fileExists(image_path)) {
            ToastUtil.showToast(ctx, R.string.str_messaging_take_photo_show_get_iamge_failed_013_002);
        } else {
            ToastUtil.showToast(ctx, R.string.str_base_show_insufficient_memory);
        }
    }

    /**
     * whether accept the file
     * 
     * @param imgMessage
     *            the image information
     */
    void tryAcceptImage(ImageMessage imgMessage) {
        // The accept flag and status are cached as extend data on the message, so later visits to
        // the same page reuse them. image_accept starts false, and image_statu holds the status
        // from the first visit rather than the current getStatus value. Only received images are
        // handled. Status 2 or 64 without a prior accept triggers an accept, 2, 64 and 32 disable
        // the right button, and any other status enables it.
        boolean isAcceptData = false;
        int extendstatu;
        if (imgMessage.getExtendData("image_accept") != null) {
            isAcceptData = (Boolean)imgMessage.getExtendData("image_accept");
        } else {
            isAcceptData = false;
            imgMessage.addExtendData("image_accept", isAcceptData);
        }

        if (imgMessage.getExtendData("image_statu") != null) {
            extendstatu = (Integer)imgMessage.getExtendData("image_statu");
        } else {
            extendstatu = imgMessage.getStatus();
            imgMessage.addExtendData("image_statu", extendstatu);

        }

        LogApi.d(TAG, "extendStatu = " + extendstatu + "tryAcceptImage statu = " + imgMessage.getStatus());
        if (!imgMessage.isSender()) {
            switch (extendstatu) {
            case 2:
            case 64:
                if (!isAcceptData) {
                    LogApi.d(TAG, "accept");
                    int networkType = SysApi.NetUtils.getNetworkType(ACT_MessagingShowImage.this);
                    // Breaking here leaves the switch before accept and setRightEnable(false), so
                    // the right button keeps its previous state.
                    if (!autoAccept || networkType == 4) {
                        break;
                    }
                    imgMessage.accept();/* receive */
                    imgMessage.addExtendData("image_accept", true);
                }
                setRightEnable(false);
                break;
            case 32:
                setRightEnable(false);
                break;
            default:
                setRightEnable(true);
                break;
            }
        }
    }

    private boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /** start the image show activity from forward page */
    public static void launchForward(Context context, Message msg, Conversation conv) {
        Intent intent = new Intent(context, ACT_MessagingShowImage.class);
        intent.putExtra("Param_Mesage", msg);
        // Same as launch, plus papam_entrance set to enter_from_forward.
        intent.putExtra("papam_entrance", "enter_from_forward");
        intent.putExtra("Param_Conversation", conv);
        context.startActivity(intent);
    }

    /**
     * show an error when the image is marked as damaged
     */
    private void showDamagedImage(ImageMessage msg) {
        // The damage flag is stored as extend data. When it is set, showImageError shows the
        // get-image-failed toast if the file is missing and the insufficient-memory toast if it
        // exists.
        if (msg.getExtendData("damage_image") != null) {
            boolean extendData = (Boolean)msg.getExtendData("damage_image");
            if (extendData) {
                showImageError(this, msg.getFileName());
            }
        }
    }

    /**
     * set up pager
     */
    private void setupPager() {
        // Built after loadImages has filled images. setCurrentItem comes after setAdapter, so the
        // pager opens at currentIndex.
        pagerAdapter = new ShowImagePagerAdapter(ACT_MessagingShowImage.this, images, pagerListener);
        viewPager.setAdapter(pagerAdapter);
        // update page number textview
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(currentIndex);
    }

    /**
     * read the message and conversation from the intent
     */
    private void loadMessage() {
        // current imageMessage
        Intent messageIntent = getIntent();
        message = (Message)messageIntent.getSerializableExtra("Param_Mesage");
        conversation = (Conversation)messageIntent.getSerializableExtra("Param_Conversation");
        // keyId picks the starting page in loadImages and is updated on every page change.
        keyId = message.getKeyId();
    }

    /**
     * initial UI
     */

    private void initViews() {
        viewPager = (ViewPager)findViewById(R.id.im_show_image_view_pager);

        titleBar = (XSPTitlebarView)findViewById(R.id.titleLayout);

        tipsBar = (XSWTipsBarView)findViewById(R.id.message_showimage_tips_bar);

        titleBar.setOnTitleBarClickEvent(new TitleBarListener(this));

    }

    /*
     * forward and save
     */
    final void showChooseDialog() {

        Resources resources = this.getResources();

        String option1 = resources.getString(R.string.str_messaging_action_forward_message_006_003);
        String option2 = resources.getString(R.string.str_messaging_action_save_message_006_022);

        String[] strArray = {option1, option2};
        popWindow = new XSWChoosePopWindow(this, strArray);
        // The same two option strings are given to ShareCallback along with the window.
        popWindow.setListener(new ShareCallback(this, option1, option2));
        popWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*
     * save file
     */
    final void openFile() {
        // The message is cast to FileMessage inside the try, so a failed cast or save is printed
        // to the log and ignored. Without mounted external storage, a no-SD-card toast is shown
        // instead.
        if (FileUtil.isExternalStorageMounted(getApplicationContext())) {
            // copy the received image to gallery

            try {
                String fileName = ((FileMessage)message).getFileName();
                FileUtil.saveToDcim(this, fileName, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.str_base_show_no_sd_card), Toast.LENGTH_SHORT).show();
    }

    private void loadImages() {
        imageList = conversation.getImageList();
        images = imageList;

        // gif images are not shown
        Iterator<ImageMessage> it = images.iterator();
        while (it.hasNext()) {
            ImageMessage msgTemp = it.next();
            String tempPath = msgTemp.getFileName();

            // A name is dropped if "gif" or "GIF" appears anywhere in it, not only in the
            // extension.
            if (tempPath.contains("gif") || tempPath.contains("GIF")) {
                it.remove();
                continue;
            }
        }
        // Linear search in which the first matching key id wins; if nothing matches, currentIndex
        // keeps its earlier value.
        final int size = images.size();
        for (int i = 0; i < size; i++) {
            ImageMessage tempPath = (ImageMessage)images.get(i);
            long temp_id = tempPath.getKeyId();
            if (temp_id == keyId) {
                currentIndex = i;
                break;
            }
        }
    }

    /**
     * Initial receiver
     */
    private void registerReceivers() {
        // register receiver
        LogApi.d(TAG, "initReceiver");
        // register send status receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(sendStatusReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        // register progress receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED"));
        // Four receivers are registered here: status changes, progress changes, incoming messages
        // and login status changes.
        LocalBroadcastManager.getInstance(this).registerReceiver(incomingReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));

        LocalBroadcastManager.getInstance(this).registerReceiver(loginStatusReceiver, new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));

    }

    /**
     * unregister receivers
     */
    private void unregisterReceivers() {
        if (sendStatusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(sendStatusReceiver);
        }
        if (progressReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        }
        if (progressReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(incomingReceiver);
        }
        if (loginStatusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
        }
    }

    public long getKeyId() {
        return keyId;
    }

    /**
     * set whether the right button is enabled
     * 
     * @param isEnable
     *            true or false
     */
    public void setRightEnable(boolean isEnable) {
        titleBar.setRightEnable(isEnable);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogApi.d(TAG, "onActivityResult");
        // Only request 110, the forward target picker, is handled; other codes, failed results and
        // null data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
            case 110:
                ArrayList<Phone> phones = (ArrayList<Phone>)data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
                ArrayList<Conversation> groups = (ArrayList<Conversation>)data
                        .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
                // Nothing is sent when both the contact list and the group list are missing or
                // empty.
                if ((phones == null || phones.isEmpty()) && (groups == null || groups.isEmpty())) {
                    return;
                }
                // The single thread runs the sends one after another, away from the UI thread.
                // shutdown lets queued tasks finish and refuses new ones without waiting for them.
                ExecutorService exService = Executors.newSingleThreadExecutor();
                if (phones != null) {
                    int phoneLength = phones.size();
                    for (int i = 0; i < phoneLength; i++) {

                        // This local conversation hides the field of the same name. Numbers that
                        // have no conversation are skipped.
                        MessageConversation conversation = MessageConversation.getConversationByNumber(phones.get(i).getNumber());
                        if (conversation != null) {
                            exService.execute(new ImageSendMessageTask(this, conversation));
                        }
                    }
                }
                if (groups != null) {
                    int groupLength = groups.size();
                    for (int i = 0; i < groupLength; i++) {
                        Conversation chatGroup = groups.get(i);
                        if (chatGroup != null) {
                            exService.execute(new ImageSendConversationTask(this, chatGroup));
                        }

                    }
                }
                exService.shutdown();

                if (tipsBar != null) {

                    tipsBar.setLeftIconResource(R.drawable.common_tips_complete);
                    tipsBar.setMessage(getString(R.string.str_message_has_transmit_to), R.color.rcs_dark_gray, "", R.color.rcs_dark_gray);
                    tipsBar.show(900);
                }

                break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * @param view
     *            the cancel button on left corner
     */
    public void onClick_Cancel(View view) {
        finish();
    }

    /**
     * full-screen show
     */
    public void onClick_FullDisplay() {
        LogApi.d(TAG, "onclick_fulldisplay");
        // Each call flips the flag, so two clicks restore the title bar.
        fullDisplay = !fullDisplay;
        if (fullDisplay) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messaging_activity_005_show_image);
        initViews();

        // initial message and picture address
        loadMessage();
        loadImages();
        registerReceivers();
        // The index may be stale from an earlier launch, or the list may be empty, so it is
        // range-checked before the cast and accept.
        if (currentIndex < imageList.size()) {
            tryAcceptImage((ImageMessage)imageList.get(currentIndex));
        }
        updateTitle(currentIndex + 1, imageList.size());
        setupPager();
    }

    @Override
    protected void onDestroy() {
        LogApi.d(TAG, "onDestroy");
        super.onDestroy();
        // destroy the receiver and task
        unregisterReceivers();
        if (pagerAdapter != null) {
            pagerAdapter.clearCache();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pageIndex) {
        LogApi.d(TAG, "onPageSelected");
        updateTitle(pageIndex + 1, imageList.size());
        message = (Message)imageList.get(pageIndex);
        showDamagedImage((ImageMessage)message);
        keyId = message.getKeyId();
        tryAcceptImage((ImageMessage)message);
        currentIndex = pageIndex;
    }
}
