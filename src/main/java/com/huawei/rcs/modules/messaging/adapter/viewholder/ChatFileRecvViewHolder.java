/*
 * Caches the child views of a received file-transfer row in the shared message-item layout, tagged
 * "TYPE_FILE_RECV". initViews shows the generic receive section and the file section, then stores
 * fourteen views in public fields. These cover the sender, the file name and icon, the progress
 * bar with its container and value text, a status text, failure and cancel icons, and accept and
 * reject buttons. Callers read and toggle these fields directly, and each one is null until
 * initViews has run.
 */
package com.huawei.rcs.modules.messaging.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ItemViewHolder;

public class ChatFileRecvViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView contactIcon;
    public TextView contactName;
    public TextView fileContent;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout;
    public TextView statusText;
    public ImageView fileIcon;
    public TextView processValue;
    public ImageView failedIcon;
    public ImageView cancelIcon;
    public View fileLayout;
    public Button acceptButton;
    public Button rejectButton;

    public ChatFileRecvViewHolder(Context context) {
        super(context, R.layout.messaging_item_002_000_000_message, "TYPE_FILE_RECV");
    }

    @Override
    public void initViews() {
        // The receive container is shown first and the file section second, and only then are the
        // ids looked up. If these ids are ViewStubs, looking them up any earlier would return
        // null.
        rootView.findViewById(R.id.im_item_group_receive_stub).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.im_item_file_receive_group_stub).setVisibility(View.VISIBLE);
        dateView = (TextView) rootView.findViewById(R.id.tvIMItemDate);
        contactIcon = (ImageView) rootView.findViewById(R.id.imContactIcon);
        contactName = (TextView) rootView.findViewById(R.id.tvContactName);
        fileContent = (TextView) rootView.findViewById(R.id.ivReceiveFileContent);
        // This cast, like the others, throws ClassCastException if the element with this id in the
        // layout is not that widget type. A missing id just leaves the field null.
        progressLayout = (RelativeLayout) rootView.findViewById(R.id.pb_file_layout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_file);
        cancelIcon = (ImageView) rootView.findViewById(R.id.cancelfileSend);
        failedIcon = (ImageView) rootView.findViewById(R.id.ivFileReceiveFailed);
        statusText = (TextView) rootView.findViewById(R.id.receive_file_statu);
        fileIcon = (ImageView) rootView.findViewById(R.id.ivw_file);
        processValue = (TextView) rootView.findViewById(R.id.tvw_process_value);
        // This one is stored as a plain View with no cast, so it works whatever widget type the
        // layout uses for it.
        fileLayout = rootView.findViewById(R.id.rl_file);
        acceptButton = (Button) rootView.findViewById(R.id.accept_file_button);
        rejectButton = (Button) rootView.findViewById(R.id.reject_file_button);
    }
}
