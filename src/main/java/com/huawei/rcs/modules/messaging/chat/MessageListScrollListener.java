/*
 * Pages older messages into the open chat when the list settles at its top row while the load-more
 * view is showing. onScroll records the first visible position, and onScrollStateChanged checks it
 * when scrolling goes idle or flings. loadEarlierMessages then fetches a larger page, swaps it in
 * and restores the reading position, sharing pageNumber and messages with ChatListController.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

import java.util.List;

class MessageListScrollListener implements OnScrollListener {
    /**
     * 0 means the top list row is visible; it also starts at 0 before any scroll event.
     */
    private int firstVisibleItem = 0;

    private void loadEarlierMessages() {
        // pageNumber rises even when the fetched list is discarded below, so the next attempt asks
        // for 20 more again. Transcript mode is disabled so replacing the items does not jump the
        // list to the bottom.
        ChatListController.pageNumber++;
        ((ACT_MessgingBase) ChatListController.context).messageList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
        int pageSize = ChatListController.pageNumber * 20;
        List<Message> messages = ((ACT_MessgingBase) ChatListController.context).conversation.getMessageList(pageSize);
        int selection = 0;
        // A result shorter than the current list is ignored. A result below pageSize means nothing
        // older remains, so the load-more view is hidden: page 2 asks for 40, and 33 returned
        // hides it.
        if (messages != null && messages.size() >= ((ACT_MessgingBase) ChatListController.context).messages.size()) {
            if(messages.size() != pageSize){
                ((ACT_MessgingBase) ChatListController.context).loadMoreView.setVisibility(View.GONE);
            }
            int topY = 0;
            // topY is the pixel top of the second child. It is reused below so that row stays at
            // the same height after the swap.
            if (((ACT_MessgingBase) ChatListController.context).messageList.getChildCount() > 1) {
                topY = ((ACT_MessgingBase) ChatListController.context).messageList.getChildAt(1).getTop();
            }
            int diff = messages.size() - ((ACT_MessgingBase) ChatListController.context).messages.size();
            ((ACT_MessgingBase) ChatListController.context).messages = messages;
            if (((ACT_MessgingBase) ChatListController.context).chatAdapter != null) {
                List<MessageItem> items = MessageItem.wrapMessages(((ACT_MessgingBase) ChatListController.context).messages,
                        ChatListController.itemMap);
                ((ACT_MessgingBase) ChatListController.context).chatAdapter.setItems(items);
            }
            // diff counts the messages added at the top. With 20 shown and 40 returned, diff is 20
            // and position 21 is placed at topY. A diff of 0 leaves the position unchanged.
            if (diff > 0) {
                selection = diff + 1;
                ((ACT_MessgingBase) ChatListController.context).messageList.setSelectionFromTop(selection, topY);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.firstVisibleItem != firstVisibleItem) {
            this.firstVisibleItem = firstVisibleItem;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case OnScrollListener.SCROLL_STATE_IDLE:
        case OnScrollListener.SCROLL_STATE_FLING:
            if (firstVisibleItem == 0 && ((ACT_MessgingBase) ChatListController.context).loadMoreView.isShown()) {
                loadEarlierMessages();
            }
            break;
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            ((ACT_MessgingBase) ChatListController.context).listLayout.cancelLayout();
            break;
        default:
            break;
        }
    }

}
