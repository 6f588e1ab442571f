/*
 * A single process-wide instance registers the native callback, a login-status receiver and a
 * contacts observer, while all sync state sits in static fields shared by those entry points. NAB
 * syncs start from invokeSyncByUI; CAB uploads start from a delayed post of cabSyncRunnable, which
 * passes through an AsyncTask into startCabSync. Both reach SciNab.startSync through a
 * single-thread executor, where completion tasks also run. Each service guards its flags and
 * buffers with a sync lock, taken after its task lock by completion and failure handling. Stopping
 * marks the service first, so callbacks that arrive during SciNab.stopSync back out.
 */
package com.huawei.rcs.nab;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciNab;
import com.huawei.sci.SciNabCb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.database.ContentObserver;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.content.BroadcastReceiver;
import java.util.Iterator;
import java.util.Set;
import android.os.AsyncTask;

/**
 * Contact backup and restore with the network address book (service type 0, NAB) and the upload
 * of the address book for buddy discovery (service type 1, CAB). The native stack drives a sync
 * through the SciNabCb callbacks: it asks for the local contact ids and data, reports progress,
 * hands over the server's contacts and ends with OK or failure. Results go out as local
 * broadcasts (ContactSyncApi.EVENT_CONTACTSYNC_*).
 */
public final class NABApi {
    /**
     * Values passed to SciNab and its callbacks; every method taking a serviceType branches on
     * these two.
     */
    static final int SERVICE_NAB = 0;
    static final int SERVICE_CAB = 1;
    /** Operation types of a CONTACT_DATA handed over by the server. */
    static final int OPER_ADD = 0;
    static final int OPER_REPLACE = 1;
    static final int OPER_DELETE = 2;

    /**
     * Set once by getInstance; sciNabSyncFailed checks it before treating error 508 as a device
     * change.
     */
    static NABApi instance = null;
    /**
     * The application context when there is one, so the singleton does not keep an activity alive;
     * send drops broadcasts while this is still null.
     */
    private static Context context;

    /**
     * Completion and failure handling take a task lock before the matching sync lock, so for one
     * service they run one after another; the sync locks alone guard the flags and buffers.
     */
    static final Object nabTaskLock = new Object();
    static final Object nabSyncLock = new Object();
    static final Object cabTaskLock = new Object();
    static final Object cabSyncLock = new Object();
    static final Object cabCallbackLock = new Object();

    /**
     * Volatile because the observer, the receiver and the main-looper runnable read these flags
     * without taking a lock.
     */
    static volatile boolean nabSyncIsRunning = false;
    static volatile boolean nabSyncIsStopping = false;
    static volatile boolean cabSyncIsRunning = false;
    static volatile boolean cabSyncIsStopping = false;
    /**
     * Set when a CAB sync is requested while one is running; CabSyncOkTask reads it after a
     * successful finish to schedule another pass.
     */
    static volatile boolean cabSyncQueued = false;
    /**
     * Gates only the automatic CAB uploads from the contacts observer and the login receiver;
     * invokeSyncByUI does not check it.
     */
    private static boolean isUserAllowCAB = false;

    /**
     * Filled by saGetContactsIDList and consulted by saGetContactsData; a released map ignores
     * puts, so each new sync installs a fresh one.
     */
    static KeyedObjectMap nabContactMap = new KeyedObjectMap();
    static KeyedObjectMap cabContactMap = new KeyedObjectMap();
    /**
     * NAB entries queued by sciNabUpdateContactData; a non-empty list at success sends
     * NabSyncOkTask through continueNabSync.
     */
    static List<HashMap<String, Object>> nabSaveContactDatas = new ArrayList<HashMap<String, Object>>();
    static List<HashMap<String, Object>> cabSaveContactDatas = new ArrayList<HashMap<String, Object>>();
    /**
     * Raw contact ids removed by writeContactDatas during a restore.
     */
    static List<Long> nabDeletedContactIds = new ArrayList<Long>();
    static List<Long> cabDeletedContactIds = new ArrayList<Long>();
    /**
     * Copy of the id list last fetched for CAB.
     */
    static List<Long> cabContactIds = new ArrayList<Long>();

    /**
     * NAB sync type chosen by the UI; runSync hands it to SciNab.startSync, and sciNabSyncProgress
     * treats 203 differently.
     */
    static int syncPhase = 0;
    /** 1: go on after a service change, -1: end the sync for a device change, 0: apply it. */
    static int serviceChangeState = 0;
    /**
     * Last state reported through a service change, also sent out as the device-change status.
     */
    static int serviceState = 0;
    static int pendingServiceState = 0;

