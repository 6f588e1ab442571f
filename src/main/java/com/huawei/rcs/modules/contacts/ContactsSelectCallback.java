package com.huawei.rcs.modules.contacts;

import com.huawei.rcs.contact.Phone;

/**
 * <选择回调>
 */
public interface ContactsSelectCallback
{
    /**
     * <入口点击，index为入口索引>
     */
    void onTabSelected(int index);

    /**
     * <Phone选择>
     */
    void onPhoneSelected(Phone phone);

    /**
     * <计数改变>
     */
    void onCountChanged(int count);

}
