package com.huawei.xs.widget.messaging.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.base.analysis.PhoneUtil;
import com.huawei.xs.widget.base.service.ImageCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会话信息加载类
 * 
 * 
 */
public class ConversationInfoLoader {

    private static int titleResId;
    private static int iconResId;

    private ImageCache portraitCache;
    private Context context;
    List conversationItems;

    volatile Handler handler;
    int limit;
    int type;
    Object lock = new Object();
    boolean needLoadPortrait = false;

    Handler uiHandler = new ConversationInfoHandler(this);
    ConversationInfoListener listener;

    private HashMap names;
    private String searchKeyword;

    public ConversationInfoLoader(Context context) {
        this.context = context;
        portraitCache = ImageCache.getInstance();
        // The worker thread serves the handler that startLoad posts load tasks to.
        new ConversationInfoThread(this).start();
    }

    private Bitmap loadPortrait(String contactId) {

        Bitmap portrait = portraitCache.getBitmap(contactId);
        // On a cache miss or a recycled bitmap, a placeholder frame is shown and needLoadPortrait
        // is set so the real portrait is loaded in a later pass.
        if (portrait == null || portrait.isRecycled()) {
            needLoadPortrait = true;
            return FrameBitmaps.getFrame(Long.parseLong(contactId));
        }

        return portrait;
    }

    private ConversationDisplayInfo buildConversationItem(Conversation conversation) {
        String number = conversation.getNumber();

        Phone phone = ContactApi.getPhone(number);
        // Portraits are cached by contact id. A number is mapped to its id through putString.
        String contactId = Long.toString(phone.getContactId());
        Bitmap portrait = loadPortrait(contactId);
        String name = phone.getDisplayname();
        // Falls back to the raw number when the contact has no display name.
        if (TextUtils.isEmpty(name)) {
            name = number;
        }

        portraitCache.putString(number, contactId);
        portraitCache.putText(number, name);

        return new ConversationDisplayInfo(conversation, name, portrait);
    }

