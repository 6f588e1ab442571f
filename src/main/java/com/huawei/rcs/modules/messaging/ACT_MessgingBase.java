/*
 * Shared base for chat screens: binds the common title bar, input bar and message list views,
 * attaches their listeners and keeps the input-area buttons (send, voice, face and their keyboard
 * toggles) in matching visibility. It implements the initView, initData and initListener hooks of
 * ACT_Base. The chat list controller is set up in initData and released in onDestroy, where the
 * typed text is first stored as a draft. It also owns the latest-photo popup and the attach menu
 * toggle, and reads per-conversation notification preferences.
 */
package com.huawei.rcs.modules.messaging;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.main.MainActivityLauncher;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.modules.messaging.chat.DraftHelper;
import com.huawei.rcs.modules.messaging.chat.LatestPhotoHelper;
import com.huawei.rcs.modules.messaging.widget.XSPChatMenu;
import com.huawei.xs.widget.base.XSWResizableLayout;
import com.huawei.xs.widget.base.XSWSafeListView;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;

import java.util.ArrayList;
import java.util.List;

public abstract class ACT_MessgingBase extends ACT_Base {
    /**
     * Uses the runtime class, so each subclass logs under its own name.
     */
    protected String logTag = getClass().getSimpleName();

    public Conversation conversation;
    public long conversationId;

    protected TextView titleText;
    protected TextView onlineStatusText;

    protected ImageView leftImage;
    protected ImageView notifyImage;
    protected ImageView rightImage;

    protected String conversationTitle;

    public XSWSafeListView messageList;
    public XSWResizableLayout listLayout;

    protected TextView unreadText;

    public XSWTipsBarView tipsBar;

    protected ImageButton voiceButton;
    protected ImageButton keyboardVoiceButton;

    protected ImageButton faceButton;
    protected ImageButton keyboardFaceButton;

    protected ImageButton sendButton;

    public XSPChatMenu chatMenu;
    public EditText messageInput;
    public ImageButton addMenuButton;

    public View latestPhotoMenu;
    public PopupWindow latestPhotoPopup;
    public ImageView latestPhotoImage;

    public String phoneNumber;

    public ChatAdapter chatAdapter = null;

    public List messages = new ArrayList();

    /**
     * Gate for canShowAttachMenu; while false, onClick_AddChatMenu only toggles the menu.
     */
    boolean chatMenuEnabled = false;

    public boolean keyboardShown = false;

    public boolean scrollToBottom = true;

    public Handler handler = new Handler();

    public View loadMoreView;

    private PopupWindow.OnDismissListener dismissListener = new SendPhotoDismissListener(this);

    private View.OnClickListener latestPhotoClickListener = new LatestPhotoClickListener(this);

    abstract protected void onViewClick(View v);

    /**
     * A null conversation counts as enabled. The key is built from a group or single prefix plus
     * the key id, e.g. a single conversation with key id 42 reads "key_single_message_notify42"
     * from the "key_message_notify" preferences, defaulting to true.
     */
    protected boolean isNotifyEnabled(Conversation conversation) {
        if (conversation == null) {
            return true;
        }

        String key = null;
        if (conversation.isGroup()) {
            key = "key_group_message_notify" + conversation.getKeyId();
        }
        else {
            key = "key_single_message_notify" + conversation.getKeyId();
        }

        return PreferencesCache.getPreferences(
                ACT_MessgingBase.this, "key_message_notify"
                ).getBoolean(key, true);
    }

    @Override
    protected void initView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        onlineStatusText = (TextView) findViewById(R.id.tv_title_online);

        leftImage = (ImageView) findViewById(R.id.image_left_button);
        notifyImage = (ImageView) findViewById(R.id.image_notify_button);
        rightImage = (ImageView) findViewById(R.id.image_right_button);

        initLatestPhotoPopup();

        chatMenu = (XSPChatMenu) findViewById(R.id.chatMenu);
        sendButton = (ImageButton) findViewById(R.id.buttonSend);
        tipsBar = (XSWTipsBarView) findViewById(R.id.message_chat_tips_bar);

