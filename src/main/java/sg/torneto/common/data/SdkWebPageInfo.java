/*
 * Web page layout settings together with the online URL to load.
 */
package sg.torneto.common.data;

/**
 * 网页排版信息
 */
public class SdkWebPageInfo extends SdkWebPageConfig {
    /**
     * 在线url
     */
    public String url;

    public SdkWebPageInfo() {
    }

    public SdkWebPageInfo(String url) {
        this.url = url;
    }

    public SdkWebPageInfo(String url, String navigationColor, String statusBarColor, String title, String titleColor, String loadingColor) {
        // This form always hides the navigation bar and shows the status bar; the URL-only form
        // gets the same visibility from the default parent constructor.
        super(false, navigationColor, true, statusBarColor, title, titleColor, loadingColor);
        this.url = url;
    }
}
