package com.huawei.rcs.nab;

final class NABApi$6
  implements Runnable
{
  /**
   * Captured at construction and passed to invokeCabSync when the task runs.
   */
  private int serviceType;

  NABApi$6(int paramInt)
  {
    this.serviceType = paramInt;
  }
  
  @Override
  public final void run()
  {
    NABApi.invokeCabSync(this.serviceType);
  }
}
