/*
 * Reacts to a long press on a chat row by reading the MessageItem stored in the view's tag and
 * opening one shared four-item select dialog whose entries depend on the message type. A failed
 * outgoing message adds a resend entry. The action listeners are built once in the constructor and
 * close the dialog through DialogDismissCallback. ResendMessageCallback is handed to the forward
 * listener and sends back through sendLocationText.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.widget.base.XSPAlertDialog;

public class ChatItemLongClickListener implements View.OnLongClickListener {

    private Context context;
    private ChatAdapter adapter;
    /**
     * Package-visible so DialogDismissCallback can dismiss it; one dialog instance is reused for
     * every long press this listener handles.
     */
    XSPAlertDialog dialog;
    private View.OnClickListener selectClickListener; // resend
    private View.OnClickListener copyClickListener;
    private View.OnClickListener deleteClickListener;
    private ForwardClickListener menuListener;
    /**
     * These initializers run before the constructor body, so the callbacks already exist when the
     * constructor passes them to the action listeners.
     */
    private DialogDismissListener dismissCallback = new DialogDismissCallback(this);
    private ForwardTarget resendCallback = new ResendMessageCallback(this);
    private View.OnClickListener detailsClickListener = new MessageDialogOnClickListener(this);

    public ChatItemLongClickListener(Context context, ChatAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        dialog = new XSPAlertDialog(context);
        selectClickListener = new ResendClickListener(context, dismissCallback);
        copyClickListener = new CopyClickListener(context, dismissCallback);
        deleteClickListener = new DeleteClickListener(context, adapter, dismissCallback);
        menuListener = new ForwardClickListener(context, resendCallback, dismissCallback);
    }

    /**
     * Sends content as a text message whose coordinates travel as string extras on an Intent used
     * only as a parameter bag; ResendMessageCallback calls this to re-send location text.
     */
    final TextMessage sendLocationText(Conversation conversation, String accuracy, String latitude, String longitude, String content) {
        Intent params = new Intent();
        params.putExtra("accuracy", accuracy);
        params.putExtra("latitude", latitude);
        params.putExtra("longitude", longitude);
        TextMessage msg = conversation.sendText(content, params);
        return msg;
    }

    /**
     * Location menu: the entries are select, then forward, delete, the resend title and details,
     * with details handled by MessageDialogOnClickListener.
     */
    private void showItemMenu(String resendTitle, String menusTitle, MessageItem item) {
        String detailsTitle = context.getString(R.string.str_base_title_details);

        dialog.showSelectFourItems(item,
                context.getString(R.string.str_base_title_select), menusTitle, menuListener,
                context.getString(R.string.str_base_action_delete), deleteClickListener,
                resendTitle, selectClickListener,
                detailsTitle, detailsClickListener);
    }

    /**
     * Writes a location label line, then the coordinate label followed by latitude with N and
     * longitude with E, so 31.2 and 121.5 give 31.2N;121.5E after the label.
     */
    private void appendLocationDetails(StringBuilder details, LocationMessage message) {
        details.append(context.getString(R.string.str_messaging_type_location_in_details_004_005) + "\r\n");
        details.append(context.getString(R.string.coordinate) + message.getLatitude() + "N;" + message.getLongitude() + "E");
    }

    public void showMessageDetails(Message message) {
        StringBuilder details = new StringBuilder();

        // Only type 3 adds text; any other type opens the details dialog with an empty string.
        switch (message.getType()) {
            case 3: // location
                LocationMessage lm = (LocationMessage) message;
                appendLocationDetails(details, lm);
                break;
        }
        MessageDetailsDialog.showDetailsDialog(context, message, details.toString());
    }

    @Override
    public boolean onLongClick(View view) {
        // The tag must hold a MessageItem, as ChatLocationSendViewFiller sets on the map layout,
        // or the cast throws.
        MessageItem messageItem = (MessageItem) view.getTag();
        Message msg = messageItem.message;
        // Stays null unless the message is an outgoing one with status 64.
        String title = null;

        // 64: sending failed, offer a resend
        if (msg.isSender() && 64 == msg.getStatus()) {
            title = context.getString(R.string.str_messaging_action_resend_message_006_004);
        }

        Resources resources = context.getResources();
        String menusTitle = resources.getString(R.string.str_messaging_action_forward_message_006_003);
        // Type 1 gets resend, copy, forward and delete; type 3 gets the location menu; other types
        // show no dialog.
        switch (msg.getType()) {
            case 1: // text
                dialog.showSelectFourItems(messageItem, context.getString(R.string.str_base_title_select), title, selectClickListener,
                        resources.getString(R.string.str_base_action_copy), copyClickListener,
                        menusTitle, menuListener,
                        context.getString(R.string.str_base_action_delete), deleteClickListener);
                break;
            case 3: // location
                showItemMenu(title, menusTitle, (MessageItem) view.getTag());
                break;
        }
        // Returning true consumes the long press in every case, so no click follows it.
        return true;
    }
}
