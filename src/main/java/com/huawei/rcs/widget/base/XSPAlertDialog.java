/*
 * Builds and shows custom dialogs by inflating fixed layouts into a platform dialog window and
 * binding titles, messages, buttons and selectable rows. One AlertDialog at a time is held in
 * alertDialog: each public show method except the edit-text one first calls dismissDialog, then
 * creates, shows and fills a new dialog. The window field caches the current dialog's window, and
 * every private helper (sizing, title, message, button and row binders) looks views up through it.
 * Those helpers therefore work only after a show method has set window and before dismissDialog
 * clears it. Most sizes are fractions of the screen in pixels, truncated to int by the casts.
 */
package com.huawei.rcs.widget.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.huawei.xs.widget.DrawableIds;
import com.huawei.rcs.widget.LayoutIds;
import com.huawei.rcs.widget.ResourceIds;
import com.huawei.xs.widget.base.analysis.ViewUtils;

public class XSPAlertDialog {
    /**
     * Dialog currently held by this wrapper, or null when there is none; each show method replaces
     * it.
     */
    private AlertDialog alertDialog;
    private Context context;
    /**
     * Window of the most recently built dialog; it is null before the first show and after
     * dismissDialog, and the view-lookup helpers then throw NullPointerException.
     */
    private Window window;

