/*
 * Wraps the login SDK in a lazily created singleton that keeps the application context and
 * forwards work to AuthManager. init has to run first, because both authorize calls pass the
 * stored context, which is null until then. The two calls differ only in the request type they
 * pass, 1 or 2.
 */
package app.login.api;

import android.content.Context;

import app.login.core.AuthManager;
import app.login.core.CallbackDispatcher;
import app.login.sdk.auth.api.util.Logger;

/*
 * 登录SDK接口封装
 * */

public class LoginManager {
    /*
     * 上下文对象
     * */
    private Context appContext;
    /*
     * 单例对象引用
     * */
    private volatile static LoginManager instance;

    /*
     * 获取单例对象
     * */
    public static LoginManager getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check skip the monitor
        // once the instance exists.
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /*
     * 发起授权请求(类型1)
     * */
    public void authorize(int autoAuthMode, LoginCallback callback) {
        try {
            AuthManager.getInstance().authorize(appContext, autoAuthMode, 1, callback);
        } catch (Exception e) {
            Logger.log(e.getMessage());
            // The failure goes to whatever callback CallbackDispatcher holds from its setCallback,
            // not to the callback argument, and is posted to the main thread.
            CallbackDispatcher.getInstance().postResultMessage("sdk异常");
        }
    }

    /*
     * 发起授权请求(类型2)
     * */
    public void authorizeSecondary(int autoAuthMode, LoginCallback callback) {
        try {
            AuthManager.getInstance().authorize(appContext, autoAuthMode, 2, callback);
        } catch (Exception e) {
            Logger.log(e.getMessage());
            CallbackDispatcher.getInstance().postResultMessage("sdk异常");
        }
    }

    /*
     * 设置是否debug模式
     * */
    public void setDebug(boolean isDebug) {
        AuthManager.getInstance().setDebug(isDebug);
    }

    /*
     * sdk初始化
     * */
    public boolean init(Context context, String packageName, String appKey) {
        // 上下文对象初始化
        appContext = context.getApplicationContext();
        // 初始化SDK
        return AuthManager.getInstance().init(context, packageName, appKey);
    }

    /*
     * 私有构造函数
     * */
    private LoginManager() {

    }
}
