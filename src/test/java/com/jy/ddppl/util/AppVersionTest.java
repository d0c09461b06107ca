/*
 * Checks under Robolectric that AppVersion reads the version code of the running package, with a
 * fully set-up AppActivity as the context.
 */
package com.jy.ddppl.util;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {

    @Test
    public void versionCodeIsTheManifests() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // 1 is the version code this build is expected to declare.
        assertEquals(1, AppVersion.getVersionCode(activity));
    }
}
