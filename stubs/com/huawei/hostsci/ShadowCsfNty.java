// Stands in for the native client library under Robolectric: CsfNty's notify receivers. The
// receivers are kept on the Java side, so the stand-ins of the library deliver their notifies
// through deliver. Outside com.huawei.sci, so that Robolectric does not instrument it.
package com.huawei.hostsci;

import com.huawei.sci.CsfNty;
import com.huawei.sci.INotifyReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(CsfNty.class)
public class ShadowCsfNty {
    private static final List<Object[]> receivers = new ArrayList<Object[]>();
    private static Object application;

    @Implementation
    protected static synchronized int registerReceiver(INotifyReceiver receiver, String notifyName) {
        // Robolectric runs the resetter below only for its own shadows: a receiver of a new
        // application drops those of the last one.
        if (application != RuntimeEnvironment.getApplication()) {
            reset();
            application = RuntimeEnvironment.getApplication();
        }
        receivers.add(new Object[] {receiver, notifyName});
        return 0;
    }

    @Implementation
    protected static synchronized void unRegisterReceiver(INotifyReceiver receiver, String notifyName) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i)[0] == receiver && receivers.get(i)[1].equals(notifyName)) {
                receivers.remove(i);
            }
        }
    }

    // A new application (each test) starts with no receivers, as a new process would.
    @Resetter
    public static synchronized void reset() {
        receivers.clear();
    }

    public static void deliver(String notifyName, int buffer) {
        List<INotifyReceiver> targets = new ArrayList<INotifyReceiver>();
        synchronized (ShadowCsfNty.class) {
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
