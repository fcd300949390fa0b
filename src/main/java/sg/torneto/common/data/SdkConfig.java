/*
 * Fixed hosts, path suffix, sizes and user-agent text for the SDK, plus static flags recording
 * which optional plugins are present.
 */
package sg.torneto.common.data;

import sg.torneto.common.BuildConfig;

public class SdkConfig {
    public static final int DESIGN_SIZE = 1080;
    public static final String HOST = BuildConfig.HOST_NAME;
    public static final String HOST_SUFFIX = "/sb/";
    public static final String HOST_BIP = "https://gaming.partner.example";
    public static final String BIP_HOST = "https://gaming.partner.example/sb/";
    public static final String HOST_FLL = HOST + HOST_SUFFIX;
    public static final String IM_GAME_PLAY_H5 = BuildConfig.IM_GAME_PLAY_H5;
    public static final String WEB_USER_AGENT = " KuleWebview/";
    public static final int YM_SERVER_ZONE = 0;

    /**
     * 是否包含对应插件
     */
    public static boolean IS_HAS_IM;
    public static boolean IS_HAS_VOICE;
    public static boolean IS_HAS_GOOGLE_PAY;
    public static boolean IS_HAS_BIP_PAY;
    public static boolean IS_HAS_APPLOVIN;
}
