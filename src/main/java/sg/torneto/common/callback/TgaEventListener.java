package sg.torneto.common.callback;

import android.content.Context;

/**
 * Host-app hooks the SDK calls for login, sharing, language, theme, country, logout and leaving
 * the game center. There are no default methods, so every implementer must provide all of them.
 */
public interface TgaEventListener {

    /**
     * 打开登陆页面
     *
     * @param loginType 登陆方式
     */
    void openUserLogin(String loginType);

    /**
     * 应用内分享
     *
     * @param context  上下文
     * @param title    标题
     * @param desc     描述
     * @param image    图片
     * @param link     跳转链接
     * @param userFlag 分享标识
     */
    void onInAppShare(Context context, String title, String desc, String image, String link, String userFlag);

    /**
     * 获取游戏当前语言
     *
     * @return 语言
     */
    String getLang();

    /**
     * 获取游戏当前主题
     *
     * @param gameCode 游戏code
     * @param theme    主题
     * @return 主题名
     */
    String getTheme(String gameCode, int theme);

    /**
     * 获取国家
     *
     * @return 国家
     */
    String getCountry();

    /**
     * 退出登陆
     */
    void onLogout();

    /**
     * 退出游戏中心
     */
    void onGameCenterClosed();

}
