package sg.torneto.common.callback;

/**
 * 用户登录回调
 */
public interface SdkUserLoginCallback {
    /**
     * @param userId 用户唯一标识
     * @param msg    错误信息
     */
    void onSdkLoginCallback(String userId, String msg);
}
