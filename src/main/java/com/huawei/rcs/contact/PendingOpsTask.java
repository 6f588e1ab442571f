/*
 * Drains the shared pendingOps list into a single applyBatch on the capability provider. The copy,
 * clear and apply all happen under the list's lock, and batchIdle is set true afterwards whether
 * or not the batch succeeded.
 */
package com.huawei.rcs.contact;

import android.content.ContentProviderOperation;

import com.huawei.rcs.log.LogApi;

import java.util.ArrayList;
import java.util.TimerTask;

final class PendingOpsTask
extends TimerTask
{
  private CapabilityApi api;
  
  PendingOpsTask(CapabilityApi paramCapabilityApi)
  {
    this.api = paramCapabilityApi;
  }
  
  @Override
  public final void run()
  {
    synchronized (this.api.pendingOps)
    {
      try
      {
        // The list is cleared before applyBatch runs, so a failed batch is only logged and its
        // operations are not put back.
        ArrayList<ContentProviderOperation> localArrayList = (ArrayList)this.api.pendingOps.clone();
        this.api.pendingOps.clear();
        this.api.context.getContentResolver().applyBatch(CapabilityProvider.AUTHORITY, localArrayList);
        int i = localArrayList.size();
        localArrayList.clear();
        LogApi.d("Contact_CapabilityApi", "updateDB pendingOperations OK count:" + i);
      }
      catch (Exception localException)
      {
        LogApi.e("Contact_CapabilityApi", "updatgeDB applyBatch caught exception " + localException);
      }
      this.api.batchIdle = true;
      return;
    }
  }
}
