/*
 * Keeps one shared instance holding the context, package name and app key from init, and sends
 * authorization requests. authorize fails at once unless init succeeded. Otherwise it registers
 * the callback with CallbackDispatcher and, on a new thread, sends a GET to the URL in the system
 * property app.login.auth.url. It then hands the response body, or an error message, back to
 * CallbackDispatcher.
 */
package app.login.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.login.api.LoginCallback;
import app.login.sdk.auth.api.util.Logger;

/**
 * SDK核心类
 */

public class AuthManager {
    /*
     * 登录服务地址的系统属性名
     * */
    public static final String AUTH_URL_PROPERTY = "app.login.auth.url";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile AuthManager instance;
    /*
     * 上下文对象、包名、appKey
     * */
    private Context appContext;
    private String packageName;
    private String appKey;
    /*
     * 是否已初始化
     * */
    private volatile boolean initialized = false;

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    private AuthManager() {

    }

    /*
     * 初始化,包名或appKey为空时返回false
     * */
    public boolean init(Context context, String packageName, String appKey) {
        this.appContext = context.getApplicationContext();
        this.packageName = packageName;
        this.appKey = appKey;
        // The values are stored even on failure; a null or empty package name or key keeps
        // authorize failing until a later init succeeds.
        initialized = !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(appKey);
        return initialized;
    }

    /*
     * 设置是否debug模式
     * */
    public void setDebug(boolean isDebug) {
        Logger.setDebug(isDebug);
    }

    /*
     * 发起授权请求,结果经CallbackDispatcher在主线程返回
     * */
    public void authorize(Context context, final int autoAuthMode, final int authType, final LoginCallback callback) {
        if (!initialized) {
            CallbackDispatcher.sendFailure(callback, "sdk未初始化");
            return;
        }
        // Registered before the thread starts, so the worker's result finds this callback.
        CallbackDispatcher.getInstance().setCallback(callback);
        // Example: key-1, app.demo, type 0 and mode 0 give
        // appKey=key-1&packageName=app.demo&authType=0&autoAuthMode=0.
        final String query = "appKey=" + encode(appKey) + "&packageName=" + encode(packageName)
                + "&authType=" + authType + "&autoAuthMode=" + autoAuthMode;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The property is read on each request; if it is unset, the URL starts with
                    // null, fails to parse and ends in the catch below.
                    connection = (HttpURLConnection) new URL(System.getProperty(AUTH_URL_PROPERTY) + "?" + query).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    int code = connection.getResponseCode();
                    // Any non-200 status is reported with its code, and the body is not read.
                    if (code != HttpURLConnection.HTTP_OK) {
                        CallbackDispatcher.getInstance().postResultMessage("服务器响应异常:" + code);
                        return;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        CallbackDispatcher.getInstance().postRawResult(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                } catch (Exception e) {
                    Logger.log("authorize error:" + e.getMessage());
                    CallbackDispatcher.getInstance().postResultMessage("网络请求失败");
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
