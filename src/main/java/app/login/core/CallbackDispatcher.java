/*
 * Delivers login results to a registered LoginCallback on the main thread, as JSON strings, at
 * most once per registration. setCallback stores the callback and clears a shared sent flag.
 * postResultMessage builds a failure object and postRawResult forwards a string unchanged; both go
 * through a main-looper Handler, and whichever runnable runs first wins while later ones are
 * dropped until setCallback runs again. sendFailure is separate: it calls the given callback on
 * the calling thread and ignores the flag.
 */
package app.login.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.login.api.LoginCallback;
import app.login.sdk.auth.api.util.Logger;

/**
 * 结果回调辅助类
 *
 */

public class CallbackDispatcher {

    private static volatile CallbackDispatcher instance;
    /**
     * Static, so the once-only rule holds across the process. It is set before onResult runs, so a
     * callback that throws still counts as answered.
     */
    private static volatile boolean resultSent = false;
    private Handler mainHandler;
    /*
     * 用户结果回调接口
     * */
    private LoginCallback callback = null;

    /**
     * 直接向指定回调返回失败结果
     */
    public static void sendFailure(LoginCallback callback, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode",  1);
            jsonObject.put("resultMsg", msg);
            jsonObject.put("resultData", "");
            jsonObject.put("traceId", "");
            // Failure payloads built here carry resultCode 1 and the fixed operator type "CU",
            // with empty data and trace id.
            jsonObject.put("operatorType", "CU");
            callback.onResult(jsonObject.toString());
        } catch (Exception e) {
            Logger.log("sendLoginFail error:" + e.getMessage());
        }
    }

    public static CallbackDispatcher getInstance() {
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher();
                }
            }
        }
        return instance;
    }

    private CallbackDispatcher() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /*
     * 设置回调对象
     * */
    public void setCallback(LoginCallback callback){
        resultSent = false;
        this.callback = callback;
    }
    /*
     * 执行回调对象并返回失败结果
     * */
    public void postResultMessage(final String errorMsg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both runnables lock the same interned string literal, so checking and setting
                // the flag happen as one step. For example, if postRawResult and postResultMessage
                // are posted back to back, the Handler runs them in order and only the raw result
                // reaches the callback.
                synchronized ("callbackLock") {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("resultCode", 1);
                        jsonObject.put("resultMsg", errorMsg);
                        jsonObject.put("resultData", "");
                        jsonObject.put("traceId", "");
                        jsonObject.put("operatorType", "CU");

                        if (!resultSent) {
                            Logger.log("cbresult:" + jsonObject.toString());
                            resultSent = true;
                            callback.onResult(jsonObject.toString());
                        }
                    } catch (Exception e) {
                        Logger.log("sendLoginFail error:" + e.getMessage());
                    }
                }
            }
        });
    }
    /*
     * 执行回调对象并返回获取结果
     * */
    public void postRawResult(final String rawResult) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized ("callbackLock") {
                    try {
                        if (!resultSent) {
                            Logger.log("cbresult:" + rawResult);
                            resultSent = true;
                            callback.onResult(rawResult);
                        }
                    } catch (Exception e) {
                        Logger.log("sendResult error:" + e.getMessage());
                    }
                }
            }
        });
    }
}
