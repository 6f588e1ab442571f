/*
 * A long click on the attached view calls DebugApi.showCAASDebugger(true) and returns false, so
 * the long click is reported as not consumed.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.debug.DebugApi;

class DebugLongClickListener implements View.OnLongClickListener {
  final ACT_Login activity;

  DebugLongClickListener(final ACT_Login activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(final View v) {
    DebugApi.showCAASDebugger(true);
    return false;
  }
}
