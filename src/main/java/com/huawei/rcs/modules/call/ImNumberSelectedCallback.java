/*
 * Passes a number chosen in the IM chooser popup to openChat if it is digits with an optional
 * leading plus; any other text is ignored.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.common.widget.OnLetterSelectedListener;

class ImNumberSelectedCallback implements OnLetterSelectedListener
{
    final ImChatClickListener chatListener;
    
    ImNumberSelectedCallback(ImChatClickListener imchatclicklistener)
    {
        chatListener = imchatclicklistener;
    }
    
    @Override
    public void onLetterSelected(String s)
    {
        if ((s.matches("\\+\\d*")) || (s.matches("\\d*")))
        {
            chatListener.openChat(s);
        }
    }
}
