/*
 * Handles taps on a page's cancel-download button. It reads the page position and page view that
 * the pager adapter stored as tags, switches the page to its cancelled text with the progress area
 * hidden, and forwards the message at that position to the adapter's event listener as a cancel
 * intent.
 */
package com.huawei.rcs.modules.messaging.adapter_showimage;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.analysis.ViewUtils;

 class CancelDownloadListener
  implements View.OnClickListener
{
  final ShowImagePagerAdapter adapter;

  CancelDownloadListener(ShowImagePagerAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    // Both tags are set in instantiateItem; a button without them fails on the unboxing or cast
    // here.
    int position = ((Integer)view.getTag(R.id.tag_first)).intValue();
    View convertView = (View)view.getTag(R.id.tag_second);
    TextView textView = (TextView)convertView.findViewById(R.id.download_detail);
    textView.setText(R.string.str_messaging_download_show_cancel_download_010_004);
    RelativeLayout progressBarLayout = (RelativeLayout)convertView.findViewById(R.id.progress_bar_layout);
    // The cancel text stays visible and the progress area is hidden.
    ViewUtils.setVisibility(progressBarLayout, View.GONE);
    Message message = (Message)adapter.messages.get(position);
    Intent intent = new Intent("ShowImagePagerAdapter-cancelListener");
    intent.putExtra("Message", message);
    adapter.eventListener.onIntent(intent);
  }
}
