/*
 * Checks DeviceInfo's report and network code against a started AppActivity. startGame gives each
 * test a fresh activity, a shadowed connectivity service, the phone-state permission and a stored
 * oaid. The helpers then rewrite the package's manifest meta-data and the active network before
 * the call under test.
 */
package com.jy.ddppl.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private AppActivity activity;
    /**
     * Shadow of the activity's ConnectivityManager; setNetwork and the null case replace the
     * active network through it.
     */
    private ShadowConnectivityManager connectivity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The permission is granted, yet the report test still expects imei to equal the stored
        // oaid and imsi to be empty.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Stores the oaid in file "Constant" under key "oaid"; commit writes it before any test
        // reads it.
        activity.getSharedPreferences("Constant", Context.MODE_PRIVATE).edit()
                .putString("oaid", "oaid-7f3a").commit();
    }

    /**
     * Replaces the meta-data Bundle in the package manager's stored application info, so manifest
     * lookups see it; null removes the meta-data.
     */
    private void setMetaData(Bundle metaData) {
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
    }

    private void setNetwork(int type, String typeName, int subType) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED);
        // NetworkInfo's constructor does not run under Robolectric, so its type name is set here.
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        // Becomes what getActiveNetworkInfo returns until the next call replaces it.
        connectivity.setActiveNetworkInfo(info);
    }

    /**
     * The byte result widens to long for the assertEquals calls with int literals.
     */
    private byte netmode() {
        return DeviceInfo.getNetWorkType(activity);
    }

    @Test
    public void reportCarriesTheDeviceAndTheManifest() throws Exception {
        Bundle metaData = new Bundle();
        metaData.putString("MTA_CHANNEL", "store_9");
        setMetaData(metaData);
        setNetwork(ConnectivityManager.TYPE_WIFI, "WIFI", 0);

        // Built after a channel meta-data entry and a Wi-Fi network are in place.
        JSONObject report = DeviceInfo.buildInfoJson(activity);

        assertEquals(1001, report.getInt("cmd"));
        assertEquals("store_9", report.getString("channelid"));
        assertEquals(1, report.getInt("appVersion"));
        assertEquals("1.0", report.getString("version"));
        // phoneSystem carries the numeric SDK level, not a release name.
        assertEquals(Build.VERSION.SDK_INT, report.getInt("phoneSystem"));
        assertEquals("oaid-7f3a", report.getString("imei"));
        assertEquals("oaid-7f3a", report.getString("oaid"));
        assertEquals("", report.getString("imsi"));
        assertEquals(Build.MODEL, report.getString("model"));
        // A Wi-Fi network gives netmode 1.
        assertEquals(1, report.getInt("netmode"));
    }

    @Test
    public void netmodeFollowsTheActiveNetwork() {
        setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_EDGE);
        // EDGE gives 2 and LTE gives 4, so the code depends on the mobile subtype and not only on
        // the connection type.
        assertEquals(2, netmode());
        setNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(4, netmode());
        connectivity.setActiveNetworkInfo(null);
        // With no active network the code is 0.
        assertEquals(0, netmode());
    }

    @Test
    public void channelFallsBackWhenTheLookupThrows() {
        // With the meta-data removed, getChannelId answers its built-in channel instead of
        // failing.
        setMetaData(null);

        assertEquals("maoying_1", DeviceInfo.getChannelId());
    }
}
