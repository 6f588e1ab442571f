/*
 * Keeps the page flags of the "+" menu in step with its ViewPager by forwarding each newly
 * selected page index to the owning XSPChatMenu. Scroll progress and scroll state changes are
 * ignored.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.support.v4.view.ViewPager;

/**
 * Moves the page flags of the "+" menu to the page shown.
 */
class ChatMenuPageChangeListener implements ViewPager.OnPageChangeListener {
    final XSPChatMenu owner;

    ChatMenuPageChangeListener(XSPChatMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        owner.updatePageFlags(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
