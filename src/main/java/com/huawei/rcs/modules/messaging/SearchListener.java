/*
 * Search bar callbacks for the chat list. onSearch acts only while the bar is shown: empty text
 * brings back all conversations under the transparent cover, and other text lists the matches with
 * the cover hidden. onClear undoes the header tap handled in ChatListIntentHandler by restoring
 * the title bar, the header and its padding, and hiding the bar and cover.
 */
package com.huawei.rcs.modules.messaging;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.widget.base.SearchCallback;

class SearchListener implements SearchCallback {
    final FRA_MessagingMain fragment;

    SearchListener(FRA_MessagingMain fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSearch(String info) {
        if (fragment.searchBar.isShown()) {
            if (TextUtils.isEmpty(info)) {
                fragment.transparentCover.setVisibility(View.VISIBLE);
                fragment.chatList.showConversations();
            } else {
                fragment.chatList.searchConversations(info);
                fragment.transparentCover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClear() {
        fragment.titleBar.setVisibility(View.VISIBLE);
        fragment.searchHeader.setVisibility(View.VISIBLE);
        // Zero padding undoes the negative top padding that slid the header out of view.
        fragment.searchHeader.setPadding(0, 0, 0, 0);
        fragment.searchBar.setVisibility(View.GONE);
        fragment.transparentCover.setVisibility(View.GONE);
        fragment.chatList.showConversations();
    }
}
