/*
 * Base activity that routes activity results to listeners by request code. registerResultListener
 * hands out a new code mapped to a key, the key maps to a listener, and onActivityResult follows
 * both maps. The maps exist from onCreate until onDestroy clears them, so listeners can only be
 * registered after onCreate.
 */
package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;

public abstract class XSActivity extends FragmentActivity
{
    public Activity activity;
    private int nextRequestCode = 10000;
    private HashMap requestKeys;
    private HashMap requestListeners;

    public int registerResultListener(String key, ResultListener listener)
    {
        // Incremented before use, so the first code is 10001 and each call on one activity
        // instance gets a new code.
        nextRequestCode++;
        requestKeys.put(nextRequestCode, key);
        // Reusing a key replaces its listener, so results for that key's older codes also reach
        // the new listener.
        requestListeners.put(key, listener);
        return nextRequestCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String key = (String) requestKeys.get(requestCode);
        if (key != null)
        {
            ResultListener listener = (ResultListener) requestListeners.get(key);
            if (listener != null)
            {
                listener.onResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
        requestKeys = new HashMap();
        requestListeners = new HashMap();
    }

    @Override
    protected void onDestroy()
    {
        requestKeys.clear();
        requestListeners.clear();
        super.onDestroy();
    }
}
