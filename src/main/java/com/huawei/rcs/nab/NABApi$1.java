package com.huawei.rcs.nab;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciNab;
import com.huawei.sci.SciNabCb.CONTACT_DATA;
import com.huawei.sci.SciNabCb.Callback;

import java.util.HashMap;

/**
 * Callbacks from SciNab. serviceType 0 drives the NAB state and 1 the CAB state, and each callback
 * dispatches on it.
 */
final class NABApi$1 implements SciNabCb.Callback
{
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
    LogApi.d("NABApi", "sciNabSyncServiceChange() entry ");
    // State 1 resumes the sync and -1 ends it for a device change. Any other value applies
    // pendingServiceState and terminates the CAB sync (type 1) whatever serviceType was passed.
    if (NABApi.serviceChangeState == 1) {
      SciNab.syncContinue(serviceType);
    } else if (NABApi.serviceChangeState == -1) {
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
