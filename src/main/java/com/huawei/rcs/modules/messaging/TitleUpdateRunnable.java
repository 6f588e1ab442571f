/*
 * Runnable that restores the plain chat title and clears the receiving flag. It does nothing once
 * the fragment is no longer attached to an activity.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.R;

class TitleUpdateRunnable implements Runnable {
    final FRA_MessagingMain fragment;

    TitleUpdateRunnable(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.titleBar.setTitle(fragment.getString(R.string.str_chat));
            fragment.receiving = false;
        }
    }
}
