package com.huawei.sci;

import java.util.ArrayList;
import java.util.List;

public class CsfNty {
    public static final int EN_CSF_NTY_PARA_COOKIE = 4;
    public static final int EN_CSF_NTY_PARA_MAX = 100;

    /**
     * This is a native method; calls fail with UnsatisfiedLinkError until the implementing
     * library is loaded.
     */
    public static native int ntyFilter(int filter);

    // The receivers are kept on the Java side (no native library here), so the stand-ins of the
    // client library can deliver their notifies through deliver.
    private static final List<Object[]> receivers = new ArrayList<Object[]>();

    public static synchronized int registerReceiver(INotifyReceiver receiver, String notifyName) {
        receivers.add(new Object[] {receiver, notifyName});
        return 0;
    }

    public static synchronized void unRegisterReceiver(INotifyReceiver receiver, String notifyName) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i)[0] == receiver && receivers.get(i)[1].equals(notifyName)) {
                receivers.remove(i);
            }
        }
    }

    static void deliver(String notifyName, int buffer) {
        List<INotifyReceiver> targets = new ArrayList<INotifyReceiver>();
        synchronized (CsfNty.class) {
            for (Object[] r : receivers) {
                if (r[1].equals(notifyName)) {
                    targets.add((INotifyReceiver) r[0]);
                }
            }
        }
        for (INotifyReceiver t : targets) {
            t.onReceive(buffer);
        }
    }
}
