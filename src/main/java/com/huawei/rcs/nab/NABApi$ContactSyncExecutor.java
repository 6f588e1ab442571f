package com.huawei.rcs.nab;

import com.huawei.rcs.log.LogApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single worker thread, so submitted runnables run one at a time, in submission order.
 */
final class NABApi$ContactSyncExecutor {
    private ExecutorService executor = null;

    public NABApi$ContactSyncExecutor() {
        this.executor = Executors.newFixedThreadPool(1);
    }

    public final void shutdown() {
        if ((this.executor != null) && (!this.executor.isTerminated())) {
            // Tasks already queued still run after shutdown; new submissions are rejected.
            this.executor.shutdown();
        }
    }

    public final void runInThread(Runnable paramRunnable) {
        if ((this.executor != null) && (paramRunnable != null)) {
            try {
                // A submit after shutdown throws RejectedExecutionException, which is logged here
                // and the task is dropped.
                this.executor.submit(paramRunnable);
            } catch (Exception e) {
                LogApi.e("NABApi", new StringBuilder("ContactSyncExecutorService runInThread() mExecutor.submit throw exception.").append(e.getMessage()).toString());
            }
        } else {
            LogApi.e("NABApi", "ContactSyncExecutorService runInThread() imput param is null.");
        }
    }
}