    public XSPAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Looks the button up in the current window, so the id must exist in the layout just set as
     * content; a missing id yields null and a NullPointerException on setText.
     */
    private void bindButton(int id, String text, View.OnClickListener listener) {
        final Button button = (Button) this.window.findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    /**
     * Null arguments are skipped, so the view keeps whatever tag, text or listener the layout or
     * an earlier call left on it; an empty but non-null string does replace the text.
     */
    private void bindItem(int id, Object tag, String text, View.OnClickListener listener) {
        final TextView text_view = (TextView) this.window.findViewById(id);
        if (tag != null)
            text_view.setTag(tag);
        if (text != null)
            text_view.setText(text);
        if (listener != null)
            text_view.setOnClickListener(listener);
    }

    /**
     * Unlike the other show paths this builds a plain Dialog kept only in a local variable; just
     * its window goes into the window field, so alertDialog, isShowing and dismissDialog do not
     * refer to it.
     */
    private void buildEditDialog(String title, String default_text, String cancel_text, View.OnClickListener confirm_listener, View.OnClickListener cancel_listener) {
        int i = LayoutIds.base_xsp_dialog_006_edit_text;
        View view = LayoutInflater.from(this.context).inflate(i, null);
        final Dialog dialog = new Dialog(context);
        TextView text_title = (TextView) view.findViewById(ResourceIds.layout_dialog_title);
        text_title.setText(title);
        EditText text_input = (EditText) view.findViewById(ResourceIds.edt_new_group_name);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the field with its
        // layout text.
        if (!TextUtils.isEmpty(default_text))
            text_input.setText(default_text);
        final Button confirm_button = (Button) view.findViewById(ResourceIds.dialog_button_confirm);
        final Button cancel_button = (Button) view.findViewById(ResourceIds.dialog_button_cancel);
        if (!TextUtils.isEmpty(cancel_text))
            cancel_button.setText(cancel_text);
        // The window is captured before the sizing calls below, because getScreenHeight,
        // getScreenWidth and the setWindow helpers all read this.window.
        this.window = dialog.getWindow();
        // The listeners are handed the input field and the dialog directly, since this dialog
        // cannot be reached through any field of the class.
        confirm_button.setOnClickListener(new TextInputConfirmListener(this, text_input, dialog, confirm_listener));
        cancel_button.setOnClickListener(new ClearTextDismissListener(this, dialog, cancel_listener, text_input));
        // The no-title feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        i = DrawableIds.common_floating_middle_bg;
        dialog.getWindow().setBackgroundDrawableResource(i);
        // Outside taps do not close this dialog, but the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        double f = 0.28;
        // Height is 28% of the screen and width 90%: on a 1080 by 1920 display that is (int) 537.6
        // = 537 by (int) 972.0 = 972 pixels.
        setWindowHeight((int) (f * getScreenHeight()));
        double g = 0.9;
        setWindowWidth((int) (g * getScreenWidth()));
        dialog.show();
    }

    /**
     * Reads the default display's full pixel height through the current window's WindowManager, so
     * window must already be set; getScreenWidth works the same way for width.
     */
    private int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        this.window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        this.window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * A null title hides the whole title row with GONE, so it takes no space; an empty string
     * keeps the row with blank text.
     */
    private void setSelectTitle(String title) {
        View view_title = this.window.findViewById(ResourceIds.layout_select_dialog_title);
        TextView text_title = (TextView) this.window.findViewById(ResourceIds.select_dialog_title);
        if (title == null)
            view_title.setVisibility(View.GONE);
        else
            text_title.setText(title);
    }

    private void setTitle(String title) {
        TextView title_view = (TextView) this.window.findViewById(ResourceIds.layout_dialog_title);
        title_view.setText(title);
    }

    /**
     * The attributes are read, changed and written back so the platform applies the new height;
     * setWindowWidth follows the same pattern, and each call leaves the other dimension as it was.
     */
    private void setWindowHeight(int height) {
        WindowManager.LayoutParams params = this.window.getAttributes();
        params.height = height;
        this.window.setAttributes(params);
    }

    private void setWindowWidth(int width) {
        WindowManager.LayoutParams params = this.window.getAttributes();
        params.width = width;
        this.window.setAttributes(params);
    }


    /**
     * Only changes visibility; the row's text, tag and listener come from bindItem.
     */
    private void showItem(int id) {
        final TextView text_view = (TextView) this.window.findViewById(id);
        text_view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides, then dismisses, and nulls both fields, so any later helper or setMessage call throws
     * NullPointerException until a new show method runs; with no held dialog it does nothing.
     */
    public void dismissDialog() {
        if (this.alertDialog != null) {
            if (this.alertDialog.isShowing())
                this.alertDialog.hide();
            this.alertDialog.dismiss();
            this.alertDialog = null;
            this.window = null;
        }
    }


    /**
     * Returns false when no dialog is held, for example after dismissDialog.
     */
    public boolean isShowing() {
        return (this.alertDialog != null) && (this.alertDialog.isShowing());
    }

    /**
     * Public, but it needs a current window whose layout contains alert_dialog_message, such as
     * the layouts of the show methods here that call it; after dismissDialog it throws
     * NullPointerException.
     */
    public void setMessage(String message) {
        TextView message_view = (TextView) this.window.findViewById(ResourceIds.alert_dialog_message);
        message_view.setText(message);
    }

    public void showAlertOneButton(String title, String message, String button_text, View.OnClickListener listener) {
        // Any previous dialog is closed first so that only one is held at a time.
        dismissDialog();
        this.alertDialog = new AlertDialog.Builder(this.context).create();
        // show() must come before setContentView, because AlertDialog installs its own layout when
        // it is first shown, and that would replace content set earlier.
        this.alertDialog.show();
        this.window = this.alertDialog.getWindow();
        int i = LayoutIds.base_xsp_dialog_010_with_one_button;
        this.window.setContentView(i);
        // 29% of screen height and 90% of width: a 1920 px high display gives (int) 556.8 = 556,
        // and a 1080 px wide one gives 972.
        double f = 0.29;
        setWindowHeight((int) (f * getScreenHeight()));
        double g = 0.9;
        setWindowWidth((int) (g * getScreenWidth()));
        setTitle(title);
        setMessage(message);
        i = ResourceIds.alert_dialog_button_1;
        bindButton(i, button_text, listener);
        // Not cancelable, so neither the back key nor an outside tap closes it; only the button's
        // listener can, for example by calling dismissDialog.
        this.alertDialog.setCancelable(false);
    }

    /**
     * height and width are raw pixel values written straight into the window attributes, with no
     * scaling against the screen.
     */
    public void showAlertOneButtonSized(String title, String message, String button_text, View.OnClickListener listener, int height, int width) {
        dismissDialog();
        this.alertDialog = new AlertDialog.Builder(this.context).create();
        this.alertDialog.show();
        this.window = this.alertDialog.getWindow();
        int i = LayoutIds.base_xsp_dialog_010_with_one_button;
        this.window.setContentView(i);
        setWindowHeight(height);
        setWindowWidth(width);
        setTitle(title);
        setMessage(message);
        i = ResourceIds.alert_dialog_button_1;
        bindButton(i, button_text, listener);
        this.alertDialog.setCancelable(false);
    }

    public void showConfirmDialog(String message, String button_text1, View.OnClickListener listener1, String button_text2, View.OnClickListener listener2, boolean cancelable) {
        dismissDialog();
        this.alertDialog = new AlertDialog.Builder(this.context).create();
        this.alertDialog.show();
        this.window = this.alertDialog.getWindow();
        // -1 is the MATCH_PARENT value, so the content fills the window width while its height is
        // fixed at 25% of the screen, e.g. 480 px on a 1920 px display.
        int mw = -1;
        float f = 0.25F;
        int i = (int) (f * getScreenHeight());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mw, i);
        i = LayoutIds.base_xsp_dialog_confrim;
        View view = LayoutInflater.from(this.context).inflate(i, null);
        // Here the size goes into the content view's layout params rather than into the window
        // attributes that the other dialogs change.
        this.window.setContentView(view, params);
        setMessage(message);
        i = ResourceIds.alert_dialog_button_1;
        bindButton(i, button_text1, listener1);
        i = ResourceIds.alert_dialog_button_2;
        bindButton(i, button_text2, listener2);
        // cancelable decides whether back and outside taps may close it; this layout gets no
        // title.
        this.alertDialog.setCancelable(cancelable);
    }

    /**
     * Delegates to buildEditDialog without calling dismissDialog first.
     */
    public void showEditTextDialog(String title, String default_text, String cancel_text, View.OnClickListener listener1, View.OnClickListener listener2) {
        buildEditDialog(title, default_text, cancel_text, listener1, listener2);
    }

    /**
     * text drives the rows, while listeners and objs may be null, hold a single entry shared by
     * every row, or hold one entry per text index; if context is null the method returns after
     * closing any current dialog, showing nothing.
     */
    public void showListDialog(String title, String[] text, View.OnClickListener[] listeners, Object[] objs) {
        dismissDialog();
        if (this.context == null)
            return;
        this.alertDialog = new AlertDialog.Builder(this.context).create();
        this.alertDialog.show();
        // Cancelable, so the back key and outside taps close it.
        this.alertDialog.setCancelable(true);
        this.window = this.alertDialog.getWindow();
        int i = LayoutIds.base_xsp_dialog_004_select;
        this.window.setContentView(i);
        double f = 0.9;
        setWindowWidth((int) (f * getScreenWidth()));
        i = ResourceIds.items_container;
        LinearLayout container = (LinearLayout) this.window.findViewById(i);
        setSelectTitle(title);
        int child_count = container.getChildCount();
        // Rows are filled only while both texts and layout children remain: with 3 texts and 11
        // children, positions 1 to 3 take text[0] to text[2], and any texts beyond the last child
        // are dropped.
        int n = text.length;
        // items start at child index 1
        for (int position = 1; (position <= n) && (position < child_count); position++) {
            TextView text_view = (TextView) container.getChildAt(position);
            // A null or empty entry leaves its row untouched, with the layout's visibility, and
            // the following rows still use their own index.
            if ((text[(position - 1)] == null) || ("".equals(text[(position - 1)])))
                continue;
            text_view.setText(text[(position - 1)]);
            // With more than one entry, objs and listeners are indexed by position - 1 and must be
            // at least as long as the rows filled, or ArrayIndexOutOfBoundsException is thrown.
            if (objs != null)
                if (objs.length == 1)
                    text_view.setTag(objs[0]);
                else
                    text_view.setTag(objs[(position - 1)]);
            if (listeners != null)
                if (listeners.length == 1)
                    text_view.setOnClickListener(listeners[0]);
                else
                    text_view.setOnClickListener(listeners[(position - 1)]);
            // The row for the last text entry gets the bottom selector background; if that entry
            // is null or empty, the continue above skips this step and no row gets it.
            if (position == n) {
                i = DrawableIds.base_selector_007_alert_dialog_down_selector;
                ViewUtils.setBackground(text_view, i);
            }
            // A row becomes visible only here, after its text, tag and listener are set.
            text_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves each resource id to a string with the context's resources, then shows the result as
     * showListDialog does; a null array, or a null element when it is unboxed, throws
     * NullPointerException.
     */
    public void showListDialogByResIds(String title, Integer[] resIds, View.OnClickListener[] listeners, Object[] objs) {
        String[] text = new String[resIds.length];
        int n = text.length;
        for (int i = 0; i < n; i++)
            text[i] = this.context.getResources().getString(resIds[i]);
        showListDialog(title, text, listeners, objs);
    }

    public void showProgressDialog(String title, String message, String button_text, View.OnClickListener listener, DialogInterface.OnKeyListener key_listener) {
        dismissDialog();
        this.alertDialog = new AlertDialog.Builder(this.context).create();
        this.alertDialog.show();
        this.window = this.alertDialog.getWindow();
        double f = 0.24;
        // 24% of height, e.g. (int) 460.8 = 460 on a 1920 px display, and 90% of width.
        setWindowHeight((int) (f * getScreenHeight()));
        double g = 0.9;
        setWindowWidth((int) (g * getScreenWidth()));
        int i = LayoutIds.base_xsp_dialog_010_with_progress;
        this.window.setContentView(i);
        setTitle(title);
        setMessage(message);
        i = ResourceIds.alert_dialog_button_1;
        bindButton(i, button_text, listener);
        // Outside taps are ignored, but the back key still cancels unless key_listener consumes
        // it; a null key_listener keeps the default key handling.
        this.alertDialog.setCanceledOnTouchOutside(false);
        if (key_listener != null)
            this.alertDialog.setOnKeyListener(key_listener);
    }

    /**
     * Each fewer-item variant passes null for the unused text and listener slots of
     * showSelectTenItems, so those rows are never made visible and bindItem leaves them as the
     * layout has them.
     */
    public void showSelectFiveItems(Object object, String title, String text1, View.OnClickListener listener1, String text2, View.OnClickListener listener2, String text3, View.OnClickListener listener3, String text4, View.OnClickListener listener4, String text5, View.OnClickListener listener5) {
        showSelectTenItems(object, title, text1, listener1, text2, listener2, text3, listener3, text4, listener4, text5, listener5, null, null, null, null, null, null, null, null, null, null);
    }

    public void showSelectFourItems(Object object, String title, String text1, View.OnClickListener listener1, String text2, View.OnClickListener listener2, String text3, View.OnClickListener listener3, String text4, View.OnClickListener listener4) {
        showSelectTenItems(object, title, text1, listener1, text2, listener2, text3, listener3, text4, listener4, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void showSelectOneItem(Object object, String title, String text1, View.OnClickListener listener) {
        showSelectTenItems(object, title, text1, listener, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void showSelectThreeItems(Object object, String title, String text1, View.OnClickListener listener1, String text2, View.OnClickListener listener2, String text3, View.OnClickListener listener3) {
        showSelectTenItems(object, title, text1, listener1, text2, listener2, text3, listener3, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * When object is non-null, bindItem sets it as the tag of all ten rows, visible or not, so
     * every listener reads the same tag from the clicked view.
     */
    public void showSelectTenItems(Object object, String title, String text1, View.OnClickListener listen1, String text2, View.OnClickListener listen2, String text3, View.OnClickListener listen3, String text4, View.OnClickListener listen4, String text5, View.OnClickListener listen5, String text6, View.OnClickListener listen6, String text7, View.OnClickListener listen7, String text8, View.OnClickListener listen8, String text9, View.OnClickListener listen9, String text10, View.OnClickListener listen10) {
        dismissDialog();
        this.alertDialog = new AlertDialog.Builder(this.context).create();
        this.alertDialog.show();
        this.window = this.alertDialog.getWindow();
        // Uses the same select layout as showListDialog, but rows are addressed by fixed ids
        // rather than by child index; no size or cancelable setting is applied, so platform
        // defaults hold.
        this.window.setContentView(LayoutIds.base_xsp_dialog_004_select);

        // A row is made visible only when its text is non-empty and its listener is non-null; a
        // row with text but no listener still gets its text bound below but is not made visible
        // here.
        if ((!TextUtils.isEmpty(text1)) && (listen1 != null))
            showItem(ResourceIds.dialog_select_item_1);

        if ((!TextUtils.isEmpty(text2)) && (listen2 != null))
            showItem(ResourceIds.dialog_select_item_2);

        if ((!TextUtils.isEmpty(text3)) && (listen3 != null))
            showItem(ResourceIds.dialog_select_item_3);

        if ((!TextUtils.isEmpty(text4)) && (listen4 != null))
            showItem(ResourceIds.dialog_select_item_4);

        if ((!TextUtils.isEmpty(text5)) && (listen5 != null))
            showItem(ResourceIds.dialog_select_item_5);

        if ((!TextUtils.isEmpty(text6)) && (listen6 != null))
            showItem(ResourceIds.dialog_select_item_6);

        if ((!TextUtils.isEmpty(text7)) && (listen7 != null))
            showItem(ResourceIds.dialog_select_item_7);

        if ((!TextUtils.isEmpty(text8)) && (listen8 != null))
            showItem(ResourceIds.dialog_select_item_8);

        if ((!TextUtils.isEmpty(text9)) && (listen9 != null))
            showItem(ResourceIds.dialog_select_item_9);

        if ((!TextUtils.isEmpty(text10)) && (listen10 != null))
            showItem(ResourceIds.dialog_select_item_10);

        // Binding comes after the visibility checks; bindItem skips null text and listeners, so
        // unused slots keep their layout content.
        setSelectTitle(title);
        bindItem(ResourceIds.dialog_select_item_1, object, text1, listen1);
        bindItem(ResourceIds.dialog_select_item_2, object, text2, listen2);
        bindItem(ResourceIds.dialog_select_item_3, object, text3, listen3);
        bindItem(ResourceIds.dialog_select_item_4, object, text4, listen4);
        bindItem(ResourceIds.dialog_select_item_5, object, text5, listen5);
        bindItem(ResourceIds.dialog_select_item_6, object, text6, listen6);
        bindItem(ResourceIds.dialog_select_item_7, object, text7, listen7);
        bindItem(ResourceIds.dialog_select_item_8, object, text8, listen8);
        bindItem(ResourceIds.dialog_select_item_9, object, text9, listen9);
        bindItem(ResourceIds.dialog_select_item_10, object, text10, listen10);
    }

    public void showSelectTwoItems(Object object, String title, String text1, View.OnClickListener listen1, String text2, View.OnClickListener listen2) {
        showSelectTenItems(object, title, text1, listen1, text2, listen2, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void showTwoButtonDialog(String title, String message, String button_first_text, View.OnClickListener listener_first, String button_last_text, View.OnClickListener listener_last, DialogInterface.OnKeyListener key_listener) {
        dismissDialog();
        this.alertDialog = new AlertDialog.Builder(this.context).create();
        this.alertDialog.show();
        this.window = this.alertDialog.getWindow();
        // 29% of height and 90% of width, the same fractions as showAlertOneButton.
        double f = 0.29;
        setWindowHeight((int) (f * getScreenHeight()));
        double g = 0.9;
        setWindowWidth((int) (g * getScreenWidth()));
        int i = LayoutIds.base_xsp_dialog_011_with_two_button;
        this.window.setContentView(i);
        setTitle(title);
        setMessage(message);
        i = ResourceIds.alert_dialog_button_1;
        bindButton(i, button_first_text, listener_first);
        i = ResourceIds.alert_dialog_button_2;
        bindButton(i, button_last_text, listener_last);
        // Outside taps are ignored; the back key still cancels unless key_listener consumes it.
        this.alertDialog.setCanceledOnTouchOutside(false);
        if (key_listener != null)
            this.alertDialog.setOnKeyListener(key_listener);
    }

    public void showTwoButtonDialogCancelable(String title, String message, String button_first_text, View.OnClickListener listener_first, String button_last_text, View.OnClickListener listener_last, boolean cancelable) {
        dismissDialog();
        this.alertDialog = new AlertDialog.Builder(this.context).create();
        this.alertDialog.show();
        this.window = this.alertDialog.getWindow();
        // Uses a different two-button layout and leaves the window at its default size, with
        // cancelable controlling whether back and outside taps dismiss it.
        int i = LayoutIds.base_xsp_dialog_003_alert_2_button;
        this.window.setContentView(i);
        setTitle(title);
        setMessage(message);
        i = ResourceIds.alert_dialog_button_1;
        bindButton(i, button_first_text, listener_first);
        i = ResourceIds.alert_dialog_button_2;
        bindButton(i, button_last_text, listener_last);
        this.alertDialog.setCancelable(cancelable);
    }
}
