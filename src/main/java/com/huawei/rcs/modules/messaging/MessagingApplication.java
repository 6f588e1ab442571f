/*
 * Sets up the messaging module when the app starts. It initialises and configures the messaging
 * API, registers in-process receivers for message status changes and incoming messages, and
 * configures the shared image loader. It also hands drawable and string resources to the widget
 * loaders and adds the chat tab to the main tab frame. One instance is shared through getInstance
 * and InstanceHolder, and StatusChangedReceiver reads its TAG and application fields.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;

import com.huawei.rcs.R;
import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.rcs.modules.messaging.receiver.SingleMessageReceiver;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.huawei.xs.widget.messaging.camera.PhotoPicker;
import com.huawei.xs.widget.messaging.service.ConversationInfoLoader;
import com.huawei.xs.widget.messaging.service.FileMessageLoader;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MessagingApplication implements AppLifecycleListener {
    final String TAG = getClass().getName();
    Application application;
    /**
     * Both receivers are registered with LocalBroadcastManager in onAppCreate, so they receive
     * only broadcasts sent inside this process.
     */
    private SingleMessageReceiver messageReceiver = new SingleMessageReceiver();
    private BroadcastReceiver statusReceiver = new StatusChangedReceiver(this);

    /**
     * The constructor is package-private, so callers outside the package go through getInstance.
     */
    MessagingApplication() {
        super();
    }

    public static MessagingApplication getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static void initImageLoader(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Worker threads run at NORM_PRIORITY minus 2, which is 3. The disc cache keeps images at
        // most screen-sized, stored as JPEG at quality 60 under MD5-hashed file names. LIFO order
        // starts the most recent requests first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheExtraOptions(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.CompressFormat.JPEG, 60, null)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onAppCreate(Application app) {
        LogApi.d(TAG, "APP_Messaging onCreate");
        // This is stored first so that StatusChangedReceiver has an application to report with
        // once status broadcasts arrive.
        application = app;
        MessagingApi.init(app);
        // These are the default settings; they are replaced below when the device management value
        // is "1".
        MessagingApi.setConfig(200, 0, "0");
        LocalBroadcastManager.getInstance(app).registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(app).registerReceiver(messageReceiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
        // setConfig runs a second time here, so these values override the defaults set above.
        if ("1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"))) {
            LogApi.d(TAG, "CPM-client/OMA2.0 Arena-Messaging1000/v1.01");
            MessagingApi.setConfig(20, Integer.MAX_VALUE, "CPM-client/OMA2.0 Arena-Messaging1000/v1.01");
        }
        initImageLoader(app);
        FileMessageLoader.setSenderMaskResId(R.drawable.im_send_photo_bubble_up);
        FileMessageLoader.setReceiverMaskResId(R.drawable.im_receive_photo_bubble_up);
        FileMessageLoader.setDefaultImageResId(R.drawable.im_002_picture_download_failed_big_icon);
        FileMessageLoader.setDefaultFileResId(R.drawable.im_002_video_download_failed_icon);
        ConversationInfoLoader.setTitleResId(R.string.str_messaging_mass_message_chat_title);
        ConversationInfoLoader.setIconResId(R.drawable.common_group_message);
        PhotoPicker.setToastResId(R.string.str_base_show_init_camera_failed);
        // Adds the chat tab with FRA_MessagingMain as its content; TabChangeReceiver compares
        // incoming tab ids against this same id.
        AppBase.getInstance().tabFrame.addTab("CHAT_TAB_ID", VIEW_MainTabItem.createTabView(app, "CHAT_TAB_ID", R.drawable.main_tab_chat_selector, R.string.str_chat),
                FRA_MessagingMain.class);
    }

    @Override
    public void onAppTerminate(Application application) {

    }
}
