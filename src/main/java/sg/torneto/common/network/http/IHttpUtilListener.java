/*
 * Callback receiving each request's success flag, result, code and message.
 */
package sg.torneto.common.network.http;

public interface IHttpUtilListener<T> {
    /**
     * 回调消息
     */
    void onHttpResult(boolean isOk, T httpResult, int code, String postContent);
}
