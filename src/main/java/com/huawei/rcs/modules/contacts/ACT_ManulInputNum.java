/*
 * Screen where the user types a number by hand, sees it either as a matched contact or as plain
 * text, and returns it to the caller. showMatch looks the number up with ContactApi.getPhone and
 * keeps any match in selectedPhone. returnResult later uses that field to decide whether to send
 * the Phone or the raw text, both under one extra key. The row is disabled when the number is
 * already in the list of selected numbers that initData reads from the intent. initView binds the
 * views, and initListener passes this activity to separate listener classes for the title bar, the
 * row, the text field and the clear button.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.widget.base.XSPTitlebarView;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 手动输入电话号码获取联系人
 */
public class ACT_ManulInputNum extends ACT_Base {
    
    private XSPTitlebarView titlebar;
    
    /**
     * Clickable result row; showMatch disables it when the typed number is already selected.
     */
    LinearLayout itemMain;
    
    private LinearLayout matchedLayout;
    
    EditText editInput;
    
    ImageButton clearButton;
    
    CheckedTextView markCheck;
    
    private TextView inputShow;
    
    private TextView matchedName;
    
    private ImageView portrait;
    
    ImageView divideLine;
    
    /**
     * Set only when the number matches a contact with a positive ID, otherwise null; null makes
     * returnResult send the typed text instead.
     */
    private Phone selectedPhone;
    
    /**
     * Numbers already chosen before this screen opened, held as strings; null when the intent
     * carries no such extra.
     */
    private ArrayList selectedContacts;
    
    final void showMatch(final String number) {
        boolean enableItem = true;
        boolean selected = isSelected(number);
        Phone r = ContactApi.getPhone(number);
        // A Phone with contact ID 0 or below counts as no match, so the plain number is shown in
        // inputShow instead of the name and portrait.
        if (null != r && r.getContactId() > 0) {
            selectedPhone = r;
            inputShow.setVisibility(View.GONE);
            Bitmap bitmap = r.getPhoto(activity);
            // Uses the contact's own photo cut to a circle when there is one; otherwise it uses a
            // frame image chosen by the contact ID.
            if (null != bitmap) {
                portrait.setImageBitmap(BitmapUtil.cropCircleBitmap(bitmap));
            } else {
                portrait.setImageBitmap(FrameBitmaps.getFrame(r.getContactId()));
            }
            matchedName.setText(r.getDisplayname());
            matchedLayout.setVisibility(View.VISIBLE);
        } else {
            selectedPhone = null;
            matchedLayout.setVisibility(View.GONE);
            inputShow.setText(number);
            inputShow.setVisibility(View.VISIBLE);
        }
        // For example, typing a number that is already in selectedContacts disables both the check
        // mark and the row, while any other number enables them.
        markCheck.setEnabled(!selected);
        itemMain.setEnabled(selected ? false : enableItem);
    }
    
    private boolean isSelected(final String target) {
        boolean selected = false;
        // Uses exact string equality, so the same number written with different formatting is not
        // found; a null or empty list always gives false.
        if (null != selectedContacts && selectedContacts.size() > 0) {
            Iterator phones = selectedContacts.iterator();
            do {
                if (!phones.hasNext()) {
                    break;
                }
                String number = (String) phones.next();
                if (target.equals(number)) {
                    selected = true;
                    break;
                }
            } while (true);
        }
        return selected;
    }
    
    /**
     * 返回结果
     */
    final void returnResult() {
        Intent data = new Intent();
        // The same extra key carries either a String or a Phone, so the receiving activity has to
        // check the type it gets.
        if (null == selectedPhone) {
            data.putExtra("com.huawei.rcs.modules.contacts.MANUAL_INPUT_CONTACT", editInput.getEditableText()
                    .toString());
        } else {
            data.putExtra("com.huawei.rcs.modules.contacts.MANUAL_INPUT_CONTACT", selectedPhone);
        }
        
        setResult(Activity.RESULT_OK, data);
        finish();
    }
    
    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        setContentView(R.layout.contact_activity_001_manual_input_num);
        
        titlebar = (XSPTitlebarView) findViewById(R.id.manual_input_titlebar);
        
        itemMain = (LinearLayout) findViewById(R.id.layout_item_main);
        matchedLayout = (LinearLayout) findViewById(R.id.layout_matched_rs);
        editInput = (EditText) findViewById(R.id.edt_input);
        clearButton = (ImageButton) findViewById(R.id.imgbtn_input_clear);
        markCheck = (CheckedTextView) findViewById(R.id.checkTxt_mark);
        inputShow = (TextView) findViewById(R.id.txt_input_show);
        matchedName = (TextView) findViewById(R.id.txt_matched_name);
        portrait = (ImageView) findViewById(R.id.portrait);
        divideLine = (ImageView) findViewById(R.id.divide_line);
    }
    
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Read as a list of number strings, which isSelected compares against the typed text.
        selectedContacts = intent.getStringArrayListExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
    }
    
    @Override
    protected void initListener() {
        titlebar.setOnTitleBarClickEvent(new ManualInputTitleBarListener(this));
        itemMain.setOnClickListener(new ManualInputToggleListener(this));
        editInput.addTextChangedListener(new ManualInputTextWatcher(this));
        clearButton.setOnClickListener(new ManualInputClearListener(this));
    }
}
