/*
 * Checks that the launcher intent opens AppActivity and that, once it is set up, the application
 * and activity statics point to the live objects.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.jy.ddppl.ShotApplication;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launcherStartsTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to AppActivity.
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

        // ShotApplication.getInstance is the Robolectric application, set in its onCreate.
        assertSame(app, ShotApplication.getInstance());
        assertSame(activity, AppActivity.m_activity);
        // Both the game's own field and the engine's stored context hold this same activity.
        assertSame(activity, Cocos2dxActivity.getContext());
    }
}
