package sg.torneto.common.network.api;

/**
 * Data arrives as Object, so implementations must cast it themselves.
 */
public interface IAPIListener {

    /**
     * <p>
     * 当 {@code result == true} 时，不需要过多关注 {@code code、msg} 参数
     * </p>
     *
     * @param result 本次请求结果
     * @param data   返回数据
     * @param code   错误码，当{@code result == false}时有意义
     * @param msg    错误信息，当{@code result == false}时有意义
     */
    void onApiResp(boolean result, Object data, int code, String msg);

}
