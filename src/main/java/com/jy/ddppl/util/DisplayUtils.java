/*
 * Converts density-independent pixels to whole screen pixels, rounded to nearest.
 */
package com.jy.ddppl.util;

import android.content.Context;

public class DisplayUtils {

    /**
     * dp 转换为像素
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds: 10 dp at density 1.5 gives 15.5, which truncates to
        // 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
