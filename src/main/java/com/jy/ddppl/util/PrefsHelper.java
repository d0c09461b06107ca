/*
 * Provides typed SharedPreferences lookups. getPref reads the "share_data" file and picks its
 * getter from the runtime class of the default value, while getBoolPref reads the file named by
 * prefsName.
 */
package com.jy.ddppl.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static String prefsName="kssdk_demo";

    /**
     * 获取 preference
     *
     * @param context
     * @param key
     * @param def_value
     */
    public static Object getPref(Context context, String key, Object def_value) {
        // The default decides the type: a default of 5 calls getInt and returns an Integer. A null
        // default or an unsupported type such as Double returns null. A value of another type
        // stored under the key makes the getter throw ClassCastException.
        SharedPreferences settings = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        if (def_value instanceof String) {
            return settings.getString(key, (String) def_value);
        }
        if (def_value instanceof Integer) {
            return settings.getInt(key, (Integer) def_value);
        }
        if (def_value instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) def_value);
        }
        if (def_value instanceof Float) {
            return settings.getFloat(key, (Float) def_value);
        }
        if (def_value instanceof Long) {
            return settings.getLong(key, (Long) def_value);
        }
        return null;
    }

    /**
     * 获取布尔值设置
     *
     * @param context
     * @param key
     * @param def_value
     */
    public static boolean getBoolPref(Context context, String key, boolean def_value) {
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return settings.getBoolean(key, def_value);
    }

}
