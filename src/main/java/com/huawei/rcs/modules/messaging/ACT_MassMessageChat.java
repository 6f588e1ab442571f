/*
 * Builds a mass conversation from a list of picked contacts and reuses the ACT_MessgingBase chat
 * screen to write to it. initData reads the picked contacts from the intent and passes them to
 * setContacts. setContacts either fills the base conversation fields and the title or finishes the
 * screen. A later pick that comes back to onActivityResult goes through the same method. initMenu
 * fills the attachment menu with mass-send actions, and the title and list area get their own
 * click listeners.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassCameraPhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassPickVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassRecordVideo;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassSendFile;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassSendLocation;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassSendPhoto;
import com.huawei.rcs.modules.messaging.chatmenu.MenuFuncMassSendVcard;
import com.huawei.rcs.modules.messaging.widget.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes one message to several contacts at once. The contacts (Phone objects) come from the
 * broadcast contact picker as HAD_SELECTED_MULTI_CONTACTS; the title reselects them (request 110).
 * Every send ends on the mass-message log.
 */
public class ACT_MassMessageChat extends ACT_MessgingBase {
    String tag = ACT_MassMessageChat.class.getSimpleName();

    /**
     * Raw list of Phone objects, replaced on every setContacts call, null included.
     */
    ArrayList selectedContacts;

    private void initMenu() {
        // The order of this list is the order passed to chatMenu.bind.
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        menuItems.add(new MenuItem(R.drawable.im_more_photo_selector, R.string.str_messaging_menu_photo, new MenuFuncMassSendPhoto(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_camera_selector, R.string.str_messaging_menu_camare, new MenuFuncMassCameraPhoto(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_video_selector, R.string.str_messaging_menu_video, new MenuFuncMassPickVideo(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_record_video_selector, R.string.str_messaging_menu_takeVideo, new MenuFuncMassRecordVideo(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_map_selector, R.string.str_messaging_menu_location, new MenuFuncMassSendLocation(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_vcard_selector, R.string.str_messaging_menu_vcard, new MenuFuncMassSendVcard(this)));
        menuItems.add(new MenuItem(R.drawable.im_more_file_selector, R.string.str_messaging_menu_file, new MenuFuncMassSendFile(this)));
        chatMenu.bind(this, messageInput, menuItems);
    }

    /**
     * Makes the mass conversation for the selected contacts and titles the screen with their
     * names. No contact, or no conversation, closes the screen.
     */
    private void setContacts(ArrayList contacts) {
        selectedContacts = contacts;
        List<String> numbers = new ArrayList<String>();
        StringBuilder names = new StringBuilder();
        if (contacts != null) {
            for (Object contact : contacts) {
                // Each entry is cast to Phone; an entry of another type throws here.
                Phone phone = (Phone) contact;
                numbers.add(phone.getNumber());
                // Adds a separator before every name but the first: a named contact followed by an
                // unnamed one gives "<name>, <number>".
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(TextUtils.isEmpty(phone.getDisplayname()) ? phone.getNumber() : phone.getDisplayname());
            }
        }
        // An empty number list skips createMass; both an empty list and a null result end in
        // finish.
        MassConversation massConversation = numbers.isEmpty() ? null : MassConversation.createMass(numbers);
        if (massConversation == null) {
            finish();
            // Returning here leaves the previous conversation fields untouched on a finished
            // screen.
            return;
        }
        conversation = massConversation;
        conversationId = massConversation.getKeyId();
        conversationTitle = names.toString();
        titleText.setText(conversationTitle);
        // The receiver count is the size of the number list, duplicates included, for example 3
        // for three picked contacts.
        onlineStatusText.setText(String.format(getString(R.string.str_messaging_mass_message_receiver_title), numbers.size()));
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.messaging_activity_011_send_mass_message_chat);
        // The base set-up runs before initMenu, which passes chatMenu and messageInput on to bind.
        super.initView();
        initMenu();
    }

    @Override
    protected void initData() {
        super.initData();
        // Set after super.initData, so these two views end up hidden whatever the base set.
        rightImage.setVisibility(View.INVISIBLE);
        notifyImage.setVisibility(View.INVISIBLE);
        setContacts((ArrayList) getIntent().getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS"));
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleText.setOnClickListener(new MassChatTitleClickListener(this));
        listLayout.setOnClickListener(new MassChatClickListener(this));
    }

    /**
     * A text has gone out (SendTextClickListener): like every other mass send, show the log.
     */
    @Override
    protected void onPostLayout() {
        MassMessageLauncher.openBroadcastLog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result keeps the current contacts; an OK result with an
        // empty list closes the screen through setContacts.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK && data != null) {
            setContacts((ArrayList) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS"));
        }
    }
}
