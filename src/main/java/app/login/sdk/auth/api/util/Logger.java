/*
 * Writes debug lines under the tag LoginSDK only while the static debug flag, shared by all
 * callers and set by setDebug, is true.
 */
package app.login.sdk.auth.api.util;

import android.util.Log;

/**
 * 日志工具类
 */

public class Logger {
    /*
     * 日志标签
     * */
    private static final String TAG = "LoginSDK";
    /*
     * 是否输出日志
     * */
    private static volatile boolean debug = false;

    /*
     * 设置是否输出日志
     * */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /*
     * 输出日志(仅debug模式)
     * */
    public static void log(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
