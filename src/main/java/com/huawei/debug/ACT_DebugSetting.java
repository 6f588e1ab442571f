/*
 * Builds a text field and a Save button in code; saving trims the entered address, stores it in
 * the static email and in DebugSendMail, then closes the screen.
 */
package com.huawei.debug;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

/**
 * Debug screen that sets the mail address error reports go to.
 */
public class ACT_DebugSetting extends ACT_DebugBase {
    /**
     * Static, so the address outlives the screen and is filled in again the next time create runs;
     * null until first saved.
     */
    private static String email;

    public static String getEmail() {
        return email;
    }

    @Override
    public void create(Activity activity) {
        super.create(activity);
        LinearLayout contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        final EditText mailEdit = new EditText(activity);
        mailEdit.setHint("Mail to");
        // Shows the last saved address; with none saved the field stays empty and shows the hint.
        mailEdit.setText(email);
        contentView.addView(mailEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button saveButton = new Button(activity);
        saveButton.setText("Save");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email = mailEdit.getText().toString().trim();
                DebugSendMail.setMailTo(email);
                // mActivity is the activity given to create; finishing it ends the host and with
                // it this screen.
                mActivity.finish();
            }
        });
        contentView.addView(saveButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        activity.setContentView(contentView);
    }
}