        messageInput = (EditText) findViewById(R.id.imMessage);
        messageList = (XSWSafeListView) findViewById(R.id.messagingListView);
        addMenuButton = (ImageButton) findViewById(R.id.addChatMenu);

        voiceButton = (ImageButton) findViewById(R.id.addVoiceButton);
        faceButton = (ImageButton) findViewById(R.id.addFaceButton);

        keyboardFaceButton = (ImageButton) findViewById(R.id.addKeyboardButtonFace);
        keyboardVoiceButton = (ImageButton) findViewById(R.id.addKeyboardButtonVoice);

        listLayout = (XSWResizableLayout) findViewById(R.id.llList);

        unreadText = (TextView) findViewById(R.id.btn_unread);

        // On older platform releases header and footer views must be added before the adapter is
        // set, so this stays in initView.
        this.loadMoreView = getLayoutInflater().inflate(
                R.layout.messaging_listview_002_load_more, null);

        messageList.addHeaderView(this.loadMoreView);
        
        View bottomView = LayoutInflater.from(activity).inflate(R.layout.messaging_item_002_006_000_notice, null);
        // INVISIBLE rather than GONE, so the footer still takes its height at the end of the list.
        bottomView.setVisibility(View.INVISIBLE);
        messageList.addFooterView(bottomView);
    }

    @Override
    protected void initData() {
        // Paired with ChatListController.release() in onDestroy.
        ChatListController.init(activity);
    }

    @Override
    protected void initListener() {
        leftImage.setOnClickListener(new CloseClickListener(this));
        rightImage.setOnClickListener(new DelegatingClickListener(this));

        messageList.setOnTouchListener(new ScrollTouchListener(this));
        unreadText.setOnClickListener(new ScrollToBottomClickListener(this));

        messageInput.setOnClickListener(new HideChatMenuClickListener(this));
        messageInput.setOnFocusChangeListener(new FocusChangeListener(this));
        messageInput.addTextChangedListener(new MessageTextWatcher(this));

        sendButton.setOnClickListener(new SendTextClickListener(this));

        voiceButton.setOnClickListener(new VoiceButtonClickListener(this));
        keyboardVoiceButton.setOnClickListener(new InputFocusClickListener(this));
        faceButton.setOnClickListener(new FaceButtonClickListener(this));
        keyboardFaceButton.setOnClickListener(new KeyboardFaceClickListener(this));

        listLayout.setOnKeyboardStateChangedListener(new KeyboardVisibilityListener(this));
    }

    protected void onPostLayout() {
    }

    /**
     * Runs from onPause and acts only when the activity is finishing, then opens the main activity
     * on tab 0.
     */
    protected void notifyMainOnFinish() {
        if (isFinishing()) {
            MainActivityLauncher.startMainActivityWithTab(activity, 0);
        }
    }

    /**
     * Shows a, hides b and closes the push-to-talk layout; showSecondButton does the reverse
     * without touching that layout.
     */
    void showButtonPair(ImageButton a, ImageButton b) {
        a.setVisibility(View.VISIBLE);
        b.setVisibility(View.GONE);
        chatMenu.hidePttLayout();
    }

    /**
     * Empty input shows the voice button in the send slot, non-empty input shows send; the
     * keyboard-voice toggle is hidden either way.
     */
    protected void updateSendButton() {
        if (TextUtils.isEmpty(messageInput.getText().toString())) {
            sendButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.VISIBLE);
            keyboardVoiceButton.setVisibility(View.GONE);
        }
        else {
            sendButton.setVisibility(View.VISIBLE);
            voiceButton.setVisibility(View.GONE);
            keyboardVoiceButton.setVisibility(View.GONE);
        }
    }

    final void showSecondButton(ImageButton a, ImageButton b) {
        b.setVisibility(View.VISIBLE);
        a.setVisibility(View.GONE);
    }

    /**
     * The popup is focusable and has a background drawable so touches outside it and the back key
     * dismiss it; animation style 0 turns the show animation off.
     */
    protected void initLatestPhotoPopup() {
        latestPhotoMenu = View.inflate(getApplicationContext(),
                R.layout.im_attach_latest_photo_menu, null);
        this.latestPhotoMenu.setOnClickListener(latestPhotoClickListener);
        this.latestPhotoImage = ((ImageView) this.latestPhotoMenu.findViewById(R.id.im_attach_latest_photo));
        this.latestPhotoPopup = new PopupWindow(latestPhotoMenu,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.latestPhotoPopup.setAnimationStyle(0);
        this.latestPhotoPopup.setBackgroundDrawable(new BitmapDrawable());
        this.latestPhotoPopup.setOnDismissListener(dismissListener);
    }

    public void hideChatMenu() {
        chatMenu.setVisibility(View.GONE);
    }

    /**
     * Closes the menu and keyboard, then swaps each keyboard toggle back to its normal icon. The
     * voice pair is only changed while the send button is hidden, because with text typed the send
     * button holds that slot.
     */
    void resetInputButtons() {
        hideChatMenu();
        KeyboardUtil.hideKeyboard(activity);
        if (View.GONE == this.sendButton.getVisibility()) {
            if ((View.GONE == this.voiceButton.getVisibility())
                    && (this.keyboardVoiceButton.getVisibility() == View.VISIBLE)) {
                this.voiceButton.setVisibility(View.VISIBLE);
            }
            this.keyboardVoiceButton.setVisibility(View.GONE);
        }

        if ((View.GONE == this.faceButton.getVisibility())
                && (this.keyboardFaceButton.getVisibility() == View.VISIBLE)) {
            this.faceButton.setVisibility(View.VISIBLE);
            this.keyboardFaceButton.setVisibility(View.GONE);
        }
    }

    public boolean canShowAttachMenu() {
        // The attach menu opens only when enabled and not already showing.
        return this.chatMenuEnabled
                && chatMenu.getVisibility() != View.VISIBLE;
    }

    public void onClick_AddChatMenu(View view) {
        LatestPhotoHelper.tryShowLatestPhoto(activity);

        // The keyboard is hidden first and the follow-up is posted 300 ms later, giving the
        // keyboard time to close; otherwise the menu is just toggled.
        if (this.canShowAttachMenu()) {
            KeyboardUtil.hideKeyboard(this);
            handler.postDelayed(new DeferredRefreshRunnable(this), 300L);
        }
        else {
            chatMenu.toggleMenu();
        }
    }

    /**
     * Non-empty text is saved as a draft on a separate thread; empty text clears any stored draft.
     */
    private void saveDraft() {
        String draft = this.messageInput.getText().toString();

        if (!TextUtils.isEmpty(draft)) {
            LogApi.d(logTag, "exitTaskByThread() mConversationId = "
                    + this.conversation.getKeyId());
            new DraftSaveThread(this, draft).start();
        }
        else {
            DraftHelper.clearDraft(activity);
        }
    }

    @Override
    protected void onDestroy() {
        saveDraft();

        ChatListController.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean stUsed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // With the menu open, back only hides it and is consumed; otherwise the case falls
                // through to the default handling.
                if (View.VISIBLE == chatMenu.getVisibility()) {
                    hideChatMenu();
                    stUsed = true;
                    break;
                }
            default:
                stUsed = super.onKeyDown(keyCode, event);
                break;
        }
        return stUsed;
    }

    @Override
    protected void onPause() {
        // viewFiller is static and may be null, so it is checked before being stopped ahead of
        // super.onPause.
        if (ChatListController.viewFiller != null) {
            ChatListController.viewFiller.stop();
        }
        super.onPause();
        notifyMainOnFinish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the "is_taking_picture_from_attach" flag every time a chat screen comes back to
        // the front.
        PreferencesCache.getPreferences(getApplicationContext(), "com.huawei.rcs.common.APP_RCS")
                .putBoolean("is_taking_picture_from_attach", false);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
}
