/*
 * Dispatches numeric commands to the chat activity that ChatListController.context currently
 * holds, casting it to ACT_MessgingBase. The single instance is stored in
 * ChatListController.callback and passed to HearModeUtil in init, so each command acts on
 * whichever chat was initialized last. Integer commands 1 to 5 cover a toast, the wake lock, the
 * volume stream, fullscreen and the calling dialog. Text command 6 sends a voice file.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.view.WindowManager;

import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.analysis.WakeLockUtil;

final class ChatActionHandler implements HearModeCallback {
    @Override
    public void sendCommand(int command, int param1, int param2, Object param3) {
        // Only values 1 to 5 act; any other command falls to default and is ignored. param2 and
        // param3 are never read in this method.
        switch (command) {
        case 1:
            ToastUtil.showToast(((ACT_MessgingBase) ChatListController.context), param1);
            break;
        case 2:
            WakeLockUtil.acquireWakeLock(((ACT_MessgingBase) ChatListController.context));
            break;
        case 3:
            ((ACT_MessgingBase) ChatListController.context).setVolumeControlStream(param1);
            break;
        case 4:
            // Nonzero param1 turns fullscreen on and zero turns it off. Each branch clears the
            // opposite flag first, so this code never leaves both flags set.
            if (param1 != 0) {
                ((ACT_MessgingBase) ChatListController.context).getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                ((ACT_MessgingBase) ChatListController.context).getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ((ACT_MessgingBase) ChatListController.context).getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ((ACT_MessgingBase) ChatListController.context).getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            }
            break;
        case 5:
            CallLauncher.showCallingDialog(ChatListController.context);
            break;

        default:
            break;
        }
    }

    @Override
    public void sendTextCommand(int command, String param1, int param2) {
        // Only command 6 is handled: param1 is the file path and param2 the duration.
        if (6 == command) {
            VoiceSender.sendVoice(ChatListController.context, param1, param2);
        }
    }

    @Override
    public boolean isRoutingAllowed() {
        // True when no chat has been initialized yet or the current activity is finishing.
        return ChatListController.context == null
                || ((ACT_MessgingBase) ChatListController.context).isFinishing() ? true : false;
    }
}
