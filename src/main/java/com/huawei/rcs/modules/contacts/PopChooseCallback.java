/*
 * Receives the entry chosen in the multi-number popup. When it is a number with an optional
 * leading plus, passes it with the stored row index to onSlideAction and then resets the list
 * state.
 */
package com.huawei.rcs.modules.contacts;

import com.huawei.rcs.common.widget.OnLetterSelectedListener;

class PopChooseCallback implements OnLetterSelectedListener
{
    final ChoosePopListener parent;

    final int index;

    PopChooseCallback(ChoosePopListener parent, int index)
    {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onLetterSelected(String letter)
    {
        // 仅处理号码（可带前导+）
        if (letter.matches("\\+\\d*") || letter.matches("\\d*"))
        {
            parent.owner.onSlideAction(letter, index);
            parent.owner.contactList.resetState();
        }
    }
}
