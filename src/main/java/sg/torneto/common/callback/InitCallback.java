package sg.torneto.common.callback;

/**
 *  sdk 初始化回调
 */
public interface InitCallback {
    /**
     * sdk初始化成功
     */
    void initSucceed();

    /**
     * sdk初始化失败
     *
     * @param errorCode
     * @param msg
     */
    void initError(int errorCode, String msg);

    /**
     * Unlike the other two methods, this one returns data instead of reporting a result.
     */
    String getUserInfo();
}
