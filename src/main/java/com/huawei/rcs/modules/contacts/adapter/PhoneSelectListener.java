/*
 * Callback that receives either one chosen number or several numbers, each with a row value.
 */
package com.huawei.rcs.modules.contacts.adapter;

public interface PhoneSelectListener {

    void selectNumber(String number, int row);

    void selectNumbers(String[] numbers, int row);
}
