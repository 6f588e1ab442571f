package com.huawei.rcs.nab;

final class NABApi$7
  implements Runnable
{
  private int serviceType;

  NABApi$7(int paramInt)
  {
    this.serviceType = paramInt;
  }
  
  @Override
  public final void run()
  {
    // Termination runs before the broadcast, so listeners are told only after the sync has ended.
    NABApi.terminateSync(this.serviceType);
    NABApi.broadcastTerminateOk(this.serviceType);
  }
}
