/*
 * Callback that XSActivity invokes with the request code, result code and data of a matching
 * activity result.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Intent;

public interface ResultListener 
{
    public void onResult(int requestCode, int resultCode, Intent data);
}
