/*
 * Callback interface that receives a single Intent through onIntent.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Intent;

public interface IntentListener
{
    public void onIntent(Intent intent);
}
