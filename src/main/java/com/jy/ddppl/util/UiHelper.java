package com.jy.ddppl.util;

import android.app.Activity;

import com.jy.ddppl.StringCallback;

/**
 * Posts a Runnable to the UI thread.
 */
public class UiHelper {
    /**
     * 在UI线程上执行（当前为空操作）
     *
     * @param activity  上下文
     * @param methodName 方法名
     * @param type      类型
     * @param content   内容
     * @param callback  回调
     */
    public static void runOnUi(Activity activity, final String methodName, final int type, final String content, final StringCallback callback) {
        // The posted Runnable does nothing. The parameters and callback are never used.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }
}
