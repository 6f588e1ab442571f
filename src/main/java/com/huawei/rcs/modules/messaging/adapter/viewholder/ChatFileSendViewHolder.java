/*
 * Caches the child views of a sent file-transfer row in the shared message-item layout, tagged
 * "TYPE_FILE_SEND". initViews shows the send section and the file section, then stores ten views
 * in public fields. These cover the file name and icon, the progress bar, two progress texts, the
 * send-state icon and a cancel icon. It has no accept or reject buttons and no contact name,
 * unlike the receive holder. All fields are null before initViews.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatFileSendViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public TextView fileContent;
    public ProgressBar progressBar;
    public ImageView sendState;
    public ImageView fileIcon;
    public TextView processValue;
    public TextView processText;
    public View fileLayout;
    public ImageView cancelIcon;

    public ChatFileSendViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_FILE_SEND");
    }

    @Override
    public void initViews() {
        // The send container must be visible before the nested file section, and both must be
        // visible before the lookups. If these ids are ViewStubs, that is when they are inflated.
        rootView.findViewById(R.id.im_item_im_send_vs).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_file_send_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        fileContent = (TextView) rootView.findViewById(R.id.ivSendFileContent);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_file);
        sendState = (ImageView) rootView.findViewById(R.id.ivSendState);
        fileIcon = (ImageView) rootView.findViewById(R.id.ivw_file);
        processValue = (TextView) rootView.findViewById(R.id.tvw_process_value);
        processText = (TextView) rootView.findViewById(R.id.tvw_process_txt);
        // This view is stored uncast as a View, so a change of its widget type in the layout does
        // not break this line.
        fileLayout = rootView.findViewById(R.id.rl_file);
        cancelIcon = (ImageView) rootView.findViewById(R.id.cancelfileSend);
    }
}
