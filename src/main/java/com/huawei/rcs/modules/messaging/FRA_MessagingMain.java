/*
 * Fragment for the main messaging tab. It finds the title bar, search bar, chat list, cover image
 * and tips bar, wires touch, click and search listeners to them, and registers local broadcast
 * receivers for login status and main-tab changes. setupListeners and initData both read views
 * that initView stores, so initView has to run before them. initData shows a temporary "receiving"
 * title that a delayed runnable takes over after five seconds, and it checks for an upgrade when
 * the setting enables it. onDestroy unregisters both receivers, releases the chat list listeners
 * and resets the shared instance counter.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.contacts.ACT_ContactsSelect;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.rcs.modules.messaging.widget.XSWChatList;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.rcs.widget.base.XSWSearchBar;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ActivityRouter;
import com.huawei.xs.widget.base.frame.IntentHandler;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.rcs.common.UiSettings;

public class FRA_MessagingMain extends XSFragment {

    XSPTitlebarView titleBar;

    XSWSearchBar searchBar;

    XSWChatList chatList;

    ImageView transparentCover;

    XSWTipsBarView tipsBar;

    private View rootView = null;

    private Animation slideInAnimation;

    View searchHeader;

    ActivityRouter frameManager;

    boolean receiving;

    /**
     * Static, so every instance of the fragment shares it; onDestroy sets it back to 0 rather than
     * decrementing it.
     */
    static  int instanceCount = 0;

    /**
     * Registered with the router in openContactSelect so that it receives the result from the
     * contact selection screen.
     */
    IntentHandler resultListener = new ContactSelectListener(this);

    /**
     * One touch listener is shared by the root view and the chat list.
     */
    private View.OnTouchListener touchListener = new TouchHideKeyboardListener(this);

    private IntentListener eventListener= new ChatListIntentHandler(this);

    private BroadcastReceiver statusReceiver = new LoginStatusReceiver(this);

    private BroadcastReceiver tabChangeReceiver = new TabChangeReceiver(this);


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        getActivity().getIntent();
        this.rootView = rootView;
        titleBar = (XSPTitlebarView) rootView.findViewById(R.id.main_chat_title_bar);
        searchBar = (XSWSearchBar) rootView.findViewById(R.id.main_chat_search_bar);
        transparentCover = (ImageView) rootView.findViewById(R.id.main_chat_transparent_cover);
        chatList = (XSWChatList) rootView.findViewById(R.id.main_chat_chat_list);
        // The search header is inflated with no parent and then attached to the chat list as a
        // header view, not placed through the layout.
        searchHeader = LayoutInflater.from(getActivity()).inflate(R.layout.common_search_listview_head, null);
        chatList.setHeaderViews(new View[]{searchHeader});
        tipsBar = (XSWTipsBarView) rootView.findViewById(R.id.main_chat_tips_bar);
        // Loaded once here and reused by showTips and showLoginTips each time the tips bar is
        // shown.
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_messaging;
    }

    @Override
    protected void setupListeners() {
        rootView.setOnTouchListener(touchListener);
        chatList.setEventNty(eventListener);
        chatList.setOnTouchListener(touchListener);
        titleBar.setOnTitleBarClickEvent(new MessagingMainListener(this));
        searchBar.setOnActionChangedListener(new SearchListener(this));
        transparentCover.setOnTouchListener(new SearchBarTouchListener(this));
    }

    @Override
    protected void initData() {
        showReceivingTitle();
        // Both receivers go through LocalBroadcastManager, so only broadcasts sent within this app
        // through it arrive; onDestroy unregisters both.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabChangeReceiver, new IntentFilter(
                "com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));
        frameManager = ActivityRouter.getInstance();
        // The literal is the receiver of equalsIgnoreCase, so a missing property (null) just fails
        // the test and no upgrade check runs.
        if ("1".equalsIgnoreCase(UiSettings.getProperty("is_using_dm_upgrade"))) {
            checkUpgrade();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Shows the receiving title for five seconds.
     *
     */
    void showReceivingTitle() {
        titleBar.setTitle(getString(R.string.str_chat_receiving));
        receiving = true;
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, normally the UI thread; TitleUpdateRunnable runs after 5000 ms.
        new Handler().postDelayed(new TitleUpdateRunnable(this), 5000);
    }

    /**
     * drawableId sets the left icon; stringId and offLineMode go to setMessage with red for both
     * colour arguments.
     */
    final void showTips(int drawableId, int stringId, int offLineMode) {

        tipsBar.setLeftIconResource(drawableId);
        tipsBar.setMessage(stringId, R.color.rcs_red, offLineMode, R.color.rcs_red);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);
    }

    /**
     * Registers to the framework core and waits for contact selection.
     *
     */
    final void openContactSelect() {
        // The result listener is registered before the picker starts so that it is in place when
        // ACT_ContactsSelect returns.
        frameManager.register(ACT_ContactsSelect.class, resultListener);
        AnalysisEvents.startPageSwitchSecond("Enter_Select_CreatNew");
        MassMessageLauncher.pickContacts(getActivity(), 1);

    }

    /**
     * Show login tips.
     *
     */
    final void showLoginTips() {

        // The bar is reset before a new message goes in, and no icon is set on this path.
        tipsBar.reset();
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.setMessage(R.string.login_msg_loging, 0, 0, 0);
        tipsBar.startAnimation(slideInAnimation);
    }

    /**
     * check upgrade for dm upgrade
     *
     */
    private void checkUpgrade() {
        // The check runs only while the IMS connection is up; nothing here retries it later.
        if (LoginApi.isImsConnected()) {
            UpgradeApi.checkNewVersion();
        }
    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(statusReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(tabChangeReceiver);
        // chatList stays null when the fragment is destroyed before initView ran.
        if (chatList != null) {
            chatList.unregisterListeners();
        }
        FRA_MessagingMain.instanceCount = 0;
        super.onDestroy();
    }

}