    private ConversationDisplayInfo buildDefaultItem(Conversation conversation) {

        // titleResId and iconResId are static and must be set through their setters before any
        // broadcast conversation is loaded.
        String textString = context.getResources().getString(titleResId);
        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), iconResId);

        return new ConversationDisplayInfo(conversation, textString, iconBitmap);
    }

    private ConversationDisplayInfo buildGroupItem(Conversation conversation) {

        GroupConversation groupConversation = (GroupConversation) conversation;

        // 标题
        String topic = groupConversation.getTopic();

        // 群组成员
        List<String> members = groupConversation.getMembers();

        // 成员超过四个时只读取前三个成员
        if (members.size() > 4) {
            // members.sublist中下标范围是[from, to)
            members = members.subList(0, 3);
        }

        ConversationDisplayInfo item = new ConversationDisplayInfo(groupConversation, topic);

        for (String phone : members) {

            Phone p = ContactApi.getPhone(phone);
            String contactId = Long.toString(p.getContactId());
            Bitmap portrait = loadPortrait(contactId);
            item.addGroupPortrait(portrait);
            portraitCache.putString(phone, contactId);
        }

        return item;
    }

    final List loadConversations() {

        LogApi.d("IM_ConversationInfoLoader", "start load name and default portrait");
        List newConversationItems = new ArrayList();

        List<Conversation> conversations = MessagingApi.getConversations(limit);

        // An empty or null result gives an empty list, never null.
        if (conversations == null || conversations.isEmpty()) {
            return newConversationItems;
        }

        if (!TextUtils.isEmpty(searchKeyword)) {

            List<String> numbers = new ArrayList<String>();
            for (Conversation conversation : conversations) {
                numbers.add(conversation.getNumber());
            }

            // Contact names are looked up so the keyword can match a name as well as a number.
            names = ContactApi.lookupPhonesName(numbers);

            conversations = MessagingApi.searchConversations(searchKeyword, conversations, names);

            if (conversations == null || conversations.isEmpty()) {
                return newConversationItems;
            }

        }

        int sizeT = conversations.size();

        LogApi.d("IM_ConversationInfoLoader", "loading name and default portrait, mConversations.size(): " + conversations.size());

        // Chat types other than 1, 2 and 4 are left out of the result.
        for (int index = 0; index < sizeT; index++) {
            // 会话类型：1 单聊，2 群聊，4 广播
            switch (conversations.get(index).getChatType()) {
            case 1:
                newConversationItems.add(buildConversationItem(conversations.get(index)));
                break;

            case 2:
                newConversationItems.add(buildGroupItem(conversations.get(index)));
                break;

            case 4:
                newConversationItems.add(buildDefaultItem(conversations.get(index)));
                break;
            }
        }

        LogApi.d("IM_ConversationInfoLoader", "load name and default portrait done result.size(): " + newConversationItems.size()
                        + "isNeedLoadPortrait: " + needLoadPortrait);

        return newConversationItems;
    }

    void startLoad(int limitT, int typeT) {
        LogApi.d("IM_ConversationInfoLoader", " start load conversation limit: " + limitT + " type: " + typeT);
        // The load task reads these fields on the worker thread.
        limit = limitT;
        type = typeT;
        // The worker thread started by the constructor sets handler once its looper is ready.
        while (handler == null) {
            Thread.yield();
        }

        handler.post(new ConversationInfoLoadTask(this));
    }

    /**
     * 异步加载指定数量的会话
     */
    public void loadByLimit(int limit) {
        searchKeyword = null;
        // Reset so each load reports only its own cache misses.
        needLoadPortrait = false;
        startLoad(limit, 0);
    }

    public void searchByKeyword(int limit, String keyword) {

        // searchByKeyword keeps this keyword for the next load; loadByLimit clears it.
        searchKeyword = keyword;
        needLoadPortrait = false;
        startLoad(limit, 0);
    }

    public void setListener(ConversationInfoListener listener) {
        this.listener = listener;
    }

    private Bitmap loadContactPortrait(String number) {

        Phone phone = ContactApi.getPhone(number);
        if (null == phone) {
            return FrameBitmaps.getFrame(0L);
        }
        String contactId = Long.toString(phone.getContactId());

        Bitmap portrait = portraitCache.getBitmap(contactId);
        if ( (portrait == null) || portrait.isRecycled()) {

            Bitmap defaultBit = null;
            // Secretary numbers always use the default frame, not the contact photo.
            if (!TextUtils.isEmpty(number) && PhoneUtil.isSecretaryNumber(number)) {
                defaultBit = FrameBitmaps.getDefaultFrame();
            } else {
                defaultBit = phone.getPhoto(context);
            }

            // If there is no usable photo, the contact's frame is used; otherwise the photo is
            // cropped to a circle.
            if (defaultBit == null || defaultBit.isRecycled()) {
                portrait = FrameBitmaps.getFrame(phone.getContactId());
            } else {
                portrait = BitmapUtil.cropCircleBitmap(defaultBit);
            }

            // Caching the result means later passes and placeholders for the same contact hit the
            // cache.
            portraitCache.putBitmap(contactId, portrait);
        }

        return portrait;
    }

    final void loadContactPortraits() {
        LogApi.d("IM_ConversationInfoLoader", "start load contact portrait");

        if (conversationItems == null || conversationItems.isEmpty()) {
            return;
        }

        int size = conversationItems.size();

        for (int index = 0; index < size; index++) {

            ConversationDisplayInfo conversationDisplayInfo = (ConversationDisplayInfo) conversationItems.get(index);
            Conversation conversation = conversationDisplayInfo.getConversation();

            // Second pass: replaces the placeholder portraits set by buildConversationItem and
            // buildGroupItem in place.
            if (conversation.getChatType() == 1) {

                Bitmap portrait = loadContactPortrait(conversation.getNumber());
                conversationDisplayInfo.setPortrait(portrait);

            } else if (conversation.getChatType() == 2) {

                GroupConversation groupConv = (GroupConversation) conversation;
                List<String> members = groupConv.getMembers();

                // 成员超过四个时只显示前三个群成员头像
                if (members.size() > 4) {
                    members = members.subList(0, 3);
                }

                int portraitIndex = 0;

                for (String phone : members) {

                    Bitmap portrait = loadContactPortrait(phone);
                    // The index follows the same member order and cap that buildGroupItem used to
                    // add the portraits.
                    conversationDisplayInfo.replaceGroupPortrait(portraitIndex, portrait);
                    portraitIndex++;
                }

            }
        }

        LogApi.d("IM_ConversationInfoLoader", "start load contact portrait done");
    }

    final void updateUnreadCount() {

        if (conversationItems == null || conversationItems.isEmpty()) {
            // With no conversations, 0 is still broadcast so listeners reset their count.
            broadcastUnreadCount(0);
        } else {

            int unreadCount = 0;
            for (Object obj : conversationItems) {
                unreadCount += ( (ConversationDisplayInfo) obj).getConversation().getUnreadMessageCount();
            }

            broadcastUnreadCount(unreadCount);

        }
    }

    private void broadcastUnreadCount(int amount) {
        Intent intent = new Intent("com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED");
        intent.putExtra("com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT", amount);
        // Local broadcast, delivered only inside this app. The action and extra key strings must
        // match the receivers.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        LogApi.d("IM_ConversationInfoLoader", "broadcastUnreadMessages unreadAmount: " + amount);
    }

    public static void setTitleResId(int titleResId) {
        ConversationInfoLoader.titleResId = titleResId;
    }

    public static void setIconResId(int iconResId) {
        ConversationInfoLoader.iconResId = iconResId;
    }

}
