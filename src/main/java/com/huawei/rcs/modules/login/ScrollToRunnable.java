/*
 * Scrolls the login screen's scroll layout to a fixed position when run. The coordinates are fixed
 * when the object is built, so it can be posted and run later with those values.
 */
package com.huawei.rcs.modules.login;

class ScrollToRunnable implements Runnable {
  final ACT_Login activity;
  final int scrollX;
  final int scrollY;

  ScrollToRunnable(final ACT_Login activity, final int scrollX, final int scrollY) {
    this.activity = activity;
    this.scrollX = scrollX;
    this.scrollY = scrollY;
  }

  @Override
  public void run() {
    this.activity.scrollLayout.scrollTo(scrollX, scrollY);
  }
}