    /**
     * Bound to the main looper: the contacts observer gets onChange here, and cabSyncRunnable is
     * posted here with a delay.
     */
    static Handler syncHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared runnable, so removeCallbacks followed by postDelayed always leaves at most one
     * CAB sync pending.
     */
    static Runnable cabSyncRunnable = new CabSyncRunnable();
    /**
     * One worker thread, so sync starts, completions and terminations run in the order they were
     * submitted.
     */
    private static final ContactSyncExecutor executor = new ContactSyncExecutor();

    private NABApi(Context cxt) {
        // Registrations happen only here, and getInstance builds one object, so the callback,
        // receiver and observer are each registered once for the process.
        context = cxt.getApplicationContext() == null ? cxt : cxt.getApplicationContext();
        SciNabCb.setCallback(new NabCallback());
        LocalBroadcastManager.getInstance(context).registerReceiver(new ImsStatusReceiver(this),
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
        // Passing true also reports changes to URIs below the contacts URI, so an edit to any
        // single contact reaches the observer.
        context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true,
                new AddressBookObserver(this, syncHandler));
    }

    public static synchronized NABApi getInstance(Context cxt) {
        // Synchronized so that two first calls cannot both construct and register twice.
        if (instance == null) {
            instance = new NABApi(cxt);
        }
        return instance;
    }

    public static boolean getIsUserAllowCAB() {
        return isUserAllowCAB;
    }

    public static void setIsUserAllowCAB(boolean allow) {
        isUserAllowCAB = allow;
    }

    static void setCabSyncRunning(boolean running) {
        cabSyncIsRunning = running;
    }

    static void setNabSyncStopping(boolean stopping) {
        nabSyncIsStopping = stopping;
    }

    /**
     * Starts a sync the user asked for. Returns ContactSyncApi.CONTACTSYNC_OPERATE_*: 2 when one
     * is already running, 6 while one is being stopped, 0 once started.
     */
    public static int invokeSyncByUI(int serviceType, int syncType) {
        // A CAB request ignores syncType, is posted with no delay and reports 0 even when a CAB
        // sync is already running; CabSyncRunnable handles that case when it runs.
        if (serviceType == SERVICE_CAB) {
            invokeCabSyncbySDKDelayed(0);
            return 0;
        }
        synchronized (nabSyncLock) {
            // Stopping is checked before running, so during a stop the caller gets 6 rather than
            // 2.
            if (nabSyncIsStopping) {
                return 6;
            }
            if (nabSyncIsRunning) {
                return 2;
            }
            // The flag and fresh buffers are set under the lock before the task is queued, so
            // callbacks arriving once SciNab starts find a running sync and a live map.
            nabSyncIsRunning = true;
            syncPhase = syncType;
            // A new map is needed because the previous sync's release left the old one permanently
            // empty.
            nabContactMap = new KeyedObjectMap();
            nabSaveContactDatas.clear();
            nabDeletedContactIds.clear();
        }
        executor.runInThread(new RunSyncTask(serviceType));
        return 0;
    }

    public static void invokeCabSyncbySDKDelayed(int seconds) {
        // Remove before post keeps one pending run; the long multiply avoids int overflow, e.g. 10
        // seconds becomes 10000 ms.
        syncHandler.removeCallbacks(cabSyncRunnable);
        syncHandler.postDelayed(cabSyncRunnable, seconds * 1000L);
    }

    static void startCabSync(int syncType) {
        synchronized (cabSyncLock) {
            // A request during a running sync only marks itself queued and returns without
            // starting anything.
            if (cabSyncIsRunning) {
                cabSyncQueued = true;
                return;
            }
            cabSyncQueued = false;
            setCabSyncRunning(true);
            cabSyncIsStopping = false;
            cabContactMap = new KeyedObjectMap();
            cabContactIds.clear();
            cabSaveContactDatas.clear();
            cabDeletedContactIds.clear();
        }
        // The start goes to the executor, so SciNab.startSync is not called on the AsyncTask
        // thread that got here.
        executor.runInThread(new InvokeCabSyncTask(SERVICE_CAB));
    }

    static void invokeCabSync(int serviceType) {
        runSync(serviceType);
    }

    static void runSync(int serviceType) {
        // CAB always uses type 220; NAB uses the phase saved by invokeSyncByUI.
        int syncType = serviceType == SERVICE_NAB ? syncPhase : 220;
        LogApi.d("NABApi", "runSync serviceType:" + serviceType + " syncType:" + syncType);
        // A non-zero result means the sync did not start: the running flag is cleared under that
        // service's lock and a failure with category 0 and code 61 is broadcast.
        if (SciNab.startSync(serviceType, syncType) != 0) {
            LogApi.d("NABApi", "runSync start failed.");
            synchronized (serviceType == SERVICE_NAB ? nabSyncLock : cabSyncLock) {
                if (serviceType == SERVICE_NAB) {
                    nabSyncIsRunning = false;
                } else {
                    setCabSyncRunning(false);
                }
            }
            broadcastSyncFailed(serviceType, 0, 61);
        }
    }

