package com.huawei.rcs.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

/**
 * Re-initializes CapabilityApi when the IMS status is 1 or 3. A missing extra reads as -1 and
 * is ignored.
 */
final class ImsStatusReceiver
extends BroadcastReceiver
{
  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    LogApi.d("Contact_CapabilityApi", "imsConnectStatusChangeReceiver receive broadcast.");
    int i = paramIntent.getIntExtra("new_status", -1);
    if ((1 == i) || (3 == i)) {
      CapabilityApi.initInstance(paramContext);
    }
  }
}
