/*
 * Receives OrientationListener callbacks for ACT_Login and turns two codes into actions: -3 calls
 * recordLocation and -1 calls scrollToLoginLocation.
 */
package com.huawei.rcs.modules.login;

import com.huawei.xs.widget.base.service.OrientationListener;

class KeyboardStateListener implements OrientationListener {
  final ACT_Login activity;

  KeyboardStateListener(final ACT_Login activity) {
    this.activity = activity;
  }

  @Override
  public void onOrientation(final int orientation) {
    // Only -3 and -1 are acted on. Any other value is ignored.
    switch (orientation) {
      case -3:
        this.activity.recordLocation();
        break;
      case -1:
        this.activity.scrollToLoginLocation();
    }
  }
}
