/*
 * Turns links in a chat text view into clickable spans and acts on taps. linkify lets Linkify find
 * e-mail, web, phone and map links, then rebuilds the text with a LinkSpan over each range it
 * found. For a tel: link, a tap stores the number and opens a bottom popup whose buttons use the
 * five listener fields, and those listener classes read the span's phoneNumber, popup and context
 * back. Web links open ACT_IM_Url, and mailto: links open a mail chooser.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

public class LinkSpan extends ClickableSpan {
   public View.OnClickListener dismissListener = new LinkDismissClickListener(this);
	String phoneNumber;
    Context context;
    private String text = null;
    /**
     * Null until the first tel: tap; each later tel: tap replaces it, so the listeners always
     * dismiss the newest popup.
     */
    XSPDownUpPopupWindow popup;
    
    protected View.OnClickListener videoCallListener = new LinkVideoCallClickListener(this);
    protected View.OnClickListener callListener = new LinkCallClickListener(this);
    private View.OnClickListener createContactListener = new LinkCreateContactClickListener(this);
    private View.OnClickListener addContactListener = new LinkAddContactClickListener(this);

    public LinkSpan(Context context, String text) {
        super();
        this.context = context;
        this.text = text;
    }

    /**
     * contentText must be the text already in the view. Spans are looked up in the view's text
     * from 0 to the length of contentText, and their start and end offsets are reused on a copy of
     * contentText.
     */
    public static void linkify(Context mContext, CharSequence contentText,
            TextView senderChantContent) {
        int flags = Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS
                | Linkify.PHONE_NUMBERS
                | Linkify.MAP_ADDRESSES;
        // When Linkify finds nothing, the view keeps its text and movement method unchanged.
        boolean hasLinks = Linkify.addLinks(senderChantContent, flags);
        if (hasLinks) {
            URLSpan[] urlSpans;
            Spannable spannable = (Spannable) senderChantContent.getText();
            urlSpans = spannable.getSpans(0, contentText.length(),
                    URLSpan.class);
            // Replace the default URL spans with spans handled by this class
            SpannableStringBuilder style = new SpannableStringBuilder(
                    contentText);
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                String spanText = urlSpan.getURL();
                LinkSpan span = new LinkSpan(mContext, spanText);
                style.setSpan(span, spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            senderChantContent.setText(style);
            // Without LinkMovementMethod, taps on the text would not reach the spans' onClick.
            senderChantContent.setMovementMethod(LinkMovementMethod
                    .getInstance());
        }
    }


    /**
     * The three prefix checks are independent, and a link that matches none of them does nothing.
     */
    private void handleLink(String text) {
        if (text.startsWith("tel:")) {
            // context must be an Activity that holds a view with id R.id.layout; the casts and the
            // popup anchor both depend on it.
            KeyboardUtil.hideKeyboard((Activity)context);
            // Strips the four-character scheme, so "tel:5551234" stores "5551234".
            phoneNumber = text.substring(4, text.length());
            // These are five parallel arrays: index i of the labels, backgrounds, text colors and
            // listeners together form button i. The last button uses the gray background, white
            // text and the dismiss listener.
            int[] texts = new int[] { R.string.str_messaging_menu_call,
    		        R.string.str_messaging_menu_videoCall,
    		        R.string.str_messaging_action_create_contact,
    		        R.string.str_messaging_action_add_contact,
    		        R.string.str_cancel_delete_allcalllog };
    		int[] drawables = new int[] { R.drawable.common_button_white_selector,
    		        R.drawable.common_button_white_selector,
    		        R.drawable.common_button_white_selector,
    		        R.drawable.common_button_white_selector,
    		        R.drawable.common_button_gray_selector };
    		int[] textColors = new int[] {
    				R.color.rcs_dark_gray,
    				R.color.rcs_dark_gray,
    				R.color.rcs_dark_gray,
    				R.color.rcs_dark_gray,
                    R.color.rcs_white };
    		View.OnClickListener[] listeners = new View.OnClickListener[] { callListener,
    		        videoCallListener, createContactListener,
    		        addContactListener, dismissListener };

            popup = new XSPDownUpPopupWindow((Activity) context, 0,
    				texts, drawables, textColors, listeners, null);
            popup.showAtLocation((View) ((Activity) context).findViewById(R.id.layout),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(context, ACT_IM_Url.class);
            intent.putExtra("im_url", text);
            context.startActivity(intent);
        }

        // Sends to the mailto: address with an empty subject and a body from R.string.email_body,
        // and lets the user pick the app from a chooser.
        if (text.startsWith("mailto:")) {
            Uri uri = Uri.parse(text);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            String subject = "";
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.email_body));

            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.email_app)));
        }
    }
    
    /**
     * Both call helpers build a CallEntity from the number and a fixed code, 101 here and 102 in
     * startVideoCall, and hand it to CallLauncher.
     */
    final void callNumber(String number) {
    	CallEntity entity = new CallEntity(number, 101);
        CallLauncher.startCallActivity(context, entity);
    }
    
    final void startVideoCall(String number) {
    	CallEntity entity = new CallEntity(number, 102);
        CallLauncher.startCallActivity(context, entity);
    }

    @Override
    public void onClick(View v) {
        handleLink(text);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Every LinkSpan is drawn underlined in the rcs_web_site_color resource.
        ds.setColor(context.getResources().getColor(R.color.rcs_web_site_color));
        ds.setUnderlineText(true);
    }

}
