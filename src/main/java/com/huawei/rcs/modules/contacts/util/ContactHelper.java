/*
 * Static helpers for the contact selection screens: text highlighting, finishing an activity with
 * the chosen accounts, sizing portraits, showing a selection-limit tip and sorting contacts. Both
 * finish methods put the selection under the same extra key with RESULT_OK, so the caller reads
 * either result the same way. Only finishWithGroupTopic also carries a topic.
 */
package com.huawei.rcs.modules.contacts.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.analysis.KeyboardUtil;

import java.util.ArrayList;
import java.util.Collections;

public class ContactHelper {

    /**
     * start and end are character offsets with 0 <= start <= end <= string length, or setSpan
     * throws IndexOutOfBoundsException. That range is coloured with rcs_content_color.
     */
    public static SpannableString highlightText(Context context, String string, int start, int end) {
        SpannableString highLightString = new SpannableString(string);
        highLightString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rcs_content_color)), start, end, 17);
        return highLightString;
    }

    public static void finishWithSelectedAccounts(Activity activity, ArrayList<String> selectedAccounts) {
        Intent dataIntent = new Intent();
        dataIntent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", selectedAccounts);
        // The caller receives the selected accounts in the result intent.
        activity.setResult(Activity.RESULT_OK, dataIntent);
        activity.finish();
    }

    /**
     * The keyboard is hidden before the activity finishes. The topic extra is added only when view
     * is an EditText; a null or any other view sends the accounts alone.
     */
    public static void finishWithGroupTopic(View view, Activity activity, ArrayList<String> selectedAccounts) {
        KeyboardUtil.hideKeyboard(view);
        Intent dataIntent = new Intent();
        dataIntent.putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS", selectedAccounts);
        if (!(view == null || !(view instanceof EditText))) {
            dataIntent.putExtra("com.huawei.rcs.modules.contacts.GROUP_TOPIC", ((EditText) view).getText().toString());
        }
        activity.setResult(Activity.RESULT_OK, dataIntent);
        activity.finish();
    }

    /**
     * Builds a square of portrait_size on each side, with equal top and bottom margins.
     * getDimension gives pixels, which the cast truncates. LinearLayout.LayoutParams work only for
     * a view whose parent is a LinearLayout.
     */
    public static void setPortraitLayout(Context mContext, View view) {
        Resources res = mContext.getResources();
        int pictureWidth = (int) res.getDimension(R.dimen.portrait_size);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pictureWidth, pictureWidth);
        int margin = (int) res.getDimension(R.dimen.portrait_marginleft);
        int topMargin = (int) res.getDimension(R.dimen.portrait_margintop);
        lp.setMargins(margin, topMargin, 0, topMargin);
        view.setLayoutParams(lp);
    }

    /**
     * Shows an error icon and the limit message formatted with limited, then asks the bar to hide
     * after a delay of 2000.
     */
    public static void showLimitTip(Context context, XSWTipsBarView tipbarView, int limited) {
        Resources res = context.getResources();
        tipbarView.setLeftIconResource(R.drawable.common_tips_error_icon);
        tipbarView.setMessage(res.getString(R.string.str_contact_selected_limited, new Object[]{Integer.valueOf(limited)}), R.color.rcs_red, "", 0);
        tipbarView.show();
        tipbarView.hideDelayed(2000);
    }

    /**
     * Sorts the list in place and ignores a null list. Each Phone needs a non-null sortkey for the
     * comparator.
     */
    public static void sortBySortkey(ArrayList<Phone> contacts) {
        if (contacts != null) {
            Collections.sort(contacts, new PhoneSortkeyComparator());
        }
    }

    /**
     * Same square size as setPortraitLayout, but for a RelativeLayout parent and with only a left
     * margin.
     */
    public static void setPortraitLayoutRelative(Context mContext, View view) {
        Resources res = mContext.getResources();
        int pictureWidth = (int) res.getDimension(R.dimen.portrait_size);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pictureWidth, pictureWidth);
        lp.setMargins((int) res.getDimension(R.dimen.portrait_marginleft), 0, 0, 0);
        view.setLayoutParams(lp);
    }
}
