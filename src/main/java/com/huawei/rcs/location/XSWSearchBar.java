/*
 * Compound search bar view that inflates its layout into itself and connects the edit field and
 * its clear and cancel buttons to handler objects that receive this bar. show() reveals the cancel
 * button, calls the listener's onCancel and opens the keyboard on the edit field. reset() moves
 * focus to the bar, hides the keyboard, clears the text and calls onDismiss. The listener is
 * optional, and each call into it is skipped while it is null.
 */
package com.huawei.rcs.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.huawei.rcs.Layout;
import com.huawei.rcs.ViewIds;

public class XSWSearchBar extends RelativeLayout {

    ImageButton clearButton;

    EditText searchEdit;

    SearchBarListener actionListener;

    private ImageButton cancelButton;

    private Context context;

    private InputMethodManager inputMethodManager;

    public XSWSearchBar(Context context) {
        this(context, null);
    }

    public XSWSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must be set before initViews, which uses it to get the inflater and the input method
        // service.
        this.context = context;
        initViews();
    }

    /**
     * Only the visible branch notifies the listener and opens the keyboard; hiding just sets the
     * cancel button to GONE.
     */
    private void setCancelVisible(boolean visible) {
        if (visible && actionListener != null) {
            actionListener.onCancel();
        }
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible)
            showKeyboard();
    }

    private void initViews() {
        setFocusable(true);
        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children to the bar, so the
        // findViewById calls below find them.
        factory.inflate(Layout.base_xsw_search_bar, this);
        searchEdit = (EditText) findViewById(ViewIds.search_edit);
        clearButton = (ImageButton) findViewById(ViewIds.search_clear);
        cancelButton = (ImageButton) findViewById(ViewIds.search_cancel);

        setListeners();

        inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void setListeners() {
        searchEdit.setOnEditorActionListener(new SearchEditorActionHandler(
                this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        searchEdit.setOnFocusChangeListener(new SearchFocusHandler(this));

        clearButton.setOnClickListener(new SearchClearHandler(this));

        cancelButton.setOnClickListener(new SearchButtonHandler(this));

    }

    private void showKeyboard() {
        // The field takes focus first so that the keyboard opens for it.
        searchEdit.requestFocus();
        if (inputMethodManager != null && searchEdit != null) {
            inputMethodManager.showSoftInput(searchEdit, 0);
        }
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard forced open with SHOW_FORCED on screen; showKeyboard opens
     * it with flags 0, so this call can hide that one.
     */
    final void hideKeyboard() {
        if (inputMethodManager != null && inputMethodManager.isActive()
                && searchEdit != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    searchEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void show() {
        setCancelVisible(true);
    }

    public void reset() {
        // The bar is focusable (set in initViews), so focus moves off the edit field before the
        // keyboard is hidden and the text is cleared.
        requestFocus();
        hideKeyboard();
        searchEdit.setText("");
        if (actionListener != null) {
            actionListener.onDismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off the onCancel and onDismiss callbacks.
     */
    public void setOnActionChangedListener(SearchBarListener listener) {
        actionListener = listener;
    }

}
