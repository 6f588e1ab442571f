/*
 * Static helpers that open the welcome screen with a fade-in transition, using the implicit action
 * com.huawei.rcs.modules.more.ACTION_WEICOME. A third helper opens the register screen by explicit
 * class.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.modules.login.ACT_Register;

public class WelcomeNavigator {

    public static void startWelcome(Activity activity) {
        activity.startActivity(new Intent("com.huawei.rcs.modules.more.ACTION_WEICOME"));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_in);
    }

    /**
     * Same as startWelcome, but also passes whether the welcome pages were opened from settings,
     * under EXTRA_IS_FROM_SETTINGS.
     */
    public static void startWelcomeFromSettings(Activity activity, boolean isFromSettings) {
        Intent intent = new Intent("com.huawei.rcs.modules.more.ACTION_WEICOME");
        intent.putExtra("com.huawei.rcs.modules.more.EXTRA_IS_FROM_SETTINGS", isFromSettings);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_in);
    }

    public static void startRegister(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ACT_Register.class);
        activity.startActivity(intent);
    }

};
