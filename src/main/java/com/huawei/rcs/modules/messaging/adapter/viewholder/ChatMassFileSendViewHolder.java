/*
 * Caches the child views of one entry in the mass-message log, which lists a file sent to several
 * receivers. It uses the mass-log layout, not the chat message layout, and the tag
 * "TYPE_MASS_FILE_SEND". initViews shows only the file-send section. It then stores the log header
 * views and the file views in public fields, which are null until it runs.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatMassFileSendViewHolder extends ItemViewHolder {
    public TextView countText;
    public TextView timeFlag;
    public TextView receiverText;
    public LinearLayout massLogLayout;
    public LinearLayout receiverLayout;
    public View fileLayout;
    public TextView fileContent;
    public TextView processText;
    public ImageView fileIcon;

    public ChatMassFileSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_006_mass_message_log, "TYPE_MASS_FILE_SEND");
    }

    @Override
    public void initViews() {
        // Only one section is shown here, because the mass-log layout has no separate send or
        // receive container. If the id is a ViewStub, this inflates it before the file views are
        // looked up.
        rootView.findViewById(R.id.im_item_file_send_stub).setVisibility(View.VISIBLE);

        timeFlag = (TextView) rootView.findViewById(R.id.time_flag);
        receiverText = (TextView) rootView.findViewById(R.id.receiver_et);
        countText = (TextView) rootView.findViewById(R.id.count_tv);
        massLogLayout = (LinearLayout) rootView.findViewById(R.id.one_mass_log);
        receiverLayout = (LinearLayout) rootView.findViewById(R.id.message_receiver);
        // Stored as an uncast View, so any widget type for this id fits.
        fileLayout = rootView.findViewById(R.id.rl_file);
        fileIcon = (ImageView) rootView.findViewById(R.id.ivw_file);
        processText = (TextView) rootView.findViewById(R.id.tvw_process_txt);
        fileContent = (TextView) rootView.findViewById(R.id.ivSendFileContent);
    }
}
