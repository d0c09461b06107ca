/*
 * Holds the game package name in a mutable static string.
 */
package com.jy.ddppl.util;

public class DownloadConfig {

    // 游戏包名
    public static String gamePackageName="com.game.down";

}
