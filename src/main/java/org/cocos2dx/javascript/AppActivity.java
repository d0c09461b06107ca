/*
 * Hosts the game as a cocos2d-x activity, keeps the created instance in a static field, and passes
 * a login code into the game by evaluating a sendCode script call.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity and the app's start.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity m_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the field points to an instance the engine has already set
        // up.
        m_activity = this;
    }

    /**
     * 把微信登录的 code 交给游戏脚本
     */
    public void sendCode(final String code) {
        // The script is queued through runOnGLThread instead of running on the calling thread.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("sendCode('" + code + "')");
            }
        });
    }
}
