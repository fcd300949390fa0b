/*
 * Implementers get each event as a type string plus an untyped data payload.
 */
package sg.torneto.common.event;

public interface EventListener {

    /**
     * 网络情况改变
     */
    String ET_NETWORK = "network";

    /**
     * 聊天未读消息更新
     */
    String ET_IM_READ_DOT_MSG = "im_red_dot_msg";

    void onEvent(String type, Object data);

}
