/*
 * Static helpers that start the call-log detail activity, keyed by a numeric peer number
 * (peer_num_long) or a string one (peer_num_string). Some also pass a chat id in
 * IM_Enter_SingleChat. One helper instead fires an implicit action to show a stranger's vCard
 * details.
 */
package com.huawei.rcs.modules.call;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.message.VcardMessage;

public class CallNavigator {
    
    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so Android requires the context to be an activity for
     * startActivity to succeed.
     */
    public static void openCallLogDetail(Context context, long peerNumLong){
        Intent it = new Intent();
        it.setClass(context, ACT_CallLogDetail.class);
        it.putExtra("peer_num_long", peerNumLong);
        context.startActivity(it);
    }
    
    public static void openCallLogDetailWithChat(Context context, long peerNumLong, String chatId){
        Intent it = new Intent();
        it.setClass(context, ACT_CallLogDetail.class);
        it.putExtra("peer_num_long", peerNumLong);
        it.putExtra("IM_Enter_SingleChat", chatId);
        context.startActivity(it);
    }
    
    public static void openStrangerDetail(Context context, VcardMessage vcardMsg){
        // Resolved by the action string alone, so a component must declare a matching intent
        // filter.
        Intent it = new Intent("com.huawei.rcs.modules.call.ACTION_ACT_STRANGER_DETAIL_WITHOUT_CALL_LOG");
        it.putExtra("intent_vcard_name", vcardMsg.getName());
        it.putExtra("peer_num_string", vcardMsg.getNumber());
        context.startActivity(it); 
    }
    
    public static void openCallLogDetailByNumber(Context context, String peerNum){
        Intent it = new Intent();
        it.setClass(context, ACT_CallLogDetail.class);
        // The string extra keeps the number as given, including leading zeros that a long would
        // drop.
        it.putExtra("peer_num_string", peerNum);
        context.startActivity(it);
    }
    
    public static void openCallLogDetailByNumberWithChat(Context context, String peerNum, String chatId){
        Intent it = new Intent();
        it.setClass(context, ACT_CallLogDetail.class);
        it.putExtra("peer_num_string", peerNum);
        it.putExtra("IM_Enter_SingleChat", chatId);
        context.startActivity(it);
    }
}
