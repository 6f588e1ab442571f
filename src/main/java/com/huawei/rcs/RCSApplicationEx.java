/*
 * Base application class for subclasses to extend. On creation it looks up the content providers
 * declared for the package and gives each recognized provider class its manifest authority. It
 * then initializes the login and log layers and starts screen-status checking, so the authorities
 * are set before those layers start. Termination stops the screen-status checking; the other
 * overrides only call through to the framework.
 */
package com.huawei.rcs;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.util.Log;

import com.huawei.rcs.call.RichAddressBookProvider;
import com.huawei.rcs.contact.CapabilityProvider;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.nab.CABContactProvider;
import com.huawei.rcs.utils.ScreenActionUtil;

public abstract class RCSApplicationEx extends Application {
    /**
     * Returns the version name from the package manager, or the built-in default string when the
     * lookup throws NameNotFoundException.
     */
    private static String getAppVersionName(Context context) {
        String versionName = "V1.2.88.5-02230000";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default version name
        }

        return versionName;
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // GET_PROVIDERS makes the returned PackageInfo include the content providers declared
            // in the manifest; providers is null when there are none.
            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_PROVIDERS);
            ProviderInfo[] provider = info.providers;
            if (provider != null) {
                for (ProviderInfo pInfo : provider) {
                    Log.d("tag", "provider: " + pInfo.name + " auth:" + pInfo.authority);
                    // Names are compared case-insensitively, and each matched provider class
                    // receives its declared authority through a static setter; unmatched providers
                    // are only logged. The message provider is matched against a fixed name string
                    // rather than an imported class's name.
                    if (CapabilityProvider.class.getName().equalsIgnoreCase(pInfo.name)) {
                        CapabilityProvider.setAuthority(pInfo.authority);
                    } else if (CABContactProvider.class.getName().equalsIgnoreCase(pInfo.name)) {
                        CABContactProvider.setAuth(pInfo.authority);
                    } else if (RichAddressBookProvider.class.getName().equalsIgnoreCase(pInfo.name)) {
                        RichAddressBookProvider.setAuthority(pInfo.authority);
                    } else if ("com.huawei.rcs.message.MessageProvider".equalsIgnoreCase(pInfo.name)) {
                        MessageProvider.setAuthority(pInfo.authority);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails no authority is set, but initialization below still runs.
            e.printStackTrace();
        }
        String versionName = getAppVersionName(getApplicationContext());
        
        // The login layer gets the package's version name and is initialized before log setup and
        // the screen-status check start.
        LoginApi.init(getApplicationContext(), versionName);
        LogApi.init(getApplicationContext());
        ScreenActionUtil.startChkScreenStatus(getApplicationContext());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Stops the screen-status checks started in onCreate, after the framework's termination.
        ScreenActionUtil.stopChkScreenStatus();
    }
}
