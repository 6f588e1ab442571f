/*
 * On confirm, closes the status dialog, resets the login configuration, starts the main activity
 * and finishes this screen, in that order.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.modules.main.MainActivityLauncher;

class StatusExceptionConfirmClickListener implements View.OnClickListener {
  final ACT_LoginShowStatusException statusActivity;

  StatusExceptionConfirmClickListener(final ACT_LoginShowStatusException statusActivity) {
    this.statusActivity = statusActivity;
  }

  @Override
  public void onClick(final View v) {
    // When there is no dialog, the click does nothing and the screen stays open.
    if (this.statusActivity.statusDialog != null) {
      this.statusActivity.statusDialog.dismissDialog();
      this.statusActivity.resetLoginCfg();
      MainActivityLauncher.startMainActivityForFinish(this.statusActivity.activity);
      this.statusActivity.finish();
    }
  }
}
