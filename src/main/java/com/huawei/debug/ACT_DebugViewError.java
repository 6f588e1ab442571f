/*
 * Keeps a static, process-wide list of recent errors and shows them on a debug screen beneath a
 * header with the package name and SDK details. addError may be called at any time: it stores the
 * error with its code mapped by DebugMapError and, while a screen is active, posts it to the
 * static Handler that inserts its view. create builds the view and then installs the Handler, and
 * destroy clears it. errToString flattens the stored list to text.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.rcs.system.SysApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ACT_DebugViewError extends ACT_DebugBase {
    private static final int NOTIFY_ERR_MSG = 1000;
    /**
     * Raw list of ST_ErrorMsg, oldest first, shared by all instances and trimmed in addError.
     */
    private static List mErrorList = new ArrayList();
    /**
     * Non-null only between create and destroy; addError posts to it only then.
     */
    private static Handler mHandler = null;
    private LinearLayout mErrLayout;

    /**
     * Inserts at index 1, just below the header block at index 0, so the newest error appears at
     * the top.
     */
    final void addErrToView(Context cxt, ST_ErrorMsg error) {
        LayoutParams current = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout subLinearlayout = new LinearLayout(cxt);
        subLinearlayout.setOrientation(LinearLayout.VERTICAL);
        mErrLayout.addView(subLinearlayout, 1, current);

        TextView menuView = new TextView(cxt);
        menuView.setText("ErrCode: " + error.getCode());
        menuView.setTextColor(Color.RED);
        menuView.setBackgroundColor(Color.GREEN);
        subLinearlayout.addView(menuView, current);
        menuView = new TextView(cxt);
        menuView.setText("ErrDesc: " + error.getDesc());
        menuView.setTextColor(Color.BLACK);
        subLinearlayout.addView(menuView, current);

        //error time
        menuView = new TextView(cxt);
        menuView.setText("ErrTime: " + error.getTime() + "\r\n");
        menuView.setTextColor(Color.BLACK);
        subLinearlayout.addView(menuView, current);
    }

    public static void addError(String errorCode, String errorDes, String errorExtend) {
        // Trimming happens before the add, so the list can reach 33 entries: at 33 one is removed,
        // giving 32, and the add brings it back to 33.
        while (mErrorList.size() > 32) {
            mErrorList.remove(0);
        }

        // The raw code is replaced by its display string from DebugMapError before it is stored.
        String showErr = DebugMapError.getErrMapString(errorCode);
        ST_ErrorMsg error = new ST_ErrorMsg(showErr, errorDes, errorExtend);
        mErrorList.add(error);
        // With no screen active the error is only stored; it is shown the next time the screen is
        // created.
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(NOTIFY_ERR_MSG);
            msg.obj = error;
            mHandler.sendMessage(msg);
        }
    }

    private void createContentView(Context cxt) {
        LayoutParams fillParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        LinearLayout contentView = new LinearLayout(cxt);
        contentView.setOrientation(LinearLayout.VERTICAL);
        mActivity.setContentView(contentView, fillParams);
        ScrollView scrollView = new ScrollView(cxt);
        scrollView.setLayoutParams(fillParams);
        contentView.addView(scrollView);
        mErrLayout = new LinearLayout(cxt);
        mErrLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mErrLayout, fillParams);

        // This header block is child 0 of mErrLayout; addErrToView relies on that index.
        LayoutParams current = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout subLinearlayout = new LinearLayout(cxt);
        subLinearlayout.setOrientation(LinearLayout.VERTICAL);
        mErrLayout.addView(subLinearlayout, current);
        TextView menuView = new TextView(cxt);
        menuView.setText("PackgeName: " + cxt.getPackageName());
        menuView.setTextColor(Color.BLACK);
        subLinearlayout.addView(menuView, current);
        menuView = new TextView(cxt);
        menuView.setText("SDK BuildTime: " + SysApi.getSDKBuildTime());
        menuView.setTextColor(Color.BLACK);
        subLinearlayout.addView(menuView, current);
        menuView = new TextView(cxt);
        menuView.setText("SDK Version: " + SysApi.getSDKVersion());
        menuView.setTextColor(Color.BLACK);
        subLinearlayout.addView(menuView, current);
        // Walks oldest to newest, inserting each at index 1, so the final order is newest on top.
        Iterator itor = mErrorList.iterator();
        while (itor.hasNext()) {
            ST_ErrorMsg error = (ST_ErrorMsg) itor.next();
            addErrToView(cxt, error);
        }
    }

    /**
     * Builds text in list order, oldest first; an empty list gives "".
     */
    public static String errToString() {
        String result = "";

        Iterator itor = mErrorList.iterator();
        while (itor.hasNext()) {
            ST_ErrorMsg error = (ST_ErrorMsg) itor.next();
            String addError = "\r\nErrCode: " + error.getCode() + "\r\nErrDesc: " + error.getDesc() + "\r\nErrTime: " + error.getTime() + "\r\n";
            result += addError;
        }

        return result;
    }

    @Override
    public void create(Activity activity) {
        super.create(activity);
        createContentView(activity);
        // The Handler is installed after the layout exists, so posted errors always find
        // mErrLayout; it runs on the thread that called create.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case NOTIFY_ERR_MSG:
                        addErrToView(mActivity, (ST_ErrorMsg) msg.obj);
                        break;
                }
            }
        };
    }

    @Override
    public void destroy() {
        // Cleared so that later addError calls only store errors instead of updating a destroyed
        // screen.
        mHandler = null;
        super.destroy();
    }
}
