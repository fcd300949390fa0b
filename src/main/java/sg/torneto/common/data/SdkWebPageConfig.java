/*
 * Layout settings for a web page: whether the navigation and status bars are shown, their colours,
 * the title, the title colour, and the loading colour.
 */
package sg.torneto.common.data;

/**
 * 网页排版配置
 */
public class SdkWebPageConfig {

    /**
     * 是否显示导航栏, true 显示 | false 不显示
     */
    public boolean isShowNavigation;

    /**
     * 是否显示状态栏 true 显示 | false 不显示
     */
    public boolean isShowStatusBar;

    /**
     * navigation 颜色
     */
    public String navigationColor;

    /**
     * 状态栏 颜色
     */
    public String statusBarColor;

    /**
     * 标题
     */
    public String title;

    /**
     * 标题颜色
     */
    public String titleColor;

    /**
     * 加载动画颜色
     */
    public String loadingColor;

    /**
     * The default shows the status bar but not the navigation bar, and leaves every colour and the
     * title null.
     */
    public SdkWebPageConfig() {
        isShowStatusBar = true;
    }

    /**
     * The argument order pairs each visibility flag with its colour, which differs from the order
     * of the fields.
     */
    public SdkWebPageConfig(boolean isShowNavigation, String navigationColor, boolean isShowStatusBar,
                            String statusBarColor, String title, String titleColor, String loadingColor) {
        this.isShowNavigation = isShowNavigation;
        this.navigationColor = navigationColor;
        this.isShowStatusBar = isShowStatusBar;
        this.statusBarColor = statusBarColor;
        this.title = title;
        this.titleColor = titleColor;
        this.loadingColor = loadingColor;
    }
}
