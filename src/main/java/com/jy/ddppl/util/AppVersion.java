/*
 * Reads the installed package's version code, using the 64-bit getLongVersionCode on Android P and
 * later and the older int versionCode field below that.
 */
package com.jy.ddppl.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class AppVersion {

    private final static String TAG = "AppVersion";

    /**
     * 获取当前程序的版本号
     *
     * @param context 上下文
     * @return 版本号，获取失败时返回 0
     */
    public static long getVersionCode(Context context) {
        // Stays 0 when the package lookup throws, which is the failure value the Javadoc promises;
        // the error is only logged.
        long versionCode = 0;
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "[getAppVersionCode]-error：" + e.getMessage());
        }
        return versionCode;
    }


}
