/*
 * Groups shared compile-time constants as public static final fields: string keys, tab
 * identifiers, a default coordinate pair, integer request codes and analytics parameter names, all
 * inlined where used and needing no instance.
 */
package com.meltemex.gnc2.model;

public class Constants {

    public static final String COOKIES = "Cookies";
    public static final String COOKIES_FOR_LOGIN = "CookiesForLogin";
    public static final String COOKIES_FOR_HOME = "CookiesForHome";

    public static final String TAB1 = "tab1";
    public static final String TAB2 = "tab2";
    public static final String TAB3 = "tab3";
    public static final String TAB4 = "tab4";

    /**
     * Default latitude and longitude form a pair of doubles; change them together, since each
     * alone is half a coordinate.
     */
    public static final double DEFAULT_LATITUDE =  40.946472;
    public static final double DEFAULT_LONGITUDE = 29.108921;

    public static final String BANNER = "banner";
    public static final String SORRY = "sorry";
    public static final String NOTIFICATIONS = "notifications";

    public static final String REMAINING_TL = "remainingTl";

    public static final String REMAINING_USAGE = "remainingUsage";
    public static final String PRIVILLEGE = "Privilege";
    public static final String PACKAGES = "Package";
    public static final String GAMES = "games";
    public static final String MY_BILLS = "myBills";
    public static final String MY_ACCOUNT = "MyAccount";
    public static final String SETTINGS = "settings";
    /**
     * The two request codes differ (1009 and 1010), so results keyed by them can be told apart;
     * keep any new code distinct from both.
     */
    public static final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1009;
    public static final int REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION = 1010;
    /**
     * GA_LOGIN_KEY and GA_CLICK_ACTION_KEY both hold "GAEvent", so a value written under one key
     * is read back under the other.
     */
    public static final String GA_LOGIN_KEY = "GAEvent";
    public static final String GA_USER_ID_KEY = "userId";
    public static final String GA_CLICK_ACTION_KEY = "GAEvent";
    public static final String GA_ACTION_KEY = "action";
    public static final String GA_REACHABILITY_KEY = "reachabilityType";
    public static final String GA_KEY_USER_TYPE = "userType";
    public static final String GA_KEY_PAYMENT_TYPE = "paymentType";
    public static final String GA_KEY_CUSTOMER_TYPE = "customerType";
    public static final String GA_KEY_SCREEN_NAME = "screenName";
    public static final String GA_KEY_SCREEN_VIEW = "screenView";

    public static final int BICEVAP_PLATFORM_ID = 756;

}
