/*
 * Shows a full-screen, dimmed popup that lists choices as stacked rows above a trailing cancel
 * row. The two list constructors load the enter and exit animations and the style values, inflate
 * the layout into contentView, add one tappable row per item (optionally only RCS-capable
 * numbers), then configure the popup. Tapping a row passes its tag to the listener and dismisses.
 * Dismissal plays the exit animation, then a weakly held delayed task performs the real dismiss.
 * contentView is shared by the builders, setupPopup, dismiss and the show overrides, so it must be
 * inflated before they run; the one-argument constructor builds no content and loads no
 * animations.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.system.SysApi;

import java.lang.ref.WeakReference;

public class XSWChoosePopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Background fields hold drawable resource IDs and the color fields hold color resource IDs,
     * resolved later in createStyledTextView; margins are pixel values converted from dp in
     * initStyles.
     */
    private int normalBackground;
    private int cancelBackground;
    private int textColor;
    private int cancelTextColor;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;

    /**
     * Root of the inflated layout; each call to inflateItemsLayout replaces it.
     */
    View contentView;
    private OnLetterSelectedListener listener;
    private Animation showAnimation;
    private Animation dismissAnimation;
    /**
     * Copied from the exit animation so the delayed real dismiss fires when that animation ends.
     */
    private long dismissDuration;

    /**
     * Selects the margins, colors and label handling in createItemView.
     */
    static interface ItemViewType {
        public static final int NORMAL = 0;
        public static final int CANCEL = 1;
    }

    /**
     * Flag for the three-argument constructor: only RCSONLY changes behaviour, and any other
     * value, ALL included, keeps every item.
     */
    static interface ItemFilter {
        public static final int ALL = 0;
        public static final int RCSONLY = 2;
    }

    /**
     * Holds the popup weakly so a pending Handler post does not keep it reachable; if it has been
     * collected, run does nothing.
     */
    private static class PopWindowDismissTask implements Runnable {
        private final WeakReference<XSWChoosePopWindow> window;

        public PopWindowDismissTask(final XSWChoosePopWindow pickerWindow) {
            window = new WeakReference(pickerWindow);
        }

        @Override
        public void run() {
            final XSWChoosePopWindow pickerWindow = window.get();
            if (pickerWindow == null) {
                return;
            }
            pickerWindow.dismissNow();
        }
    }

    /**
     * While the popup is showing, consumes the touch and starts the animated dismiss; otherwise
     * returns false so the touch is not consumed.
     */
    private static class PopWindowTouchListener implements View.OnTouchListener {
        private final WeakReference<XSWChoosePopWindow> window;
        public PopWindowTouchListener(final XSWChoosePopWindow popUpWindow) {
            window = new WeakReference(popUpWindow);
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            final XSWChoosePopWindow pickerWindow = window.get();
            if (pickerWindow == null) {
                return false;
            }

            if (pickerWindow.isShowing()) {
                pickerWindow.dismiss();
                return true;
            }

            return false;

        }
    }

    public XSWChoosePopWindow(final Context context) {
        super(context);
    }

    /**
     * Order matters: initStyles must precede row creation because createItemView reads the margins
     * and colors, and setupPopup must follow because it needs contentView.
     */
    public XSWChoosePopWindow(final Context context, final String[] items) {
        this(context);
        initAnimations(context);
        initStyles(context);
        View v = createItemsView(context, items);
        setupPopup(v);
    }

    public XSWChoosePopWindow(final Context context, final String[] items, final int flags) {
        this(context);
        initAnimations(context);
        initStyles(context);
        View v = createFilteredItemsView(context, items, flags);
        setupPopup(v);
    }

    /**
     * Returns contentView rather than the row container, so the whole inflated tree becomes the
     * popup content.
     */
    private View createItemsView(final Context context, final String[] items){
        LinearLayout layout = inflateItemsLayout(context);

        for (String item : items){
            TextView itemView = createItemView(context, item,ItemViewType.NORMAL);
            // The tag keeps the raw item, without the status suffix, so the listener receives it
            // unchanged: the row may read "12345（…）" while the tag stays "12345".
            itemView.setTag(item);
            itemView.setOnClickListener(this);
            layout.addView(itemView);
        }

        layout.addView(createCancelItem(context));
        return contentView;
    }

    private View createFilteredItemsView(final Context context, final String[] items, final int itemFilter){
        LinearLayout layout = inflateItemsLayout(context);

        for (String item : items){
            // The RCS check runs per item only under RCSONLY; other flags skip it entirely.
            if (ItemFilter.RCSONLY != itemFilter || isSelectable(item)){
                TextView itemView = createItemView(context, item, ItemViewType.NORMAL);
                itemView.setTag(item);
                itemView.setOnClickListener(this);
                layout.addView(itemView);
            }
        }

        layout.addView(createCancelItem(context));
        return contentView;
    }

    /**
     * Normal rows get no bottom margin, so stacked rows are separated by their top margins; the
     * cancel row also gets the bottom margin. Only NORMAL rows get the status suffix, and an
     * unknown viewType returns null.
     */
    private TextView createItemView(final Context context, String item, int viewType) {
        TextView itemView = null;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        switch (viewType){
            case ItemViewType.NORMAL:
                lp.setMargins(leftMargin, topMargin, rightMargin, 0);
                item = item + getRcsStatusLabel(context, item);
                itemView = createStyledTextView(context, item, normalBackground, textColor, lp);
                break;
            case ItemViewType.CANCEL:
                lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                itemView = createStyledTextView(context, item, cancelBackground, cancelTextColor, lp);
                break;
        }
        return itemView;
    }

    private TextView createStyledTextView(final Context context, final String text, final int background,
                                          final int colorRes, final ViewGroup.LayoutParams layoutParams){
        TextView _tv = new TextView(context);
        Resources resources = context.getResources();
        _tv.setBackgroundResource(background);
        _tv.setTextColor(resources.getColor(colorRes));
        _tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        _tv.setText(text);
        _tv.setGravity(Gravity.CENTER);
        _tv.setLayoutParams(layoutParams);
        return _tv;
    }

    // Builds the online/offline (or app name) suffix shown after a phone number
    private String getRcsStatusLabel(Context context, String number) {
        // Only digit strings, optionally led by one '+', get a label: "+123" and "123" match,
        // while "12-3" or a name returns "".
        if (number.matches("\\+\\d*") || number.matches("\\d*")) {
            String maskString = "";
            Phone phone = ContactApi.getPhone(number);

            // If this config is set, "1" shows online or offline and any other value shows the app
            // name; if empty, online or offline is shown. Non-RCS numbers get no suffix, and
            // status 0 is labelled online.
            String rcsConfig = SysApi.getDMConfig("./HuaweiExt/BuddyManagement/SuptActiveStatus");
            if (!TextUtils.isEmpty(rcsConfig)) {
                if (phone.isRcsUser()) {
                    if (rcsConfig.equals("1")) {
                        if (phone.getStatus() == 0) {
                            maskString = "（" + context.getResources().getString(R.string.common_user_online) + "）";
                        } else {
                            maskString = "（" + context.getResources().getString(R.string.common_user_offline) + "）";
                        }
                    } else {
                        maskString = "（" + context.getResources().getString(R.string.str_app_name_001) + "）";
                    }
                }
            } else {
                if (phone.isRcsUser()) {
                    if (phone.getStatus() == 0) {
                        maskString = "（" + context.getResources().getString(R.string.common_user_online) + "）";
                    } else {
                        maskString = "（" + context.getResources().getString(R.string.common_user_offline) + "）";
                    }
                }
            }
            return maskString;
        }
        return "";
    }

    /**
     * Calls PopupWindow.dismiss directly, bypassing the animated override; any exception is
     * discarded so the delayed task cannot throw.
     */
    final void dismissNow() {
        try {
            super.dismiss();
        } catch (Exception e) {
            // ignore
        }
    }

    private void initAnimations(Context context){
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.base_anim_set_003_push_bottom_in);
        dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.base_anim_set_004_push_bottom_out);
        // Duration in milliseconds, used as the postDelayed delay in dismiss.
        dismissDuration = dismissAnimation.getDuration();
    }

    private void setupPopup(View view){
        setContentView(view);

        // Full-screen size plus a translucent black background dims everything behind the rows.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        int popwindowAnimationStyle = R.style.AnimFade;
        setAnimationStyle(popwindowAnimationStyle);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // Requires contentView, so it must run after inflateItemsLayout.
        contentView.setOnTouchListener(new PopWindowTouchListener(this));
    }

    private boolean isSelectable(String callNum) {
        Phone phone = ContactApi.getPhone(callNum);

        // When this config is "1", every number is selectable; otherwise only RCS users are.
        if ("1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"))) {
            return true;
        } else {
            return phone.isRcsUser();
        }
    }

    private void initStyles(Context pContext){
        normalBackground = R.drawable.common_button_white_selector;
        cancelBackground = R.drawable.common_button_gray_selector;
        textColor = R.color.rcs_dark_gray;
        cancelTextColor = R.color.rcs_white;

        // 13 dp sides and 22 dp top and bottom; at density 2.0 these become 26 and 44 pixels, with
        // fractions truncated by the cast.
        leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, pContext.getResources().getDisplayMetrics());
        rightMargin = leftMargin;
        topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, pContext.getResources().getDisplayMetrics());
        bottomMargin = topMargin;
    }

    private LinearLayout inflateItemsLayout(final Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the result is stored in contentView for the later steps.
        contentView = inflater.inflate(R.layout.base_xsp_popwindow_choose, null);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.choose_linearLayout);
        // Bottom gravity keeps the rows and the cancel row grouped at the bottom of the screen.
        layout.setGravity(Gravity.BOTTOM);
        return layout;
    }

    private TextView createCancelItem(Context context){
        TextView cancel = createItemView(context, context.getResources().getString(R.string.str_base_action_cancel),ItemViewType.CANCEL);
        // Tagged "cancel" so the listener receives "cancel" when the user backs out.
        cancel.setTag("cancel");
        cancel.setOnClickListener(this);
        return cancel;
    }

    public void setListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss(){
        // With an exit animation, the real dismiss is delayed by its duration; the Handler binds
        // to the calling thread's looper, so this must run on a looper thread such as the UI
        // thread.
        if (dismissAnimation != null){
            contentView.startAnimation(dismissAnimation);
            new Handler().postDelayed(new PopWindowDismissTask(this), dismissDuration);
        }else{
            dismissNow();
        }
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The listener is called before the dismiss starts and receives either the raw item or
            // "cancel".
            listener.onLetterSelected(view.getTag().toString());
        }
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor){
        // The enter animation starts on contentView just before showing; the other two show
        // overrides follow the same pattern.
        if (showAnimation != null){
            contentView.startAnimation(showAnimation);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff){
        if (showAnimation != null){
            contentView.startAnimation(showAnimation);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y){
        if (showAnimation != null){
            contentView.startAnimation(showAnimation);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

}