    static void cancelCabSync(boolean queueAgain) {
        // The queued flag is set even when no sync is running and terminateSync returns early.
        cabSyncQueued = queueAgain;
        terminateSync(SERVICE_CAB);
    }

    public static void terminateSync(int serviceType) {
        // Two locked phases around stopSync: marking stopping first makes callbacks that arrive
        // during the stop return without touching state, and the lock is free in between so they
        // can get in. Monitors are reentrant, so a caller already holding the lock, as
        // sciNabSyncFailed does for error 508, keeps it across stopSync.
        Object lock = serviceType == SERVICE_NAB ? nabSyncLock : cabSyncLock;
        synchronized (lock) {
            if (serviceType == SERVICE_NAB) {
                // With nothing running the call returns at once, so a second terminate has no
                // effect.
                if (!nabSyncIsRunning) {
                    return;
                }
                nabSyncIsStopping = true;
            } else {
                if (!cabSyncIsRunning) {
                    return;
                }
                cabSyncIsStopping = true;
            }
        }
        SciNab.stopSync(serviceType);
        // Buffers are cleared and both flags dropped together, after which a new start can
        // succeed.
        synchronized (lock) {
            if (serviceType == SERVICE_NAB) {
                nabContactMap.release();
                nabSaveContactDatas.clear();
                nabDeletedContactIds.clear();
                nabSyncIsRunning = false;
                nabSyncIsStopping = false;
            } else {
                cabContactMap.release();
                cabContactIds.clear();
                cabSaveContactDatas.clear();
                cabDeletedContactIds.clear();
                setCabSyncRunning(false);
                cabSyncIsStopping = false;
            }
        }
    }

    public static void terminateSyncInThread(int serviceType) {
        // Queued behind any earlier executor task, so a terminate requested right after a start
        // runs after that start.
        executor.runInThread(new TerminateTask(serviceType));
    }

    public static void continueSyncWhenDeviceChange() {
        // Set before continuing, so every later sciNabSyncServiceChange also continues instead of
        // terminating.
        serviceChangeState = 1;
        SciNab.syncContinue(SERVICE_CAB);
    }

    public static void terminateSyncWhenDeviceChange() {
        // The terminate-OK broadcast is sent even when no CAB sync was running, because
        // terminateSync then just returns.
        serviceChangeState = -1;
        terminateSync(SERVICE_CAB);
        broadcastTerminateOk(SERVICE_CAB);
    }

    static void nabSyncOKInThread() {
        executor.runInThread(new NabSyncOkTask());
    }

    static void cabSyncOKInThread() {
        executor.runInThread(new CabSyncOkTask());
    }

    /**
     * Writes what the server handed over into the address book (restore), then ends the sync.
     */
    static void continueNabSync() {
        // Called from NabSyncOkTask while it holds both NAB locks, so the flag write below also
        // happens under nabSyncLock.
        writeContactDatas(nabSaveContactDatas);
        broadcastSyncOk(SERVICE_NAB);
        nabSyncIsRunning = false;
    }

    static void continueCabSync() {
        cabSaveContactDatas.clear();
        // The broadcast and the flag change share cabCallbackLock, as in the other branch of
        // CabSyncOkTask.
        synchronized (cabCallbackLock) {
            broadcastSyncOk(SERVICE_CAB);
            setCabSyncRunning(false);
        }
    }

