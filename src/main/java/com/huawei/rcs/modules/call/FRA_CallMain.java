/*
 * Runs a dial screen that switches one area between the call log, phone-number search results and
 * a hint with add-contact actions, and overlays a dial keypad. Text typed into enteredText goes to
 * searchWatcher and then to the searchTask posted on refreshHandler; searchAndShow queries
 * ContactApi.searchPhone, puts the result list into searchAdapter and picks which of the three
 * views is visible. initView stores views that setupListeners and initData later use, so it must
 * run before them. initData registers local broadcast receivers and setupListeners registers a
 * contact observer; onDestroy unregisters all of them. Calls take the entered digits through
 * CallLauncher.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSPDiaLogPopupWindow;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.common.widget.XSWFilterPopWindow;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.modules.call.adapter.XSPPhoneSearchListAdapter;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.call.widget.XSPCallLogList;
import com.huawei.rcs.modules.main.FRA_MainCustomTabFrame;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.XSWLeftSlidingActionListView;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.call.XSWDialKeyboard;

import java.util.ArrayList;
import java.util.List;

public class FRA_CallMain extends com.huawei.xs.widget.base.frame.XSFragment {

    // ==================================================================================//
    //         Variables                                           //
    // ==================================================================================//

    private String className = getClass().getName();


    /**
     * Tuning values for calcPopupOffset, the horizontal position of the copy/paste popup based on
     * how many digits are entered.
     */
    private static final int LEFT_OFFSET_EMPTY = 280;
    private static final int LEFT_OFFSET_ONE_DIGIT = 12;
    private static final int LEFT_OFFSET_START_VALUE = 3;
    private static final int LEFT_OFFSET_MULTIPLY_VALUE = 228;
    private static final int LEFT_OFFSET_START_DIGIT = 4;
    private static final int LEFT_OFFSET_END_DIGIT = 20;
    private static final int LEFT_OFFSET_BORDER_DIGIT = 10;


    /**
     * Search mode passed to ContactApi.searchPhone on every search.
     */
    private static final int SEARCH_TYPE = 1;
    /**
     * Delay in milliseconds before hideNoNetworkTipsTask runs after the no-network bar slides in.
     */
    private static final long ACTION_DELAYED_TIME = 1000;
    String pendingQuery; // query searched again when a started activity returns
    XSPTitlebarView titlebar;
    FRA_MainCustomTabFrame mainTabFrame;
    XSWTipsBarView tipsBar;
    private Animation slideInAnimation;
    Animation slideOutAnimation;
    /**
     * Created in initView and used to post the delayed hide of the tips bar.
     */
    private Handler handler;
    // ==================================================================================//
    // UI components //
    // ==================================================================================//

    XSPCallLogList callLogList;
    /**
     * The list inside callLogList; its item count decides whether the delete-all popup appears.
     */
    XSWLeftSlidingActionListView callLogListView;

    private LinearLayout emptyLayout;
    private RelativeLayout noCallLogLayout, noCallLogTopLayout;
    private ImageView emptyImage;

    private ListView searchListView;

    XSPPhoneSearchListAdapter searchAdapter;

    XSWDialKeyboard dialKeyboard;
    TextView enteredText;

    ClipboardManager clipboard;
    XSPDiaLogPopupWindow copyPastePopup;

    private View callHintView;
    private TextView blankOperateText;
    private View addNewContactView, addToExistContactView;

    PopupWindow filterPopup;

    private RelativeLayout keyboardBar;

    // ==================================================================================//
    // Handlers //
    // ==================================================================================//

    // handle search refresh during typing
    CallMainSearchHandler refreshHandler = new CallMainSearchHandler(this);

    // ==================================================================================//
    // Variables //
    // ==================================================================================//

    float touchDownY = 0;
    /**
     * Last touch positions, shared with the touch listener objects that receive this fragment.
     */
    float touchLastY = 0;

    /**
     * Replaced by each searchAndShow call; the adapter is built on the first list and later gets
     * new ones through setPhones.
     */
    List searchResults = new ArrayList();
    /**
     * True when no searchTask is pending; startRefresh uses it so only one task is posted at a
     * time.
     */
    boolean refreshIdle = true;

    /**
     * Rebuilt on each showDeleteAllPopup call when the call log has entries.
     */
    XSPDownUpPopupWindow deleteAllPopup = null;

    private View.OnLongClickListener longClickListener = new CallMainLongClickListener(this);

    private View.OnClickListener copyClickListener = new CallMainCopyClickListener(this);

    private View.OnClickListener pasteClickListener = new CallMainPasteClickListener(this);

    private Runnable hideNoNetworkTipsTask = new CallMainHideRunnable(this);

    // ==================================================================================//
    // Broadcast Receive //
    // ==================================================================================//
    private BroadcastReceiver tabClickReceiver = new CallMainKeypadTabReceiver(this);
    /**
     * The audio and video receivers respond to context-button broadcasts that initData registers.
     */
    private BroadcastReceiver audioButtonReceiver = new CallMainAudioCallReceiver(this);
    private BroadcastReceiver videoButtonReceiver = new CallMainVideoCallReceiver(this);
    /**
     * Listens for main tab changes; registered in initData and unregistered in onDestroy like the
     * other receivers.
     */
    private BroadcastReceiver mainTabChangedReceiver = new KeypadTabReceiver(this);

    // ==================================================================================//
    // Listeners //
    // ==================================================================================//

    private AbsListView.OnScrollListener scrollListener = new CallMainScrollListener(this);

    private View.OnTouchListener touchListener = new CallMainTouchListener(this);

    // observes contact changes
    private ContentObserver contactObserver = new CallMainContactObserver(this,
            new Handler());
    /**
     * One touch listener shared by both list views and the two add-contact views.
     */
    private View.OnTouchListener swipeListener = new CallMainSwipeListener(this);

    private IntentListener callLogEventListener = new CallMainEventHandler(this);

    private IntentListener searchAdapterListener = new CallMainDetailEventHandler(this);

    private AdapterView.OnItemClickListener searchItemClickListener = new CallMainItemClickListener(this);

    private View.OnClickListener saveClickListener = new CallMainSaveClickListener(this);

    private View.OnClickListener contactClickListener = new CallMainContactClickListener(this);

    private View.OnClickListener deleteAllConfirmListener = new CallMainDeleteAllListener(this);

    private View.OnClickListener deleteAllCancelListener = new CallMainDismissClickListener(this);
    private View.OnClickListener missedTabListener = new CallMainMissedTabListener(this);

    private View.OnClickListener allTabListener = new CallMainAllTabListener(this);

    private TextWatcher searchWatcher = new CallMainSearchWatcher(this);

    private Runnable searchTask = new CallMainSearchTask(this);

    /**
     * Kept as a field for the search callbacks that are given this fragment.
     */
    private CallMainSearchAsyncTask searchAsyncTask = new CallMainSearchAsyncTask(this);

    /* calculate the offset for copy/paste popup for enteredText */
    private int calcPopupOffset(int length) {
        // Uses integer math by digit count: 0 digits gives 280; 1–3 gives 12; 4–9 gives
        // (n-3)*228/20, for example 5 gives 22 and 9 gives 68; 10–19 gives n*228/20, for example
        // 10 gives 114 and 12 gives 136; 20 or more gives 228.
        return length == 0 ? LEFT_OFFSET_EMPTY : length < LEFT_OFFSET_END_DIGIT
                ? length < LEFT_OFFSET_START_DIGIT ? LEFT_OFFSET_ONE_DIGIT : length < LEFT_OFFSET_BORDER_DIGIT
                ? (length - LEFT_OFFSET_START_VALUE)
                        * LEFT_OFFSET_MULTIPLY_VALUE / LEFT_OFFSET_END_DIGIT
                : length
                        * LEFT_OFFSET_MULTIPLY_VALUE / LEFT_OFFSET_END_DIGIT
                : LEFT_OFFSET_MULTIPLY_VALUE;
    }

    private void searchAndShow(String text) {
        // Replaces the shared list, so the adapter must be given the new reference on the next
        // line.
        searchResults = ContactApi.searchPhone(text, SEARCH_TYPE, true);

        searchAdapter.setPhones(searchResults);

        // A non-empty result hides the titlebar and shows the list. An empty result invalidates
        // the adapter and shows the add-contact hint instead, and the titlebar is left as it is.
        if (searchResults.size() != 0) {
            searchAdapter.notifyDataSetChanged();
            titlebar.setVisibility(View.GONE);

            this.showSearchResults();
        } else {
            searchAdapter.notifyDataSetInvalidated();
            this.showEmptySearch();
        }
    }

    /**
     * Shrinks the entered-number font as the text grows so long numbers still fit. Unit 2 is
     * TypedValue.COMPLEX_UNIT_SP. On the matching model, shrinking starts at 23 characters; on
     * other devices it starts at 19. Shorter text returns to 27sp.
     */
    final void updateEnteredTextSize(int textLength) {
        if (Build.MODEL.equalsIgnoreCase("HUAWEI MT1-U06")) {
            if (textLength == 23) {
                enteredText.setTextSize(2, 25.8f);
            } else if (textLength == 24) {
                enteredText.setTextSize(2, 24.5f);
            } else if (textLength >= 25) {
                enteredText.setTextSize(2, 23.5f);
            } else {
                enteredText.setTextSize(2, 27.0f);
            }
        } else {
            if (textLength == 19) {
                enteredText.setTextSize(2, 25.2f);
            } else if (textLength == 20) {
                enteredText.setTextSize(2, 24.0f);
            } else if (textLength >= 21) {
                enteredText.setTextSize(2, 22.2f);
            } else {
                enteredText.setTextSize(2, 27.0f);
            }
        }
    }

    final void showCopyPastePopup() {
        // Picks one of three popups from two conditions: whether digits are entered and whether
        // the clipboard has text. If neither holds, copyPastePopup stays null and nothing is
        // shown.
        String digits = enteredText.getText().toString();
        int offset = 0;
        copyPastePopup = null;
        if (!TextUtils.isEmpty(digits) && clipboard.hasText()) {

            // Only this branch sets offset to the digit count. The paste-only and copy-only
            // branches keep 0, so calcPopupOffset places them at 280.
            offset = digits.length();
            // Under 10 digits the two buttons use the left and no-arrow-right backgrounds; 10 or
            // more digits switch to the single-left and single-right backgrounds.
            if (offset < LEFT_OFFSET_BORDER_DIGIT) {
                copyPastePopup = new XSPDiaLogPopupWindow(context, 0,
                        new int[] {
                                R.string.str_dial_copy, R.string.str_dial_paste
                        },
                        new int[] {
                                R.drawable.common_press_select_left_selector,
                                R.drawable.common_press_select_no_arrow_right_selector
                        }, new View.OnClickListener[] {
                                copyClickListener, pasteClickListener
                        }, null);
            } else {
                copyPastePopup = new XSPDiaLogPopupWindow(context, 0,
                        new int[] {
                                R.string.str_dial_copy, R.string.str_dial_paste
                        },
                        new int[] {
                                R.drawable.common_press_select_single_left_selector,
                                R.drawable.common_press_select_single_right_selector
                        }, new View.OnClickListener[] {
                                copyClickListener, pasteClickListener
                        }, null);
            }

        } else if (TextUtils.isEmpty(digits) && clipboard.hasText()) {
            copyPastePopup = new XSPDiaLogPopupWindow(context, 0,
                    new int[] {
                        R.string.str_dial_paste
                    },
                    new int[] {
                        R.drawable.common_press_select_single_selector
                    },
                    new View.OnClickListener[] {
                        pasteClickListener
                    }, null);
        } else if (!TextUtils.isEmpty(digits) && !clipboard.hasText()) {
            copyPastePopup = new XSPDiaLogPopupWindow(context, 0,
                    new int[] {
                        R.string.str_dial_copy
                    },
                    new int[] {
                        R.drawable.common_press_select_single_selector
                    },
                    new View.OnClickListener[] {
                        copyClickListener
                    }, null);
        }

        if (copyPastePopup != null) {
            // Anchored to the entered text's parent view, moved up by 200 pixels.
            copyPastePopup.showAtLocation(((View) enteredText.getParent()),
                    Gravity.NO_GRAVITY, calcPopupOffset(offset), -200);
        }
    }

    /* Returns the network type, or 4 when no network is available */
    final int getNetworkTypeOrDefault() {
        // Returns the fallback without querying the type whenever NetUtils reports no network.
        return SysApi.NetUtils.isNetworkAvailable(context)
                ? SysApi.NetUtils.getNetworkType(context)
                        : 4;
    }

    final void updateLeftIcon() {
        // If there are no call logs, hide the keyboard and swap the delete icon
        if (callLogList.getListCount() > 0) {
            titlebar.setLeftIcon(R.drawable.common_list_delete_selector);
        } else {
            hideDialKeyboard();
            titlebar.setLeftIcon(R.drawable.common_list_delete_icon_press);
        }
    }

    final void showNoNetworkTips() {
        tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);

        tipsBar.setMessage(getString(R.string.login_no_network), R.color.rcs_red, "",
                R.color.rcs_dark_gray);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);
        // handler is created in initView, so this requires the view to have been initialised.
        handler.postDelayed(hideNoNetworkTipsTask, ACTION_DELAYED_TIME);
    }

    final void showDeleteAllPopup() {
        // Hide keyboard
        if (this.isDialKeyboardShown()) {
            // Sets the keypad's visibility directly instead of calling hideDialKeyboard, so
            // keyboardBar and the tab icon are not updated.
            dialKeyboard.setVisibility(View.GONE);
        }

        // With no call log entries, no popup is built and deleteAllPopup keeps its previous value.
        if (callLogListView.getCount() > 0) {
            deleteAllPopup = new XSPDownUpPopupWindow(getActivity(), 0,
                    new int[] {
                            R.string.str_confirm_delete_allcalllog,
                            R.string.str_cancel_delete_allcalllog
                    },
                    new int[] {
                            R.drawable.common_button_red_selector,
                            R.drawable.common_button_gray_selector
                    }, new int[] {
                            R.color.rcs_white, R.color.rcs_white
                    }, new View.OnClickListener[] {
                            deleteAllConfirmListener, deleteAllCancelListener
                    }, null);

            // Anchored at the bottom centre through the activity's search list view.
            deleteAllPopup.showAtLocation((View) getActivity().findViewById(R.id.dialContactSearchListView1),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    final void showFilterPopup() {
        // A new popup is built on each call, with the "all" and "missed" filters in that order.
        filterPopup = new XSWFilterPopWindow(context,
                new String[] {
                        getResources().getString(R.string.str_calllog_all),
                        getResources().getString(R.string.str_calllog_missed)
                },
                new View.OnClickListener[] {
                        allTabListener, missedTabListener
                });
        filterPopup.showAsDropDown(keyboardBar);
        filterPopup.setOnDismissListener(new CallMainPopupDismissListener(this));
        // Flips the title arrow up while the popup is open; the dismiss listener set just above
        // receives this fragment.
        titlebar.setTitleIcon(R.drawable.common_title_arrow_up_selector);
    }

    final void startRefresh() {
        if (refreshIdle) {
            refreshIdle = false;
            // Clears refreshIdle before posting, so repeated calls while a search is pending do
            // not queue more tasks.
            refreshHandler.post(searchTask);
        }
    }

    final void stopRefresh() {
        // Removes a pending searchTask and invalidates the adapter. refreshIdle is not changed
        // here, so a later startRefresh posts again only after the flag is set back to true.
        if (!refreshIdle) {
            searchAdapter.notifyDataSetInvalidated();
            refreshHandler.removeCallbacks(searchTask);
        }
    }

    final void showCallLogList() {
        // showCallLogList, showSearchResults and showEmptySearch each leave exactly one of the
        // three content views visible.
        searchListView.setVisibility(View.GONE);
        callHintView.setVisibility(View.GONE);
        callLogList.setVisibility(View.VISIBLE);
    }

    final void showSearchResults() {
        callLogList.setVisibility(View.GONE);
        callHintView.setVisibility(View.GONE);
        searchListView.setVisibility(View.VISIBLE);
    }

    final void showEmptySearch() {
        callLogList.setVisibility(View.GONE);
        searchListView.setVisibility(View.GONE);
        callHintView.setVisibility(View.VISIBLE);
    }

    final void showDialKeyboard() {
        // keyboardBar and titlebar are the same view, so showing the keypad also hides the
        // titlebar.
        keyboardBar.setVisibility(View.GONE);
        dialKeyboard.setVisibility(View.VISIBLE);
        // Show NO call log hint
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            noCallLogLayout.setVisibility(View.GONE);
            noCallLogTopLayout.setVisibility(View.VISIBLE);
        }
        mainTabFrame.setKeypadIconDown();
        
        // Reopens the main frame's call area only when digits are already entered.
        if(!TextUtils.isEmpty(enteredText.getText())){
        	this.notifyTabSearch();
        }
    }

    final void hideDialKeyboard() {
        // Keeps the bar hidden while search results are visible, matching searchAndShow hiding the
        // titlebar.
        if (searchListView.getVisibility() == View.VISIBLE) {
            keyboardBar.setVisibility(View.GONE);
        } else {
            keyboardBar.setVisibility(View.VISIBLE);
        }
        if (emptyLayout.getVisibility() == View.VISIBLE) {
            noCallLogLayout.setVisibility(View.VISIBLE);
            noCallLogTopLayout.setVisibility(View.GONE);
        }
        dialKeyboard.setVisibility(View.GONE);
        mainTabFrame.setKeypadIconPressed();
        // Asks the main frame to close its call area each time the keypad is hidden.
        this.notifyTabKeyboardHidden();
    }

    final boolean isDialKeyboardShown() {
        return dialKeyboard.getVisibility() == View.VISIBLE;
    }

    private void onTabShownWithText() {
        mainTabFrame.showCallArea();
    }

    private void onTabShownEmpty() {
        mainTabFrame.hideCallArea();
    }

    final void notifyTabSearch() {
        mainTabFrame.openCallArea();
    }

    final void notifyTabKeyboardHidden() {
        mainTabFrame.closeCallArea();
    }
    public void placeAudioCall() {
        // Does nothing when no digits are entered. Otherwise it clears the keypad input and starts
        // the call with type code 101; placeVideoCall uses 102.
        String phoneNumber = enteredText.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber)) {
            dialKeyboard.clearInput();
            
            CallLauncher.startCallActivity(getActivity(),new CallEntity(phoneNumber,101));

        }

    }

    @Override
    protected void initView(View view, android.os.Bundle savedInstanceState) {
        // Gets the same dail_keyboard_bar view that is later stored as keyboardBar, so both fields
        // refer to one view.
        titlebar = (XSPTitlebarView) view.findViewById(R.id.dail_keyboard_bar);
        titlebar.setTitle(getResources().getString(R.string.str_calllog_all));
        titlebar.setTitleIcon(R.drawable.common_title_arrow_down_selector);
        tipsBar = (XSWTipsBarView) view.findViewById(R.id.mutil_call_tips);

        slideInAnimation = AnimationUtils.loadAnimation(context,
                R.anim.tips_bar_slide_in_ex);
        slideOutAnimation = AnimationUtils.loadAnimation(context,
                R.anim.tips_bar_slide_out_ex);

        handler = new Handler();

        // The add-call icon on the right appears only when multi-call is enabled in
        // CallModuleInitializer.
        if (CallModuleInitializer.multiCallEnabled) {
            titlebar.setRightIcon(R.drawable.dial_call_add_selector);
        }

        // Initialize call log list
        callLogList = (XSPCallLogList) view.findViewById(R.id.xSPCallLogList1);
        // The list, empty layout and no-call-log layouts are looked up inside callLogList, not the
        // fragment root.
        callLogListView = (XSWLeftSlidingActionListView) callLogList.findViewById(R.id.calllog_record_list);
        callLogListView.setQuickActionItemId(R.id.calllog_layout);
        emptyLayout = (LinearLayout) callLogList.findViewById(R.id.calllog_empty_layout);

        noCallLogLayout = (RelativeLayout) callLogList.findViewById(R.id.no_calllog_show);
        noCallLogTopLayout = (RelativeLayout) callLogList.findViewById(R.id.no_calllog_top_show);

        searchListView = (ListView) view.findViewById(R.id.dialContactSearchListView1);

        emptyImage = (ImageView) callLogList
                .findViewById(R.id.calllog_empty1);
        // Initialize dial keyboard
        View dialKeyboardLayout = view.findViewById(R.id.dial_keyboard_layout);
        // Inflates the keypad layout into dial_keyboard_layout; enteredText and the backspace
        // button come from the inflated keypad.
        dialKeyboard = new XSWDialKeyboard(this.context,
                R.layout.call_xsp_004_dial_keyboard, (ViewGroup) dialKeyboardLayout);

        enteredText = (TextView) dialKeyboard
                .findDisplayTextView(R.id.dial_keyboard_entered);

        dialKeyboard.findBackspaceButton("dial_backspace_button");

        // The tags run from zero to nine, then star and sharp.
        String[] tags = new String[] {
                "dial_button_zero", "dial_button_one", "dial_button_two",
                "dial_button_three", "dial_button_four", "dial_button_five",
                "dial_button_six", "dial_button_seven", "dial_button_eight",
                "dial_button_nine", "dial_button_star", "dial_button_sharp"
        };

        dialKeyboard.setKeyTags(tags);

        // Call hint view
        callHintView = view.findViewById(R.id.dial_call_hint_msg);

        blankOperateText = (TextView) view.findViewById(R.id.operate_blank);

        addNewContactView = view.findViewById(R.id.dial_call_add_new_contact);

        addToExistContactView = view
                .findViewById(R.id.dial_call_add_to_exist_contact);

        keyboardBar = (RelativeLayout) view.findViewById(R.id.dail_keyboard_bar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_005_call;
    }

    @Override
    protected void setupListeners() {
        // Watches the contacts URI including descendant URIs. onDestroy unregisters the observer
        // when context is non-null.
        context.getContentResolver().registerContentObserver(
                ContactsContract.Contacts.CONTENT_URI, true, contactObserver);

        // Register call log listener
        callLogList.setEventNty(callLogEventListener);

        // The call log list and the search list share the same scroll and swipe listeners.
        callLogListView.setOnScrollListener(scrollListener);
        callLogListView.setOnTouchListener(swipeListener);

        // The adapter is created with the initial empty searchResults; later results arrive
        // through setPhones in searchAndShow.
        searchAdapter = new XSPPhoneSearchListAdapter(this.getActivity(),
                searchResults);
        searchAdapter.setEventListener(searchAdapterListener);
        searchListView.setOnScrollListener(scrollListener);
        searchListView.setOnTouchListener(swipeListener);
        searchListView.setOnItemClickListener(searchItemClickListener);
        searchListView.setAdapter(searchAdapter);

        // Touch handling on the blank area
        blankOperateText.setOnTouchListener(touchListener);

        // Each change to the entered digits goes to searchWatcher, which starts the search flow.
        enteredText.addTextChangedListener(searchWatcher);

        ((LinearLayout) enteredText.getParent()).setOnLongClickListener(longClickListener);

        addNewContactView.setOnTouchListener(swipeListener);
        addNewContactView.setOnClickListener(saveClickListener);
        addToExistContactView.setOnClickListener(contactClickListener);
        addToExistContactView.setOnTouchListener(swipeListener);

        // Title bar clicks go to CallMainButtonListener, which holds this fragment.
        titlebar.setOnTitleBarClickEvent(new CallMainButtonListener(this));
        
        // The touch filter covers the whole inflated keypad view.
        dialKeyboard.getInflatedView().setOnTouchListener(new CallMainTouchFilter(this));
    }

    @Override
    protected void initData() {
        // Uses the older android.text ClipboardManager, whose hasText drives the choice of
        // copy/paste popup.
        clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // Assumes the parent fragment is a FRA_MainCustomTabFrame; the keypad and call-area
        // methods call it directly.
        mainTabFrame = (FRA_MainCustomTabFrame) getParentFragment();

        // All four receivers are registered on the activity's LocalBroadcastManager, so only
        // in-app broadcasts with these actions reach them.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                tabClickReceiver,
                new IntentFilter("com.huawei.rcs.FrameConstants.EVENT_TAB_CLICK"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                audioButtonReceiver,
                new IntentFilter("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_AUDIO_BUTTON_CLICK"));
        
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                videoButtonReceiver,
                new IntentFilter("com.huawei.rcs.FrameConstants.EVENT_CONTEXT_VIDEO_BUTTON_CLICK"));
        
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
              mainTabChangedReceiver,
              new IntentFilter("com.huawei.rcs.modules.main.ACTION_MAIN_TAB_CHANGED"));
    }

    public void placeVideoCall() {
        // Same flow as placeAudioCall, with call type code 102.
        String phoneNumber = enteredText.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber)) {
           dialKeyboard.clearInput();
           CallLauncher.startCallActivity(getActivity(),new CallEntity(phoneNumber,102));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 reruns the search for pendingQuery; other results are ignored.
        if (requestCode == 0) {
            searchAndShow(pendingQuery);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass must have filled enteredText and the keypad views, because the next lines
        // use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        
        // Each new view starts with the keypad shown, and the call area is shown or hidden based
        // on whether digits are entered.
        showDialKeyboard();
        if (TextUtils.isEmpty(enteredText.getText())) {
            this.onTabShownEmpty();
        } else {
            this.onTabShownWithText();
        }
        
        return view;
    }

    @Override
    public void onDestroy() {
        // The observer is removed only when context is available; the receivers are unregistered
        // without that check.
        if (context != null && contactObserver != null) {
            context.getContentResolver().unregisterContentObserver(contactObserver);
        }

        LocalBroadcastManager.getInstance(context).unregisterReceiver(audioButtonReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(tabClickReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(videoButtonReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mainTabChangedReceiver);

        // The superclass teardown runs after the observer and all four receivers have been
        // removed.
        super.onDestroy();
    }
}
