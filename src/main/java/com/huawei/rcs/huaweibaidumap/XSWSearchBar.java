/*
 * Search input view inflated from a layout, holding an edit field, a clear button and a cancel
 * button. show() makes the cancel button visible, calls the listener's onCancel and focuses the
 * field with the soft keyboard. clear() hides the keyboard, empties the field and reports
 * onDismiss. The helper listener classes receive the bar itself and share its package-visible
 * fields. Callbacks from the bar are skipped while no listener has been set through
 * setOnActionChangedListener.
 */
package com.huawei.rcs.huaweibaidumap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class XSWSearchBar extends RelativeLayout {
    EditText searchEdit;
    ImageButton clearButton;
    SearchBarListener actionListener;
    private ImageButton cancelButton;
    private InputMethodManager inputMethodManager;
    private Context context;

    public XSWSearchBar(Context context) {
        this(context, null);
    }

    public XSWSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * With true, the listener's onCancel runs before the cancel button is shown and the keyboard
     * is requested. With false, only the button is hidden.
     */
    private void setCancelVisible(boolean visible) {
        if (visible) {
            if (this.actionListener != null) {
                this.actionListener.onCancel();
            }
        }

        this.cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            showKeyboard();
        }

    }

    /**
     * Depends on context already being assigned in the constructor, because inflation and the
     * input manager lookup both use it. The views are looked up before setListeners, which
     * dereferences them.
     */
    private void init() {
        setFocusable(true);
        ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.base_xsw_search_bar, this);
        this.searchEdit = (EditText) this.findViewById(ViewIds.search_edit);
        this.clearButton = (ImageButton) this.findViewById(ViewIds.search_clear);
        this.cancelButton = (ImageButton) this.findViewById(ViewIds.search_cancel);
        setListeners();
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void setListeners() {
        this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        this.searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        this.clearButton.setOnClickListener(new SearchClearClickListener(this));
        this.cancelButton.setOnClickListener(new SearchButtonClickListener(this));
    }

    private void showKeyboard() {
        // Focus is requested first because showSoftInput targets the field that should receive
        // input.
        this.searchEdit.requestFocus();
        if (this.inputMethodManager != null && this.searchEdit != null) {
            this.inputMethodManager.showSoftInput(this.searchEdit, 0);
        }

    }

    final void hideKeyboard() {
        if (this.inputMethodManager != null && this.inputMethodManager.isActive() && this.searchEdit != null) {
            this.inputMethodManager.hideSoftInputFromWindow(this.searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    public void show() {
        setCancelVisible(true);
    }

    public void clear() {
        // Focus moves to the bar itself, which init made focusable, so the edit field gives up
        // focus before the keyboard is hidden.
        this.requestFocus();
        this.hideKeyboard();
        this.searchEdit.setText("");
        if (this.actionListener != null) {
            this.actionListener.onDismiss();
        }

    }

    public void setOnActionChangedListener(SearchBarListener listener) {
        this.actionListener = listener;
    }
}
