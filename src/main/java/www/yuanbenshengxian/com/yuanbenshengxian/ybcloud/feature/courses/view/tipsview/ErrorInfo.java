/*
 * Enumerates four states: normal, no internet connection, a server response error and a server
 * request error.
 */
package www.yuanbenshengxian.com.yuanbenshengxian.ybcloud.feature.courses.view.tipsview;

public enum ErrorInfo {

    /**
     * 正常
     */
    Normal,

    /**
     * 无网络连接
     */
    UnConnectInternet,

    /**
     * 服务器响应出错
     */
    ServerResponseError,

    /**
     * 服务器请求出错
     */
    ServerRequestError

}
