/*
 * Handles the group chat's multi-call menu click. It checks the network and the IMS login, then
 * does one of four things: shows a short no-network tip, shows a continue/cancel dialog, calls
 * every group member at once, or opens a contact picker for larger groups. The helper classes in
 * this package share its package-private fields: the dialog listeners dismiss the dialog and set
 * it to null, and HideTipsBarTask reads tipsBar and slideOutAnimation. onClick must run before the
 * tip can show, since it creates the handler and animations the tip uses. The context is cast to
 * ACT_MessagingGroupChat and ACT_Base, so it must be such an activity.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.widget.ButtonDialog;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiCallMenuItem implements OnClickListener
{
    private Context context;
    /**
     * The open error dialog, or null; showConnectionErrorDialog sets it, and the retry, cancel and
     * back-key listeners set it to null after dismissing.
     */
    ButtonDialog dialog;
    private Handler handler;
    Animation slideOutAnimation;
    private Animation slideInAnimation;
    XSWTipsBarView tipsBar;
    /**
     * These listener objects are built once per menu item and reused for every dialog and tip;
     * each holds a back-reference to this item.
     */
    private Runnable hideTipsRunnable = new HideTipsBarTask(this);
    private OnClickListener continueClickListener = new RetryCallClickListener(this);
    private OnClickListener cancelClickListener = new CancelDialogClickListener(this);
    private android.content.DialogInterface.OnKeyListener dialogKeyListener = new DialogKeyListener(this);
    /**
     * Registered in onClick under this item's hash code when the group is too large to call
     * directly.
     */
    private ResultListener resultListener = new ForwardResultListener(this);

    public MultiCallMenuItem(Context context, XSWTipsBarView xswtipsbarview)
    {
        super();
        this.context = context;
        tipsBar = xswtipsbarview;
    }

    /**
     * Starts a call to the numbers in the MULTI_CALL_NUMBERS string-list extra of the picker
     * result; it is package-private, so other classes in this package can reach it.
     */
    final void handleSelectedContacts(Intent data)
    {
        ArrayList phoneNums = data.getStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS");
        CallEntity call = new CallEntity(phoneNums);
        CallLauncher.startCallActivity(context, call);
    }

    private void showConnectionErrorDialog()
    {
        int messageId = R.string.str_call_conn_exception_008_003;
        int button1 = R.string.str_base_action_continue;
        int button2 = R.string.str_base_action_cancel;
        // The colour, background and listener arrays match the two buttons by index: index 0 is
        // Continue (dark gray text, white selector, retry listener) and index 1 is Cancel.
        int colors[] = {R.color.rcs_dark_gray, R.color.rcs_white};
        int backgrounds[] = {R.drawable.common_button_white_selector, R.drawable.common_button_gray_selector};
        OnClickListener listeners[] = {continueClickListener, cancelClickListener};
        // The Back key goes to dialogKeyListener, which dismisses the dialog and clears this
        // field.
        dialog = new ButtonDialog(context, messageId, new int[]{button1, button2}, colors, backgrounds, listeners, dialogKeyListener);
        dialog.show();
    }

    /**
     * Returns the NetUtils type code when a network is available, otherwise 4; onClick compares
     * against that same 4 to decide on the no-network tip.
     */
    private int getNetworkType()
    {
        if ((SysApi.NetUtils.isNetworkAvailable(context)))
        {
            return SysApi.NetUtils.getNetworkType(context);
        }
        return 4;
    }

    private void showNoNetworkTips()
    {
        tipsBar.setLeftIconResource(R.drawable.common_tips_error_icon);
        tipsBar.setMessage(context.getResources().getString(R.string.login_no_network), R.color.rcs_red, "", R.color.rcs_dark_gray);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);
        // The tip hides after 1000 ms through hideTipsRunnable; handler stays null until onClick
        // has run.
        handler.postDelayed(hideTipsRunnable, 1000L);
    }

    protected void callGroupMembers()
    {
        // The member ids come from the group conversation of the ACT_MessagingGroupChat context.
        List memberIds = ((ACT_MessagingGroupChat)context).groupConversation.getMembers();
        List mobileNumbers = new ArrayList();
        String memberID;
        Phone phone;
        // Each member is called by its contact number where known, else by its member id
        for (Iterator memberIt = memberIds.iterator(); memberIt.hasNext(); mobileNumbers.add(memberID))
        {
            memberID = (String)memberIt.next();
            phone = ContactApi.getPhone(memberID);
            // Because continue still runs the loop's update step, a member without a phone entry
            // is added by its raw id; for members a (phone 123) and b (no entry), the list is
            // [123, b].
            if (phone == null) { continue; };
            memberID = phone.getNumber();
        }

        CallEntity callEntity2 = new CallEntity(mobileNumbers);
        CallLauncher.startCallActivity(context, callEntity2);
    }

    @Override
    public void onClick(View v)
    {
        int netType = getNetworkType();
        // The animations and the handler are rebuilt on every click, before any branch that uses
        // them.
        slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_in_ex);
        slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.tips_bar_slide_out_ex);
        handler = new Handler();
        
        // The tip shows here only when the network type is 4 and IMS is also disconnected; with
        // IMS connected, a type of 4 falls through to the group-size checks.
        if ((netType == 4) && (!LoginApi.isImsConnected()))
        {
            showNoNetworkTips();
        }
        // Groups under six members are called directly; larger ones pick the members first
        else if (((ACT_MessagingGroupChat)context).groupConversation.getMemberCount() < 6)
        {
            if (LoginApi.isImsConnected())
            {
                // Example: with 3 members and IMS connected, a type of 4 (or any value other than
                // 1) shows the continue/cancel dialog, and a type of 1 calls at once.
                if (netType != 1)
                {
                    showConnectionErrorDialog();
                }
                else if (netType == 1)
                {
                    callGroupMembers();
                }
            }
            else
            {
                showNoNetworkTips();
            }
        }
        else
        {
            // The code returned for this registration is passed to the group picker as its request
            // code, next to function id 5.
            int resultCode = ((ACT_Base)context).registerResultListener(Integer.toString(hashCode()), resultListener);
            int fun_id = 5;
            AnalysisEvents.startPageSwitchSecond("Enter_Select_MultiCall");
            ContactSelectLauncher.startGroupSelect((Activity)context, resultCode, fun_id, ((ACT_MessagingGroupChat)context).groupConversation);
        }
    }
}
