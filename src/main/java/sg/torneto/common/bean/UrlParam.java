/*
 * Holds whether the status bar and navigation bar are shown, next to the query key names defined
 * for those flags.
 */
package sg.torneto.common.bean;

/**
 * url参数
 */
public class UrlParam {
    public static final String IS_SHOW_STATUS = "statusBar";
    public static final String IS_SHOW_NAV = "navBar";
    public boolean isShowStatusBar;
    public boolean isShowNavBar;
}
