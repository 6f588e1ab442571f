/*
 * Shows text in a TextView and swaps to an EditText when tapped, returning to the label when the
 * editor loses focus. The focus listener carries the switch. Gaining focus copies the label text
 * into the editor, forces the soft keyboard and reports 1 to the ProgressCallback. Losing focus
 * hides the keyboard, copies the edit back to the label and reports 2. The editing flag picks
 * whether getText and setText act on the editor or the label.
 */
package com.huawei.rcs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.widget.LayoutIds;
import com.huawei.rcs.widget.ResourceIds;

public class Unused_XSPEditTextView extends LinearLayout implements View.OnFocusChangeListener {

    /**
     * cachedText mirrors the label's text and pendingText the editor's; each is refreshed whenever
     * its view is read or written here.
     */
    private String cachedText;
    private String pendingText;
    private boolean editing = false;
    private View rootView;
    private TextView textView;
    private EditText editText;
    private Context context;
    private ProgressCallback listener;

    public Unused_XSPEditTextView(Context context) {
        this(context, null);
    }

    public Unused_XSPEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initViews();
        editText.setOnFocusChangeListener(this);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label shows the editor and requests focus, which reaches
                // onFocusChange with hasFocus true.
                setEditMode(true);
            }
        });
    }

    private void setEditMode(boolean enable) {
        if(enable) {
            editing = true;
            textView.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            getFocus();
        } else {
            editing = false;
            editText.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    private void getFocus() {
        // Both focusable flags are set before requestFocus, since a view that cannot take focus
        // ignores the request.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated views its children.
        rootView = inflater.inflate(LayoutIds.base_xsp_view_001_edit_text, this, true);

        textView = (TextView) findViewById(ResourceIds.text);
        editText = (EditText) findViewById(ResourceIds.edit);

        // Starts in display mode with only the label shown.
        editText.setVisibility(View.GONE);
    }

    /**
     * Returns null when not editing, unlike getText, which then returns the label text.
     */
    public String getEditText() {
        String rc=null;
        if(editing) {
            pendingText = editText.getText().toString();
            rc = pendingText;
        }
        return rc;
    }

    public String getText() {
        String rc;
        if(editing) {
            pendingText = editText.getText().toString();
            rc = pendingText;
        } else {
            cachedText = textView.getText().toString();
            rc = cachedText;
        }
        return rc;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

            editing = true;

            cachedText = textView.getText().toString();
            editText.setText(cachedText);
            // Puts the cursor after the copied text.
            editText.setSelection(cachedText.length());

            pendingText = editText.getText().toString();

            if(listener != null)
                listener.onProgress(1);
        } else {
            editing = false;

            cachedText = editText.getText().toString();

            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            // Losing focus is what switches the view back to the label.
            setEditMode(false);
            textView.setText(cachedText);

            if(listener != null)
                listener.onProgress(2);
        }
    }

    /**
     * While editing, the text goes to the editor and reaches the label only when focus is lost;
     * otherwise it replaces the label directly.
     */
    public void setText(String text) {
        if(editing) {
            pendingText = text;
            editText.setText(pendingText);
        } else {
            cachedText = text;
            textView.setText(cachedText);
        }
    }

    public void setXSEditTextViewStatusChangedListener(ProgressCallback listener) {
        this.listener = listener;
    }
}
