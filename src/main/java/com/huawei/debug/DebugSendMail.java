/*
 * As a debug screen, create mails the text of ACT_DebugViewError.errToString and finishes at once,
 * so nothing is shown; sendLogToMail can also be called directly with any context.
 */
package com.huawei.debug;

import android.content.Context;
import android.content.Intent;

/**
 * Hands the recorded errors to a mail app, addressed to the debug mail address.
 */
public class DebugSendMail extends ACT_DebugBase {
    private static String mailTo;

    public static void setMailTo(String address) {
        mailTo = address;
    }

    public static void sendLogToMail(Context context, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle mail.
        intent.setType("message/rfc822");
        if (mailTo != null) {
            // With no address saved on the setting screen, the recipient is left for the user to
            // fill in.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { mailTo });
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(intent, subject);
        // Needed because the context may be one that is not an activity, such as the application
        // context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    @Override
    public void create(android.app.Activity activity) {
        super.create(activity);
        sendLogToMail(activity, "eCaaS errors", ACT_DebugViewError.errToString());
        activity.finish();
    }
}
