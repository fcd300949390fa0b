package sg.torneto.common.network.api.bean;

/**
 * When absent, the fields keep Java defaults: false and 0.
 */
public class SdkSignState {
    public boolean signed; // 在线签到 此字段表示是否已经签到
    public int signdays; // 表示 已经连续签到多少天了
}
