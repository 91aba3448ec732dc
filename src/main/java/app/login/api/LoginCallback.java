package app.login.api;

/**
 * 登录结果回调接口
 */

public interface LoginCallback {
    /**
     * @param strJson 数据格式json<br/>
     * - resultCode 接口调用结果<br/>
     * - resultMsg 接口调用结果描述<br/>
     * - traceId 本次请求的流水号<br/>
     * - operatorType 运营商种类<br/>
     */

    void onResult(String strJson);
}
