/*
 * Lets the user edit a forwarding number: initView inflates the screen and finds the title bar and
 * number field, initData fills the field from the FARWORDNUMBER intent extra, and initListener
 * attaches a title-bar click handler and a text watcher, both given this activity. initData and
 * initListener use views found in initView, so initView has to run first. Touch dispatch hides the
 * soft keyboard when a press lands outside the focused text field.
 */
package com.huawei.rcs.modules.more;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

public class ACT_MoreNumberEdit extends ACT_Base
{
    EditText numberEdit;

    XSPTitlebarView titleBar;

    // True when the focused view is an EditText and the touch lies outside its bounds.
    private boolean isTouchOutside(View view, MotionEvent event) {

        // getCurrentFocus can be null when nothing has focus; in that case, or when the focus is
        // not on a text field, the keyboard is left alone.
        if (view == null|| ! (view instanceof EditText)) {
            return false;
        }

        boolean inVewArea = false;

        int[] location = {0 , 0};

        view.getLocationInWindow(location);

        int left = location[0];
        int top = location[1];

        int bottom = top + view.getHeight();
        int right  = left + view.getWidth();

        // The comparisons are strict against the window position, so for a field at left 100 with
        // width 300, a touch at x = 100 or x = 400 counts as outside.
        boolean leftin = event.getX() > left;

        boolean rightin = event.getX() < right;

        boolean topin = event.getY() > top;

        boolean bottomin = event.getY() < bottom;

        if (leftin && rightin && topin && bottomin) {
            inVewArea = true;
        }

        return ! inVewArea;
    }

    final void close() {
        finish();
    }

    @Override
    protected void initView()
    {
        setContentView(R.layout.more_activity_005_base_001_common_001_call_002_input_number);
        titleBar = (XSPTitlebarView) findViewById(R.id.more_farword_number_titleLayout);
        titleBar.setRightIcon(R.drawable.common_title_done_disable);
        titleBar.setRightEnable(false);
        numberEdit = (EditText) findViewById(R.id.more_farword_number_edit);

    }

    @Override
    protected void initData()
    {
        titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_001_call_007_forward_to));
        String farwordNumber = getIntent().getStringExtra("FARWORDNUMBER");
        numberEdit.setText(farwordNumber);
        numberEdit.selectAll();

    }

    @Override
    protected void initListener()
    {

        titleBar.setOnTitleBarClickEvent(new NumberEditButtonListener(this));
        numberEdit.addTextChangedListener(new NumberEditTextWatcher(this));

    }

    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(getCurrentFocus(),event)) {
                KeyboardUtil.hideKeyboard(numberEdit);
            }
        }

        // The event is always forwarded, so the tap that hid the keyboard still reaches its
        // target.
        return super.dispatchTouchEvent(event);
    }
}
