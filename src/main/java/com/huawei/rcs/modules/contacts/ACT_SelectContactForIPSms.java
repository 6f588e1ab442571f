/*
 * Single-contact variant of the contact picker, used for IP SMS. The title and cancel icon are
 * fixed whatever the mode is, and picking a phone returns it at once under
 * HAD_SELECTED_SINGLE_CONTACT with RESULT_OK.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;

/**
 * 选择联系人页面，选择单个联系人发融合短信
 */
public class ACT_SelectContactForIPSms extends ACT_ContactsSelect {
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void setTitleByMode(int mode) {
        // The mode argument is ignored; every mode gets the same title.
        titleBar.setTitle(this.getResources().getString(
                R.string.str_contact_page_title_select_contacts));
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void onPhoneSelected(Phone phone) {
        Intent intent = new Intent();
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT", phone);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onBackAction() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }
}
