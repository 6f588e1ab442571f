// Stands in for the device's activity manager under Robolectric: its list of running tasks. On a
// device the app's task names the screen on its top; the host keeps no tasks, so the app's task
// is reported with its latest resumed screen that is not finishing (as Robolectric's activity
// lifecycle monitor has seen them) on top. Outside com.huawei.sci, so that Robolectric does not
// instrument it.
package com.huawei.hostsci;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Looper;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.List;

@Implements(ActivityManager.class)
public class ShadowRunningTasks extends ShadowActivityManager {
    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        List<ActivityManager.RunningTaskInfo> tasks = super.getRunningTasks(maxNum);
        // The lifecycle monitor answers on the main thread only.
        if (!tasks.isEmpty() || maxNum < 1 || Looper.myLooper() != Looper.getMainLooper()) {
            return tasks;
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The monitor keeps the screens in the order they were made.
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (!activity.isFinishing()) {
                if (null == task.baseActivity) {
                    task.baseActivity = activity.getComponentName();
                }
                task.topActivity = activity.getComponentName();
                // Only resumed screens are counted, so baseActivity and numActivities can differ
                // from a device, where the task's root and every screen in it, stopped ones too,
                // count.
                task.numActivities++;
            }
        }
        List<ActivityManager.RunningTaskInfo> app = new ArrayList<ActivityManager.RunningTaskInfo>();
        if (null != task.topActivity) {
            app.add(task);
        }
        return app;
    }
}
