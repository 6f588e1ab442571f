/*
 * Re-sends a message into a given conversation for the forward action. A type 3 LocationMessage
 * goes out as a location with its coordinates, title and subtitle. A type 1 text that MessageUtil
 * recognizes as location text is rebuilt from its body and its accuracy, latitude and longitude
 * params, then sent through the owner's sendLocationText.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;

class ResendMessageCallback implements ForwardTarget {
    final ChatItemLongClickListener owner;

    ResendMessageCallback(ChatItemLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void forward(Conversation conversation, Message msg) {
        if (msg.getType() == 3) { // location
            LocationMessage locationMessage = (LocationMessage) msg;
            conversation.sendLocation(locationMessage.getLatitude(), locationMessage.getLongitude(),
                    locationMessage.getTitle(),
                    locationMessage.getSubTitle());
        } else if (msg.getType() == 1) { // text
            // Plain text and all other types send nothing here.
            if (MessageUtil.isLocationMessage(msg)) {
                String body = ((TextMessage) msg).getBody();
                String accuracy = ((TextMessage) msg).getTextParam("accuracy");
                String latitude = ((TextMessage) msg).getTextParam("latitude");
                String longitude = ((TextMessage) msg).getTextParam("longitude");
                owner.sendLocationText(conversation, accuracy, latitude, longitude, body);
            }
        }
    }
}
