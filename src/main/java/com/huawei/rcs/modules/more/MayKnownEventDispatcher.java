/*
 * Routes intents from the may-know list of ACT_MoreMayKnown by action: a photo click goes to
 * onIntentEmpty, an add click to onAddFriend, and "event_nonty_click" to onRefuseFriend. Any other
 * action is ignored.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

class MayKnownEventDispatcher implements IntentListener {
    final ACT_MoreMayKnown mayKnown;
    
    MayKnownEventDispatcher(ACT_MoreMayKnown act_moremayknown) {
        this.mayKnown = act_moremayknown;
    }
    
    @Override
    public void onIntent(Intent intent) {
        String action = intent.getAction();
        // The constant comes first in equals, so a null action matches nothing instead of
        // throwing.
        if("event_photo_click".equals(action)) {
            this.mayKnown.onIntentEmpty(intent);
        }
        else if("event_add_click".equals(action)) {
            this.mayKnown.onAddFriend(intent);
        }
        else if("event_nonty_click".equals(action)) {
            this.mayKnown.onRefuseFriend(intent);
        }
    }
}
