/*
 * Launches the my-info screen from a fragment by implicit action, wrapping the caller's bundle in
 * one extra; the result returns to that fragment with requestCode.
 */
package com.huawei.rcs.modules.more.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class MyInfoNavigator {
  static public void startMyInfo(Fragment fragment, Bundle bundle, int requestCode) {
    Intent intent = new Intent();
    intent.setAction("com.huawei.rcs.modules.more.ACTION_ACT_MORE_MY_INFO");
    intent.putExtra("com.huawei.rcs.modules.more.EXTRA", bundle);
    fragment.startActivityForResult(intent, requestCode);
  }
}
