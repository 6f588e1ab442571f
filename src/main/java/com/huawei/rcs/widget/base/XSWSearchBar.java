/*
 * Compound search bar that inflates a layout with a text field, a clear button and a cancel button
 * into this RelativeLayout and wires listeners to them. showSearchBar registers a back-key handler
 * under key 1 in the shared KeyHandlerStack, shows the cancel button and opens the soft keyboard.
 * clearSearch unregisters that handler, moves focus off the field, hides the keyboard, empties the
 * text and reports onClear to the SearchCallback set through setOnActionChangedListener.
 */
package com.huawei.rcs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import com.huawei.rcs.widget.LayoutIds;
import com.huawei.rcs.widget.ResourceIds;
import com.huawei.xs.widget.base.service.KeyHandler;
import com.huawei.xs.widget.base.service.KeyHandlerStack;

public class XSWSearchBar extends RelativeLayout {
    private Context context;
    private InputMethodManager inputMethodManager;
    private KeyHandlerStack service;
    /**
     * Created in the field initializer, which runs before the constructor body, so it already
     * exists when showSearchBar registers it.
     */
    private KeyHandler serviceListener = new SearchBarBackKeyListener(this);
    EditText searchEdit;
    SearchCallback actionListener;
    ImageButton clearButton;
    private ImageButton cancelButton;

    public XSWSearchBar(final Context context) {
        this(context, null);
    }

    public XSWSearchBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        // Assigned after init; init and bindListeners never read it, only showSearchBar and
        // clearSearch do.
        service = KeyHandlerStack.getInstance();
    }

    private void bindListeners() {
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnFocusChangeListener(new SearchBarFocusListener(this));
        clearButton.setOnClickListener(new SearchBarClearClickListener(this));
        cancelButton.setOnClickListener(new SearchBarHideClickListener(this));
    }

    private void hideKeyboard() {
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            if (searchEdit != null) {
                inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void init() {
        // Makes the bar itself focusable so that clearSearch can take focus away from the text
        // field.
        setFocusable(true);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(LayoutIds.base_xsw_search_bar, this);

        searchEdit = (EditText) findViewById(ResourceIds.search_edit);
        clearButton = (ImageButton) findViewById(ResourceIds.search_clear);
        cancelButton = (ImageButton) findViewById(ResourceIds.search_cancel);

        bindListeners();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void setSearchVisible(boolean isVisible) {
        // Showing the bar first reports onCancel to the callback, if one is set; hiding only
        // removes the cancel button.
        if (isVisible && actionListener != null)
            actionListener.onCancel();

        cancelButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (isVisible)
            showKeyboard();
    }

    private void showKeyboard() {
        // Focus is requested first because the input method attaches to the focused view.
        searchEdit.requestFocus();
        if (inputMethodManager != null && searchEdit != null) {
            inputMethodManager.showSoftInput(searchEdit, 0);
        }
    }

    public void clearSearch() {
        service.unregister(1);
        requestFocus();
        hideKeyboard();
        // setText fires the TextWatcher added in bindListeners before onClear is reported.
        searchEdit.setText("");

        if (actionListener != null) {
            actionListener.onClear();
        }
    }

    public void setOnActionChangedListener(SearchCallback actionListener) {
        this.actionListener = actionListener;
    }

    public void showSearchBar() {
        service.register(1, serviceListener);
        setSearchVisible(true);
    }

}
