/*
 * One share channel entry: its code, display title and enabled flag.
 */
package sg.torneto.common.network.api.bean;

public class SdkShareConfig {
    public String code; // 分享code
    public String title; // 分享平台名称
    public boolean enabled; // 是否开启
}
