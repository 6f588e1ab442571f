package com.huawei.rcs.nab;

final class NABApi$5
  implements Runnable
{
  /**
   * Captured at construction, so runSync receives the type chosen when the task was created.
   */
  private int serviceType;

  NABApi$5(int paramInt)
  {
    this.serviceType = paramInt;
  }
  
  @Override
  public final void run()
  {
    NABApi.runSync(this.serviceType);
  }
}
