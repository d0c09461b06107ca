/*
 * Checks that PrefsHelper picks the getter from the default value's type, and that getBoolPref
 * reads a separate preferences file.
 */
package com.jy.ddppl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void prefsAreReadByTheDefaultsType() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // getPref reads the "share_data" file, so every typed value is stored there.
        activity.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putString("s", "v").putInt("i", 3).putBoolean("b", true)
                .putFloat("f", 1.5f).putLong("l", 7L).commit();
        // getBoolPref reads "kssdk_demo", a different file from getPref.
        activity.getSharedPreferences("kssdk_demo", Context.MODE_PRIVATE).edit().putBoolean("demo", true).commit();

        assertEquals("v", PrefsHelper.getPref(activity, "s", ""));
        assertEquals(3, PrefsHelper.getPref(activity, "i", 0));
        assertEquals(true, PrefsHelper.getPref(activity, "b", false));
        assertEquals(1.5f, PrefsHelper.getPref(activity, "f", 0f));
        assertEquals(7L, PrefsHelper.getPref(activity, "l", 0L));
        // A missing key returns the given default.
        assertEquals("def", PrefsHelper.getPref(activity, "absent", "def"));
        // A Double default matches none of the supported types, so null comes back even though the
        // key exists.
        assertNull(PrefsHelper.getPref(activity, "s", 1.0));

        assertTrue(PrefsHelper.getBoolPref(activity, "demo", false));
        // "b" is true only in "share_data"; it is absent from "kssdk_demo", so the default false
        // is returned.
        assertFalse(PrefsHelper.getBoolPref(activity, "b", false));
    }
}