    private static void writeContactDatas(List<HashMap<String, Object>> datas) {
        // Each entry is a map built by sciNabUpdateContactData, with the boxed operation type
        // under iOperType and the record under data.
        for (HashMap<String, Object> item : datas) {
            SciNabCb.CONTACT_DATA data = (SciNabCb.CONTACT_DATA) item.get("data");
            int oper = ((Integer) item.get("iOperType")).intValue();
            // Entries with no record or no local id are skipped.
            if (data == null || data.pcLuId == null) {
                continue;
            }
            try {
                // The local id must parse as a number, e.g. "42" targets raw contact 42; anything
                // else is logged and skipped without stopping the loop.
                long rawId = Long.parseLong(data.pcLuId);
                if (oper == OPER_DELETE) {
                    context.getContentResolver().delete(
                            ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, rawId), null, null);
                    nabDeletedContactIds.add(rawId);
                }
            } catch (NumberFormatException e) {
                LogApi.e("NABApi", "writeContactDatas bad id " + data.pcLuId);
            }
        }
        // The list is emptied after the pass, whether or not its entries were applied.
        datas.clear();
    }

    /**
     * A contact the server sends without a local id gets a new raw contact in the address book;
     * its id becomes the local id.
     */
    static String generateContactId(SciNabCb.CONTACT_DATA contactData) {
        // Inserts an empty raw contact and takes the id from the returned URI, e.g. a URI ending
        // in 57 gives "57"; a null URI leaves an empty id. Runs while sciNabUpdateContactData
        // holds nabSyncLock.
        android.content.ContentValues values = new android.content.ContentValues();
        Uri uri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        String id = uri == null ? "" : String.valueOf(ContentUris.parseId(uri));
        contactData.pcLuId = id;
        return id;
    }

    /** The raw contact ids of the address book, remembered for the data requests that follow. */
    static long[] saGetContactsIDList(int serviceType) {
        // Reads the current map field, so after a release this call records nothing and later data
        // requests return 1.
        KeyedObjectMap map = serviceType == SERVICE_NAB ? nabContactMap : cabContactMap;
        ArrayList<Long> ids = new ArrayList<Long>();
        // Only rows with deleted=0 are listed; a null cursor gives an empty array.
        Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[] {"_id"}, "deleted=?", new String[] {"0"}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    ids.add(id);
                    // The id is stored as both key and value; saGetContactsData only checks the
                    // key.
                    map.put(Long.valueOf(id), Long.valueOf(id));
                }
            } finally {
                cursor.close();
            }
        }
        // Only CAB keeps a list copy, and it is replaced rather than appended to.
        if (serviceType == SERVICE_CAB) {
            cabContactIds.clear();
            cabContactIds.addAll(ids);
        }
        long[] result = new long[ids.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ids.get(i);
        }
        return result;
    }

    /** Fills slot 0 with the contact of that id; 1 when the id was not listed before. */
    static int saGetContactsData(int serviceType, long id, SciNabCb.CONTACT_DATA[] contactDataList) {
        KeyedObjectMap map = serviceType == SERVICE_NAB ? nabContactMap : cabContactMap;
        // A null or empty array, or an id not fetched earlier, returns 1 and leaves the array
        // untouched.
        if (contactDataList == null || contactDataList.length == 0 || !map.contains(Long.valueOf(id))) {
            return 1;
        }
        if (contactDataList[0] == null) {
            contactDataList[0] = new SciNabCb.CONTACT_DATA();
        }
        // Only the id and the operation are filled in, e.g. id 17 becomes pcLuId "17" with
        // OPER_ADD.
        contactDataList[0].pcLuId = String.valueOf(id);
        contactDataList[0].iOperType = OPER_ADD;
        return 0;
    }

    static int saSyncProgress(int serviceType, int progress) {
        Intent intent = new Intent("EVENT_CONTACTSYNC_PROGRESS");
        intent.putExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", serviceType);
        intent.putExtra("PARAM_CONTACTSYNC_PROGRESS", progress);
        send(intent);
        // Always 0; the progress callback passes this value back to the native stack.
        return 0;
    }

    static void saCabSyncServiceChange(int state) {
        // The state is stored in the field and also sent out as the device-change broadcast.
        serviceState = state;
        broadcastSyncStatus(state);
    }

    static void broadcastSyncOk(int serviceType) {
        Intent intent = new Intent("EVENT_CONTACTSYNC_OK");
        intent.putExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", serviceType);
        send(intent);
    }

    static void broadcastSyncFailed(int serviceType, int category, int code) {
        Intent intent = new Intent("EVENT_CONTACTSYNC_FAILED");
        intent.putExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", serviceType);
        intent.putExtra("PARAM_CONTACTSYNC_FAILED_TYPE", category);
        intent.putExtra("PARAM_CONTACTSYNC_FAILED_CODE", code);
        send(intent);
    }

    static void broadcastSyncStatus(int status) {
        Intent intent = new Intent("EVENT_CONTACTSYNC_DEVICE_CHANGE");
        intent.putExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", SERVICE_CAB);
        // The status travels in the failed-code extra, and the service type is always CAB.
        intent.putExtra("PARAM_CONTACTSYNC_FAILED_CODE", status);
        send(intent);
    }

    static void broadcastTerminateOk(int serviceType) {
        Intent intent = new Intent("EVENT_CONTACTSYNC_TERMINATE_OK");
        intent.putExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", serviceType);
        send(intent);
    }

    private static void send(Intent intent) {
        // Null only before the first getInstance, in which case the broadcast is dropped.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Registered on the contacts URI with syncHandler, so onChange runs on the main looper.
     */
    final static class AddressBookObserver extends ContentObserver
    {
      AddressBookObserver(NABApi api, Handler handler)
      {
        super(handler);
      }
  
      @Override
      public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        LogApi.d("NABApi", " Auto upload called by address book change. ");
        // Nothing happens until setIsUserAllowCAB(true) has been called.
        if (NABApi.getIsUserAllowCAB()) {
          if ((NABApi.cabSyncIsRunning) && (!NABApi.cabSyncIsStopping))
          {
            LogApi.d("NABApi", " AddressBookChangeObserver.onChange: cab Sync is running, cancel this call.");
            // A change during a running sync cancels it instead of queueing another.
            NABApi.cancelCabSync(true);
          }
          else
          {
            // Repeated changes keep pushing the single pending sync back, so it runs 10 seconds after
            // the last one.
            NABApi.syncHandler.removeCallbacks(NABApi.cabSyncRunnable);
            NABApi.syncHandler.postDelayed(NABApi.cabSyncRunnable, 10000L);
          }
        }
      }
    }

    /**
     * Runs on the executor after sciNabSyncOk for CAB; taking the task lock and then the sync lock
     * matches sciNabSyncFailed.
     */
    final static class CabSyncOkTask
      implements Runnable
    {
      @Override
      public final void run()
      {
        synchronized (NABApi.cabTaskLock)
        {
          synchronized (NABApi.cabSyncLock)
          {
            // A cancelled or stopping sync skips all the cleanup below.
            if ((!NABApi.cabSyncIsRunning) || (NABApi.cabSyncIsStopping))
            {
              LogApi.d("NABApi", "sciNabSyncOk() CAB Sync operation is canceled.");
            }
            else
            {
              // The contact map and id list are released before either branch is taken.
              NABApi.cabContactMap.release();
              NABApi.cabContactIds.clear();
              if (NABApi.cabSaveContactDatas.size() > 0) {
                NABApi.continueCabSync();
              } else {
                // The OK broadcast and clearing of the running flag happen together under
                // cabCallbackLock.
                synchronized (NABApi.cabCallbackLock)
                {
                  // 1 is SERVICE_CAB.
                  NABApi.broadcastSyncOk(1);
                  NABApi.setCabSyncRunning(false);
                  LogApi.d("NABApi", " cabSyncOKInThread: @cabSyncIsRunning = false.");
                }
            
                // A sync requested while this one was running is started now
                if (NABApi.cabSyncQueued)
                {
                  LogApi.d("NABApi", "sciNabSyncOk() invoke queued cab sync.");
                  NABApi.syncHandler.removeCallbacks(NABApi.cabSyncRunnable);
                  // The queued sync waits the same 10 seconds as other triggers.
                  NABApi.syncHandler.postDelayed(NABApi.cabSyncRunnable, 10000L);
                }
              }
            }
          }
        }
      }
    }

    /**
     * Posted on syncHandler, so it runs on the main looper, where AsyncTask.execute is called.
     * With a sync running, this pass only cancels it and marks it queued, starting nothing.
     */
    final static class CabSyncRunnable
      implements Runnable
    {
      @Override
      public final void run()
      {
        if ((NABApi.cabSyncIsRunning) && (!NABApi.cabSyncIsStopping))
        {
          LogApi.d("NABApi", " CabSyncThread.run: cab Sync is running, cancel this call.");
          NABApi.cancelCabSync(true);
        }
        else
        {
          // Runs the sync in an AsyncTask rather than on syncHandler's thread.
          new SyncTask().execute(new Void[0]);
        }
      }
    }

    /**
     * A single worker thread, so submitted runnables run one at a time, in submission order.
     */
    final static class ContactSyncExecutor {
        private ExecutorService executor = null;

        public ContactSyncExecutor() {
            this.executor = Executors.newFixedThreadPool(1);
        }

        public final void shutdown() {
            if ((this.executor != null) && (!this.executor.isTerminated())) {
                // Tasks already queued still run after shutdown; new submissions are rejected.
                this.executor.shutdown();
            }
        }

        public final void runInThread(Runnable task) {
            // A null task is only logged.
            if ((this.executor != null) && (task != null)) {
                try {
                    // A submit after shutdown throws RejectedExecutionException, which is logged here
                    // and the task is dropped.
                    this.executor.submit(task);
                } catch (Exception e) {
                    LogApi.e("NABApi", new StringBuilder("ContactSyncExecutorService runInThread() mExecutor.submit throw exception.").append(e.getMessage()).toString());
                }
            } else {
                LogApi.e("NABApi", "ContactSyncExecutorService runInThread() imput param is null.");
            }
        }
    }

    /**
     * Registered in the constructor, through LocalBroadcastManager, for the login status
     * broadcast.
     */
    final static class ImsStatusReceiver extends BroadcastReceiver
    {
      ImsStatusReceiver(NABApi api) {}
  
      @Override
      public final void onReceive(Context context, Intent intent) {
        LogApi.d("NABApi", "imsConnectStatusChangeReceiver receive broadcast.");
        // A missing extra reads as -1 and is ignored; only status 1 triggers an upload.
        int value = intent.getIntExtra("new_status", -1);
        if (value == 1)
        {
          LogApi.d("NABApi", " Auto upload called by server connected.");
          if (NABApi.getIsUserAllowCAB()) {
            // Unlike the contacts observer, a running sync is neither cancelled nor queued here;
            // this event is dropped.
            if ((NABApi.cabSyncIsRunning) && (!NABApi.cabSyncIsStopping)) {
              LogApi.d("NABApi", " imsConnectStatusChangeReceiver: cab Sync is running, cancel this call.");
            } else {
              // Removing before posting keeps at most one pending CAB sync, which runs 10 seconds
              // after the latest connect event.
              NABApi.syncHandler.removeCallbacks(NABApi.cabSyncRunnable);
              NABApi.syncHandler.postDelayed(NABApi.cabSyncRunnable, 10000L);
            }
          }
        }
      }
    }

    /**
     * Submitted by startCabSync so that the CAB start runs on the executor thread.
     */
    final static class InvokeCabSyncTask
      implements Runnable
    {
      /**
       * Captured at construction and passed to invokeCabSync when the task runs.
       */
      private int serviceType;

      InvokeCabSyncTask(int serviceType)
      {
        this.serviceType = serviceType;
      }
  
      @Override
      public final void run()
      {
        NABApi.invokeCabSync(this.serviceType);
      }
    }

    /**
     * Map keyed by Long. After release() it stays empty for good: puts are ignored, get returns null,
     * contains returns false and getKeys returns null, and isInitialized reports false from then on.
     */
    final static class KeyedObjectMap {
        /**
         * Raw HashMap with Long keys; it becomes null on release, and every method checks for
         * that.
         */
        private HashMap map = null;
        private boolean initialized = false;

        public KeyedObjectMap() {
            this.map = new HashMap();
            this.initialized = true;
        }

        /**
         * Null keys or values are ignored; a value for an existing key is replaced.
         */
        public final void put(Long key, Object value) {
            if ((key != null) && (value != null) && (this.map != null)) {
                // Removing before putting gives the same result as a plain put.
                if (this.map.containsKey(key)) {
                    this.map.remove(key);
                }
                this.map.put(key, value);
            }
        }

        public final boolean isInitialized() {
            return this.initialized;
        }

        public final boolean contains(Long key) {
            if (this.map == null) {
                return false;
            }
            // put rejects null keys, so contains(null) is always false.
            return this.map.containsKey(key);
        }

        public final Object get(Long key) {
            if (key != null) {
                if ((this.map != null) && (this.map.containsKey(key))) {
                    return this.map.get(key);
                }
                return null;
            }
            return null;
        }

        /**
         * Returns a new list, so callers may change it without touching the map; order follows HashMap
         * iteration.
         */
        public final List getKeys() {
            // Null after release, so callers have to check before iterating.
            if (this.map == null) {
                return null;
            }
            List keys = new ArrayList();
            Set entry = this.map.keySet();
            for (Iterator it = entry.iterator(); it.hasNext(); ) {
                Long key = (Long) it.next();
                keys.add(key);
            }
            return keys;
        }

        /**
         * Keeps the first value stored for a key.
         */
        public final void putIfAbsent(Long key, Object value) {
            if ((key != null) && (value != null) && (this.map != null)) {
                if (!this.map.containsKey(key)) {
                    this.map.put(key, value);
                }
            }
        }

        /**
         * A second call finds the map already null and only resets the flag again.
         */
        public final void release() {
            if (this.map != null) {
                this.map.clear();
                this.map = null;
            }
            this.initialized = false;
        }
    }

    /**
     * Callbacks from SciNab. serviceType 0 drives the NAB state and 1 the CAB state, and each callback
     * dispatches on it.
     */
    final static class NabCallback implements SciNabCb.Callback
    {
      /**
       * Return values go back to the native stack; these paths give 1 for a refused or cancelled
       * request and 0 otherwise, while unknown service types get 0 from the failure and update
       * callbacks.
       */
      @Override
      public final int sciNabGetContactData(int serviceType, long id, SciNabCb.CONTACT_DATA[] contactDataList)
      {
        return NABApi.saGetContactsData(serviceType, id, contactDataList);
      }

      @Override
      public final long[] sciNabGetContactIdList(int serviceType)
      {
        return NABApi.saGetContactsIDList(serviceType);
      }

      @Override
      public final int sciNabSyncFailed(int serviceType, int err_category, int err_code)
      {
        // Locks are taken task lock first, then sync lock, the same order as the sync-OK runnables, so
        // the two paths cannot deadlock each other.
        if (serviceType == 0) {
          LogApi.i("NABApi", "sciNabSyncFailed() NAB start");
          synchronized (NABApi.nabTaskLock)
          {
            synchronized (NABApi.nabSyncLock)
            {
              // Returns 1 when no sync is running or one is being stopped, leaving all state
              // untouched.
              if ((!NABApi.nabSyncIsRunning) || (NABApi.nabSyncIsStopping))
              {
                LogApi.d("NABApi", "sciNabSyncFailed() Sync operation is canceled.");
                return 1;
              }
              NABApi.nabContactMap.release();
              NABApi.nabSaveContactDatas.clear();
              NABApi.nabDeletedContactIds.clear();
              // The failure broadcast goes out before nabSyncIsRunning is cleared, both under
              // nabSyncLock.
              NABApi.broadcastSyncFailed(serviceType, err_category, err_code);
              NABApi.nabSyncIsRunning = false;
              LogApi.d("NABApi", " sciNabSyncFailed() set nabSyncIsRunning:false.");
            }
          }
        }
        else if (serviceType == 1) {
          LogApi.i("NABApi", "sciNabSyncFailed() CAB start");
          synchronized (NABApi.cabTaskLock)
          {
            synchronized (NABApi.cabSyncLock)
            {
              if ((!NABApi.cabSyncIsRunning) || (NABApi.cabSyncIsStopping))
              {
                LogApi.d("NABApi", "sciNabSyncFailed() Sync operation is canceled.");
                return 1;
              }
              // For error 508 with an instance present, the sync is terminated and status 205 is
              // broadcast instead of a failure, and state is not cleared here. Without an instance it
              // falls through to normal failure handling.
              if (err_code == 508)
              {
                LogApi.d("NABApi", " sciNabSyncFailed enter, CONTACTSYNC_FAILED_CODE_SYNCML_DEVICE_CHANGE.");
                if (NABApi.instance != null)
                {
                  // terminateSync re-enters cabSyncLock on this thread and clears the CAB buffers
                  // itself.
                  NABApi.terminateSync(serviceType);
                  NABApi.broadcastSyncStatus(205);
                  return 0;
                }
                LogApi.d("NABApi", " sciNabSyncFailed enter, mInstance null point.");
              }
              NABApi.cabContactMap.release();
              NABApi.cabContactIds.clear();
              NABApi.cabSaveContactDatas.clear();
              NABApi.cabDeletedContactIds.clear();
              NABApi.broadcastSyncFailed(serviceType, err_category, err_code);
              NABApi.setCabSyncRunning(false);
              LogApi.d("NABApi", " sciNabSyncFailed: @cabSyncIsRunning = false.");
              return 0;
            }
          }
        }
        else
        {
          // An unknown service type is only logged and still returns 0.
          LogApi.d("NABApi", " sciNabSyncOk, invalid iServiceType %d.", Integer.valueOf(serviceType));
        }
        return 0;
      }

      @Override
      public final int sciNabSyncOk(int serviceType)
      {
        LogApi.i("NABApi", "sciNabSyncOk() start");
        // Completion work is handed to the InThread helpers rather than done inside the callback.
        if (serviceType == 0)
        {
          LogApi.d("NABApi", " sciNabSyncOk   nabSaveContactDatas.SIZE()" + NABApi.nabSaveContactDatas.size());
          // Returning 0 only means the completion task was queued; the OK broadcast comes later
          // from the executor.
          NABApi.nabSyncOKInThread();
        }
        else if (serviceType == 1)
        {
          LogApi.d("NABApi", " sciNabSyncOk   cabSaveContactDatas.SIZE()" + NABApi.cabSaveContactDatas.size());
          NABApi.cabSyncOKInThread();
        }
        else
        {
          LogApi.d("NABApi", " sciNabSyncOk, invalid iServiceType %d.", Integer.valueOf(serviceType));
          return 1;
        }
        return 0;
      }

      @Override
      public final int sciNabSyncProgress(int serviceType, int progress, int reserverd1, int reserverd2)
      {
        // The NAB mapping uses integer division, e.g. 53 gives 50 + 3/5 = 50, so 51 to 54 all show
        // as 50.
        if (serviceType == 0)
        {
          // In phase 203, progress is reported unchanged.
          if (NABApi.syncPhase == 203) {
            return NABApi.saSyncProgress(serviceType, progress);
          }
          // Up to 50 passes through; above that, 75 is reported as 55 and 100 as 60.
          if (progress <= 50) {
            return NABApi.saSyncProgress(serviceType, progress);
          }
          // Progress above 50 is compressed into the range 50..60
          return NABApi.saSyncProgress(serviceType, 50 + (progress - 50) / 5);
        }
        // Also integer division, e.g. 51 shows as 25.
        if (serviceType == 1) {
          // CAB progress is halved, so 100 is reported as 50.
          return NABApi.saSyncProgress(serviceType, progress / 2);
        }
        LogApi.d("NABApi", " sciNabSyncProgress, invalid iServiceType %d.", Integer.valueOf(serviceType));
        return 1;
      }

      @Override
      public final int sciNabSyncServiceChange(int serviceType, int serviceState)
      {
        // serviceChangeState is never reset here, so a value set by continueSyncWhenDeviceChange
        // or terminateSyncWhenDeviceChange applies to every later call.
        LogApi.d("NABApi", "sciNabSyncServiceChange() entry ");
        // State 1 resumes the sync and -1 ends it for a device change. Any other value applies
        // pendingServiceState and terminates the CAB sync (type 1) whatever serviceType was passed.
        if (NABApi.serviceChangeState == 1) {
          SciNab.syncContinue(serviceType);
        } else if (NABApi.serviceChangeState == -1) {
          // This ends the CAB sync, sets the state to -1 again and sends the terminate-OK
          // broadcast.
          NABApi.terminateSyncWhenDeviceChange();
        } else {
          NABApi.serviceState = NABApi.pendingServiceState;
          NABApi.terminateSync(1);
          NABApi.saCabSyncServiceChange(serviceState);
        }
        return 0;
      }

      @Override
      public final int sciNabUpdateContactData(int serviceType, SciNabCb.CONTACT_DATA contactData, String[] pcParam)
      {
        // Returns 1 for null input. pcParam must hold at least one element, because slot 0 may receive
        // an id.
        if ((contactData == null) || (pcParam == null)) {
          return 1;
        }
        if (serviceType == 0)
        {
          // As in the failure path, an idle or stopping sync refuses the update with 1.
          synchronized (NABApi.nabSyncLock)
          {
            if ((!NABApi.nabSyncIsRunning) || (NABApi.nabSyncIsStopping))
            {
              LogApi.d("NABApi", "sciNabUpdateContactData() NAB Sync operation is canceled.");
              return 1;
            }
            // A contact without a local id gets a generated one, handed back to the caller through
            // pcParam[0].
            if (("".equals(contactData.pcLuId)) || (contactData.pcLuId == null)) {
              pcParam[0] = NABApi.generateContactId(contactData);
            }
            // Updates are queued under nabSyncLock; the sync-OK runnable checks whether any are
            // pending.
            HashMap<String, Object> item = new HashMap<String, Object>();
            // Boxed to Integer, which writeContactDatas casts back.
            item.put("iOperType", contactData.iOperType);
            item.put("data", contactData);
            NABApi.nabSaveContactDatas.add(item);
          }
        }
        else
        {
          // Other service types are ignored yet still report success.
          LogApi.d("NABApi", " sciNabUpdateContactData, invalid iServiceType %d.", Integer.valueOf(serviceType));
        }
        return 0;
      }
    }

    /**
     * Runs on the executor after sciNabSyncOk for NAB.
     */
    final static class NabSyncOkTask
      implements Runnable
    {
      @Override
      public final void run()
      {
        // Same lock order as the failure callback: nabTaskLock first, then nabSyncLock.
        synchronized (NABApi.nabTaskLock)
        {
          synchronized (NABApi.nabSyncLock)
          {
            if ((!NABApi.nabSyncIsRunning) || (NABApi.nabSyncIsStopping)) {
              LogApi.d("NABApi", "sciNabSyncOk() NAB Sync operation is canceled.");
              return;
            }
            // The map is released before either branch, so later id or data requests for this sync
            // find it empty.
            NABApi.nabContactMap.release();
            // Pending saved contact data continues the sync. Only an empty queue ends it and clears
            // nabSyncIsRunning.
            if (NABApi.nabSaveContactDatas.size() > 0) {
              NABApi.continueNabSync();
            } else {
              NABApi.broadcastSyncOk(0);
              NABApi.nabSyncIsRunning = false;
              LogApi.d("NABApi", " sciNabSyncOk() set nabSyncIsRunning:false.");
            }
          }
        }
      }
    }

    /**
     * Submitted by invokeSyncByUI after the NAB state has been reset under nabSyncLock.
     */
    final static class RunSyncTask
      implements Runnable
    {
      /**
       * Captured at construction, so runSync receives the type chosen when the task was created.
       */
      private int serviceType;

      RunSyncTask(int serviceType)
      {
        this.serviceType = serviceType;
      }
  
      @Override
      public final void run()
      {
        NABApi.runSync(this.serviceType);
      }
    }

    /**
     * Created and executed only from CabSyncRunnable on the main looper, as AsyncTask requires;
     * startCabSync then moves the native start on to the executor.
     */
    final static class SyncTask
      extends AsyncTask
    {
      @Override
      protected final Object doInBackground(Object[] params)
      {
        // Clears the NAB stopping flag before starting the CAB sync on the background thread.
        NABApi.setNabSyncStopping(false);
        NABApi.startCabSync(220);
        return null;
      }
  
      @Override
      protected final void onPreExecute()
      {
        super.onPreExecute();
      }
    }

    /**
     * Used by terminateSyncInThread, so SciNab.stopSync runs on the executor instead of on the
     * caller's thread.
     */
    final static class TerminateTask
      implements Runnable
    {
      private int serviceType;

      TerminateTask(int serviceType)
      {
        this.serviceType = serviceType;
      }
  
      @Override
      public final void run()
      {
        // Termination runs before the broadcast, so listeners are told only after the sync has ended.
        NABApi.terminateSync(this.serviceType);
        NABApi.broadcastTerminateOk(this.serviceType);
      }
    }
}
