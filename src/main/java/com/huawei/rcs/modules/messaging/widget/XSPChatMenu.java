/*
 * Builds the chat input panel below the message box, which shows one of three areas at a time: a
 * paged grid of attachment menu items with page dots, an emoji face picker, or a push-to-talk
 * voice area. The constructor inflates the layout and finds the child views. bind must then be
 * called with the activity and the item list, because building the pages uses the activity's
 * inflater and the items. toggleMenu, showFaceInput and showPttLayout switch which area is
 * visible, and setPttView ties the voice button and face clicks to a conversation.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.messaging.chat.HearModeCallback;
import com.huawei.xs.widget.base.XSWSafeViewPager;
import com.huawei.xs.widget.base.XSWSafeViewPagerAdapter;
import com.huawei.xs.widget.base.analysis.ViewUtils;
import com.huawei.xs.widget.face.XSPFaceInput;

import java.util.ArrayList;
import java.util.List;

public class XSPChatMenu extends LinearLayout {

    private XSWSafeViewPager menuPager;

    private ImageView attachFlagZero;

    private ImageView attachFlagOne;

    private LinearLayout attachPageFlag;

    private LinearLayout pttLayout;

    private Activity activity;

    /**
     * Items to lay out, six per page in list order; set by bind before the pages are built.
     */
    List<MenuItem> menuItems;

    /**
     * Collects each page's six slot layouts plus the icon of every filled slot, in build order.
     */
    List<View> menuViews;

    private XSWMessagingVoiceButton voiceButton;

    protected ProgressBar pttProgress;

    Context context;

    private XSPFaceInput faceInput;

    /**
     * Drawable levels: level 0 marks the dot of the shown page and level 1 marks any other dot.
     */
    final int levelZeroState = 0;

    final int levelOneState = 1;

    final int zeroState = 0;

    final int oneState = 1;

    public XSPChatMenu(Context context) {
        this(context, null);
    }

    public XSPChatMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        inflateViews();
    }

    private void inflateViews() {
        LayoutInflater factory = LayoutInflater.from(context);
        // Inflating with attachToRoot true returns this view itself, so view.findViewById and
        // findViewById below search the same tree.
        View view = factory.inflate(R.layout.messaging_xsp_003_chat_menu, this, true);
        menuViews = new ArrayList<View>();

        pttLayout = (LinearLayout) view.findViewById(R.id.ptt_layout);
        pttProgress = (ProgressBar) findViewById(R.id.im_ptt_progress);

        voiceButton = (XSWMessagingVoiceButton) findViewById(R.id.voiceButton);
        faceInput = (XSPFaceInput) view.findViewById(R.id.faceInput);
        attachPageFlag = (LinearLayout) view.findViewById(R.id.lrAttachPageFlagPar);
        attachFlagZero = (ImageView) view.findViewById(R.id.ImAttachPageFlagZero);
        attachFlagOne = (ImageView) view.findViewById(R.id.ImAttachPageFlagOne);

        // Starts with the first dot marked as current, matching the pager's initial page 0.
        updatePageFlags(0);

        menuPager = (XSWSafeViewPager) view.findViewById(R.id.menupages);
        menuPager.setOnPageChangeListener(pageChangeListener);
    }

    private void hideMenu() {
        setVisibility(View.GONE);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * inflateViews registers it with the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ChatMenuPageChangeListener(this);

    /**
     * Only two dots are handled: index 0 gives the first dot level 0 and the second level 1, index
     * 1 swaps them, and any other index sets both to level 1.
     */
    final void updatePageFlags(int pageIndex) {
        attachFlagZero.getDrawable().setLevel(pageIndex == 0 ? levelZeroState : levelOneState);
        attachFlagOne.getDrawable().setLevel(pageIndex == 1 ? levelZeroState : levelOneState);
    }

    private List<View> createMenuPages() {
        List<View> pages = new ArrayList<View>();
        int totalItems = menuItems.size();
        // round up to whole pages of six items
        int totalPages = (totalItems % 6 == 0) ? totalItems / 6 : totalItems / 6 + 1;

        // When the dot count differs from the page count, the second dot is hidden; for example,
        // two dots and five items make one page, so only the first dot stays.
        int pageFlagCount = attachPageFlag.getChildCount();
        if (pageFlagCount != totalPages) {
            ViewUtils.setVisibility(attachPageFlag.getChildAt(1), View.GONE);
        }

        // Needs activity to be set, which bind does just before calling this method.
        LayoutInflater inflater = activity.getLayoutInflater();
        for (int i = 0; i < totalPages; i++) {
            List<RelativeLayout> elements = new ArrayList<RelativeLayout>();
            // Each page is a fresh inflation of the six-slot layout, so every slot's ViewStub is
            // still uninflated here; a ViewStub can be inflated only once.
            View pageView = inflater.inflate(R.layout.messaging_xsp_003_chat_menu_more_page, null);
            elements.add((RelativeLayout) pageView.findViewById(R.id.up_left_element));
            elements.add((RelativeLayout) pageView.findViewById(R.id.up_center_element1));
            elements.add((RelativeLayout) pageView.findViewById(R.id.up_right_element));
            elements.add((RelativeLayout) pageView.findViewById(R.id.down_left_element));
            elements.add((RelativeLayout) pageView.findViewById(R.id.down_center_element1));
            elements.add((RelativeLayout) pageView.findViewById(R.id.down_right_element));

            menuViews.addAll(elements);

            pages.add(pageView);
            // The page's item range is clamped to the last item. With 8 items, page 0 gives
            // startIdx 0, endIdx 5, size 6, and page 1 gives startIdx 6, endIdx 7, size 2, so its
            // last four slots stay empty with no click listener.
            int startIdx = i * 6;
            int endIdx = (startIdx + 5 < totalItems) ? startIdx + 5 : totalItems - 1;
            int size = endIdx - startIdx + 1;
            LogApi.d("XSPChatMenu", "page:" + i + ",startPosition:" + startIdx);
            for (int count = 0; count < elements.size(); count++) {
                if (count < size) {
                    LogApi.d("XSPChatMenu", "page:" + i + ",startPosition:" + startIdx + ",endPosition:" + endIdx + ",count:" + count + ",size:" + size);
                    MenuItem item = menuItems.get(startIdx + count);
                    RelativeLayout relativeLayout = elements.get(count);
                    // Relies on the slot's first child being a ViewStub; inflating it replaces the
                    // stub with the item layout that holds the icon and the name.
                    ViewStub viewStub = (ViewStub) relativeLayout.getChildAt(0);
                    View inflatedView = viewStub.inflate();
                    ImageView icon = (ImageView) (inflatedView.findViewById(R.id.iv_menu_icon));
                    icon.setImageResource(item.iconResId);
                    menuViews.add(icon);
                    TextView name = (TextView) (inflatedView.findViewById(R.id.tv_menu_name));
                    name.setText(item.name);
                    // The click listener goes on the whole slot, not just the icon.
                    relativeLayout.setOnClickListener(item.clickListener);
                }

            }

        }
        return pages;
    }

    public void hidePttLayout() {
        pttLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the two fields that createMenuPages reads, then calls it and hands the pages to the
     * pager; input is passed on to the face picker.
     */
    public void bind(Activity activity, EditText input, List<MenuItem> menuItems) {
        this.activity = activity;
        this.menuItems = menuItems;
        List<View> pages = createMenuPages();
        XSWSafeViewPagerAdapter menuPagerAdapter = new XSWSafeViewPagerAdapter(this.activity, pages);
        menuPager.setAdapter(menuPagerAdapter);
        faceInput.setInputEditText(input);
    }

    public void showPttLayout() {
        setVisibility(View.VISIBLE);
        // Hides the item grid, the dots and the face picker, so only the voice area shows.
        ViewUtils.setVisibility(menuPager, View.GONE);
        ViewUtils.setVisibility(attachPageFlag, View.GONE);
        ViewUtils.setVisibility(faceInput, View.GONE);
        ViewUtils.setVisibility(pttLayout, View.VISIBLE);
    }

    /**
     * From hidden, this opens the item grid. From the face picker or the voice area, it switches
     * to the grid. When the panel is visible and neither of those areas is, the whole panel is
     * hidden.
     */
    public void toggleMenu() {
        if (View.GONE == getVisibility()) {
            setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(menuPager, View.VISIBLE);
            ViewUtils.setVisibility(attachPageFlag, View.VISIBLE);
            ViewUtils.setVisibility(faceInput, View.GONE);
        } else if (getVisibility() == View.VISIBLE && faceInput.getVisibility() == View.VISIBLE) {
            setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(menuPager, View.VISIBLE);
            ViewUtils.setVisibility(attachPageFlag, View.VISIBLE);
            ViewUtils.setVisibility(faceInput, View.GONE);
            ViewUtils.setVisibility(pttLayout, View.GONE);
        } else if (getVisibility() == View.VISIBLE && pttLayout.getVisibility() == View.VISIBLE) {
            setVisibility(View.VISIBLE);
            ViewUtils.setVisibility(menuPager, View.VISIBLE);
            ViewUtils.setVisibility(attachPageFlag, View.VISIBLE);
            ViewUtils.setVisibility(faceInput, View.GONE);
            ViewUtils.setVisibility(pttLayout, View.GONE);
        } else {
            hideMenu();
        }
    }

    public void showFaceInput() {
        setVisibility(View.VISIBLE);
        ViewUtils.setVisibility(menuPager, View.GONE);
        ViewUtils.setVisibility(attachPageFlag, View.GONE);
        ViewUtils.setVisibility(faceInput, View.VISIBLE);
        ViewUtils.setVisibility(pttLayout, View.GONE);
    }

    /**
     * The pttLayout parameter shadows the field and is passed to the voice button together with
     * the progress bar; face taps go to a listener built for the same conversation.
     */
    public void setPttView(Conversation conversation, HearModeCallback hearModeCallback, View pttLayout) {
        voiceButton.bind(conversation, hearModeCallback, pttLayout, pttProgress);
        faceInput.setOnFaceExpressionClickListner(new ChatMenuItemListener(this, conversation));
    }

    /**
     * Sets only the activity; bind sets it again before building pages.
     */
    public void setmActivity(Activity activity) {
        this.activity = activity;
    }
}
