package sg.torneto.common.callback;

/**
 * 快速开始回调
 */
public interface QuickStartCallback {
    /**
     * 快速开始回调方法
     *
     * @param errorCode 错误码 0 成功，其它失败
     * @param msg       错误信息
     */
    void onQuickStartResult(int errorCode, String msg);
}
