/*
 * Checks FileUtils' toast layout and position, and its MD5 hex encoding, including the empty and
 * null cases.
 */
package com.jy.ddppl.util;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.ddppl.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void toastShowsTheTextLongAtTheBottom() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        FileUtils.showToast(activity, "登录成功");

        Toast toast = ShadowToast.getLatestToast();
        // The text goes into the toast's custom view, not into the toast's own message.
        assertEquals("登录成功", ((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        assertEquals(160, toast.getYOffset());
    }

    @Test
    public void md5IsLowercaseHexOfTwoDigitsAByte() {
        // The digest of "a" starts with 0x0c and holds bytes above 0x7f.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", FileUtils.md5("a"));
        // Empty input gives an empty string rather than the digest of no bytes, and null gives the
        // same without an exception.
        assertEquals("", FileUtils.md5(""));
        assertEquals("", FileUtils.md5(null));
    }
}
