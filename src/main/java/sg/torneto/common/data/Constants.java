/*
 * Shared constants: two keys, fully qualified class names of plugin and IM classes, four RV_ item
 * values, a 1080 design width for automatic screen sizing, a countdown length, and two
 * network-state UI event codes.
 */
package sg.torneto.common.data;

public class Constants {


    /**
     * 音视频参数
     */
    public static final String YM_KEY = "key";
    public static final String YM_SECRET = "secret";

    /**
     * 音视频插件
     */
    public static final String VOICE_PLS = "sg.torneto.youmevoice.plugins.WebTalkPlugin";


    public static final String APPLOVIN_ADS_PLS = "sg.torneto.applovin.plugin.WebAdsPlugin";
    public static final String BIP_PAY_PLS = "sg.torneto.bippay.WebBipPayPlugin";
    public static final String GOOGLE_PAY_PLS = "sg.torneto.googlepay.WebGooglePayPlugin";
    /**
     * IM主界面
     */
    public static final String IM_MAIN = "sg.torneto.im.ui.MainIMActivity";
    /**
     * IM插件
     */
    public static final String IM_PLS = "sg.torneto.im.WebIMPlugin";
    /**
     * IM工具类
     */
    public static final String IM_UTIL = "sg.torneto.im.SdkImUtil";



    /**
     * Four distinct values, 0 to 3, that separate received and sent entries into text/image and
     * game kinds.
     */
    public static final int RV_RECV_TEXT_IMAGE = 0;
    public static final int RV_RECV_GAME = 1;
    public static final int RV_SEND_TEXT_IMAGE = 2;
    public static final int RV_SEND_GAME = 3;
    /**
     * 自动适配屏幕尺寸 参考值
     */
    public static final float AUTO_SIZE_WIDTH = 1080f;

    public static final int GAME_COUNTDOWN_TIME = 30;

    /**
     * The two network-state codes differ by one: 256 for on and 0x0101 (257) for off.
     */
    public static final int EVENT_UI_NETWORK_STATE_ON = 256;
    public static final int EVENT_UI_NETWORK_STATE_OFF = 0x0101;
}
