/*
 * Gathers device and app identifiers into one JSON payload. buildInfoJson first runs the load
 * methods, which fill the static fields, then reads those fields together with channel, oaid and
 * network type into an object tagged with cmd 1001. The static fields are shared state that keeps
 * whatever the last load call set, so the loads must run before the fields are read. Most failures
 * are swallowed, leaving defaults or earlier values in place.
 */
package com.jy.ddppl.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.jy.ddppl.ShotApplication;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Holds Build.VERSION.SDK_INT once loadBuildInfo has run; 0 before that.
     */
    private static int phoneSystem;
    private static String versionName;
    private static String model;
    private static int appVersion;
    private static String imei;
    private static String imsi;
    private static String oaid;

    /**
     * 加载版本名称
     *
     * @param context 上下文
     */
    public static void loadVersionName(Activity context) {
        try {
            String packageName = context.getPackageName();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);

            versionName = info.versionName;

        } catch (Exception e) {
        }
    }

    /**
     * Reads the MTA_CHANNEL string from the application's manifest meta-data. Any exception, such
     * as absent meta-data, returns "maoying_1". If meta-data exists but lacks the key, getString
     * returns null and that null is returned.
     */
    public static String getChannelId() {
        String channelId = "maoying_1";
        try {
            ApplicationInfo applicationInfo = AppActivity.m_activity.getPackageManager().getApplicationInfo(
                    Cocos2dxActivity.getContext().getPackageName(),
                    PackageManager.GET_META_DATA
            );
            channelId = applicationInfo.metaData.getString("MTA_CHANNEL");
            return channelId;
        } catch (Exception e) {
            return channelId;
        }
    }

    public static JSONObject buildInfoJson(Activity context) {
        try {
            // The load calls must come first because the put chain below reads the static fields
            // they set.
            loadPhoneIds(context);
            loadBuildInfo(context);
            loadVersionName(context);
            // Narrows the long version code to int, so a code above Integer.MAX_VALUE would wrap.
            appVersion = (int) AppVersion.getVersionCode(context);
            // Replaces the value loadVersionName just set, using the same lookup but yielding ""
            // instead of the old value on failure.
            versionName=getVersionName(context);

            // 网络类型
            byte type = getNetWorkType(context);
            // Null identifiers become "", because JSONObject.put with a null value removes the key
            // instead of storing it.
            if (imei == null) {
                imei = "";
            }
            if (imsi == null) {
                imsi = "";
            }
            JSONObject enContent = new JSONObject();
            enContent
                    .put("channelid", getChannelId())
                    .put("imei", imei)
                    .put("imsi", imsi)
                    .put("phoneSystem", phoneSystem)
                    .put("oaid", getOaid())
                    .put("model", model)
                    .put("appVersion", appVersion)
                    .put("version", versionName)
                    .put("netmode", type)
                    .put("cmd", 1001);
            Log.i("action",enContent.toString());
            return enContent;
        } catch (JSONException e) {
        }
        // Reached only when a put throws JSONException, so callers must handle a null result.
        return null;
    }

    /**
     * 加载机型信息
     *
     * @param context 上下文
     */
    public static void loadBuildInfo(Context context) {
        phoneSystem = Build.VERSION.SDK_INT;
        model = Build.MODEL;
    }

    /**
     * 加载手机信息关键ID
     *
     * @param context 上下文
     */
    @SuppressLint("MissingPermission")
    public static void loadPhoneIds(Context context) {
        // On P and below, imei comes from getDeviceId. From Q on, it is the "oaid" entry of the
        // "Constant" preferences, the same value getOaid returns. Any exception, such as a
        // SecurityException without the phone permission, leaves the earlier field values
        // untouched.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                imsi = telephonyManager.getSubscriberId();
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                imei = telephonyManager.getDeviceId();
            } else {
                SharedPreferences prf = ShotApplication.getInstance().getSharedPreferences("Constant", Context.MODE_PRIVATE);
                imei = prf.getString("oaid", "");
            }

        } catch (Exception e) {
        }

    }

    /**
     * Returns "" when the preference is unset or the application lookup throws, and caches the
     * result in the oaid field.
     */
    public static String getOaid() {
        String storage = "";
        try {
            SharedPreferences prf = ShotApplication.getInstance().getSharedPreferences("Constant", Context.MODE_PRIVATE);
            storage = prf.getString("oaid", "");
            oaid = storage;
        } catch (Exception e) {
        }
        return storage;
    }

    /**
     * 获取网络连接类型
     *
     * @param context 上下文
     * @return 0为无网络 1为wifi 2为CDMA/GPRS/EDGE 4为其他移动网络
     */
    public static byte getNetWorkType(Context context) {
        // Classification examples: type name "wifi" in any case gives 1, a mobile connection with
        // subtype EDGE gives 2, a mobile LTE connection gives 4, and no active network gives 0.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        byte type = 0;
        if (info != null) {
            String typeName = info.getTypeName();
            int subType = info.getSubtype();
            Log.i("getNetWorkType", "------subType" + subType);
            Log.i("getNetWorkType", "------typeName" + typeName);
            if (typeName.toUpperCase().equals("WIFI")) {
                type = 1;
            } else if (subType == TelephonyManager.NETWORK_TYPE_CDMA
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE
                    || subType == TelephonyManager.NETWORK_TYPE_GPRS) {
                type = 2;
            } else {
                type = 4;
            }
        } else {
            type = 0;
        }

        return type;
    }

    /**
     * 获取软件版本名称
     */
    public static String getVersionName(Activity activity) {
        // Returns "" only when the package cannot be found; a versionName absent from the manifest
        // passes through as null.
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
