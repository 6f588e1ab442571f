/*
 * Builds a debug screen in code with an address field prefilled from LoginApi config and four
 * buttons. Each button passes the address, plus a fixed option suffix for three of them, to
 * LoginApi.ping. Each ping runs on its own thread, and the result is sent as a message to
 * mHandler, which appends it to a scrolling text view. create must run first, because it builds
 * mResultTxt, which both the click handlers and the Handler write to.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.rcs.login.LoginApi;

public class ACT_DebugPing extends ACT_DebugBase {

    /**
     * Message id that mHandler uses to recognise a ping result.
     */
    private static final int NOTIFY_MSG = 1000;
    TextView mResultTxt;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * results are applied on that thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NOTIFY_MSG:
                    // Each result is appended on a new line after the existing text, so output
                    // from repeated pings accumulates.
                    String text = mResultTxt.getText() + "\r\n";
                    text += (String) msg.obj;
                    mResultTxt.setText(text);
                    break;
            }
        }
    };

    /**
     * Vertical layout: a spacer, a prompt, the address row, the button row, then a scroll view
     * holding mResultTxt, which is created last.
     */
    private void createContentView(Context cxt) {
        LayoutParams fillParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LinearLayout contentView = new LinearLayout(cxt);
        contentView.setOrientation(LinearLayout.VERTICAL);
        mActivity.setContentView(contentView, fillParams);

        LayoutParams current = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        TextView menuView = new TextView(cxt);
        menuView.setText(" ");
        contentView.addView(menuView, current);
        menuView = new TextView(cxt);
        menuView.setText("Please input ip: ");
        menuView.setTextColor(Color.BLACK);
        contentView.addView(menuView, current);
        LayoutParams wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout subView = new LinearLayout(cxt);
        subView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.addView(subView, current);
        menuView = new TextView(cxt);
        menuView.setText("  ping  ");
        menuView.setHeight(90);
        subView.addView(menuView, wrapParams);
        final EditText input = new EditText(cxt);
        input.setHeight(90);
        // Prefilled with the address that getServerIp selects.
        input.setText(getServerIp());
        subView.addView(input, current);
        subView = new LinearLayout(cxt);
        subView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.addView(subView, current);
        Button btn = new Button(cxt);
        btn.setText("Ping");
        btn.setHeight(90);
        subView.addView(btn, wrapParams);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = input.getText();
                final String dstip = editable.toString();
                // An empty or whitespace-only address is ignored, so no thread is started.
                if (dstip == null || dstip.trim().length() == 0) {
                    return;
                }
                // Replaces any earlier output; the ping result is appended below this header line
                // when it arrives.
                mResultTxt.setText("ping address is: " + dstip);
                getPingResult(dstip);
            }
        });
        btn = new Button(cxt);
        btn.setText("Ping TTL");
        btn.setHeight(90);
        subView.addView(btn, wrapParams);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = input.getText();
                final String dstip = editable.toString();
                if (dstip == null || dstip.trim().length() == 0) {
                    return;
                }
                mResultTxt.setText("ping address is: " + dstip);
                // The suffix is appended to the address with spaces on both sides and passed
                // unchanged to LoginApi.ping, e.g. "host" becomes "host -o 100 ".
                final String lpip = " -o 100 ";
                getPingResult(dstip + lpip);
            }
        });
        btn = new Button(cxt);
        btn.setText("Ping TOS");
        btn.setHeight(90);
        subView.addView(btn, wrapParams);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = input.getText();
                final String dstip = editable.toString();
                if (dstip == null || dstip.trim().length() == 0) {
                    return;
                }
                mResultTxt.setText("ping address is: " + dstip);
                // Same as the previous button, with a different suffix appended to the address.
                final String lpip = " -s 100 ";
                getPingResult(dstip + lpip);
            }
        });
        btn = new Button(cxt);
        btn.setText("Ping MTU(1460)");
        btn.setHeight(90);
        subView.addView(btn, wrapParams);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = input.getText();
                final String dstip = editable.toString();
                if (dstip == null || dstip.trim().length() == 0) {
                    return;
                }
                mResultTxt.setText("ping address is: " + dstip);
                // Same pattern again; "host" becomes "host -z 1460 ".
                final String lpip = " -z 1460 ";
                getPingResult(dstip + lpip);
            }
        });
        // The scroll view takes the rest of the screen so that long output can scroll.
        ScrollView scrollView = new ScrollView(cxt);
        scrollView.setLayoutParams(fillParams);
        contentView.addView(scrollView);
        LinearLayout errLayout = new LinearLayout(cxt);
        errLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(errLayout, current);
        mResultTxt = new TextView(cxt);
        errLayout.addView(mResultTxt, current);
    }

    /**
     * Each call starts a new thread. When several pings overlap, their results are appended in the
     * order they finish, not the order the buttons were pressed.
     */
    final void getPingResult(String address) {
        Runnable mthreadRun = new Runnable() {
            public String result;

            @Override
            public void run() {
                try {
                    // The call waits 50 ms before pinging; if interrupted, the exception text
                    // replaces the result and no ping is made.
                    Thread.sleep(50);
                    result = LoginApi.ping(address);
                    // A null result is turned into a readable message so the text view always gets
                    // a string.
                    if (result == null) {
                        result = "ping result is error: null.";
                    }
                } catch (InterruptedException e1) {
                    result = e1.toString();
                }
                // The result is posted rather than set directly, so only the Handler's thread
                // touches mResultTxt.
                Message msg = mHandler.obtainMessage(NOTIFY_MSG);
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        new Thread(mthreadRun).start();
    }

    /**
     * Reads config key 0; if it equals "0" the address comes from key 3, otherwise from key 1.
     */
    private String getServerIp() {
        final String useSIPv6 = "0";
        String ip;
        if (useSIPv6.equals(LoginApi.getConfig(0, Integer.MAX_VALUE))) {
            ip = LoginApi.getConfig(3, Integer.MAX_VALUE);
        } else {
            ip = LoginApi.getConfig(1, Integer.MAX_VALUE);
        }
        return ip;
    }

    @Override
    public void create(Activity activity) {
        // super.create runs first; createContentView then calls mActivity.setContentView.
        super.create(activity);
        createContentView(activity);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
