/*
 * Error codes for the SDK: zero means success, and seven-digit values from 1000001 upward mean
 * failure. getErrResult maps each failure code to a fixed English message. The failure codes are
 * not contiguous, since 1000003 and 1000006 to 1000009 are not defined.
 */
package sg.torneto.common.data;

public class ErrorResult {
    public static final int ERROR_SUCCESS = 0;

    public static final int ERROR_INIT = 1000001;

    public static final int ERROR_PACKAGE = 1000002;

    public static final int ERROR_APP_KEY_NULL = 1000004;

    public static final int ERROR_UN_INIT = 1000005;

    public static final int ERROR_NETWORK = 1000010;

    public static final int ERROR_NON_MAIN_THREAD = 1000011;

    public static final int ERROR_PARAMS = 1000012;

    public static final int ERROR_NOT_FIND_THEME = 1000013;

    public static final int ERROR_LOGGIN_IN = 1000014;

    public static final int ERROR_SDK_USER_EMPTY = 1000015;

    public static final int ERROR_LOGIN_FAILURE = 1000016;

    /**
     * Returns an empty string both for ERROR_SUCCESS, which has no case, and for any unknown code,
     * so the message alone does not separate the two.
     */
    public static String getErrResult(int err) {
        switch (err) {
            case ERROR_INIT:
                return "Tga sdk init error";
            case ERROR_PACKAGE:
                return "Inconsistent APK package name";
            case ERROR_APP_KEY_NULL:
                return "AppKey is null";
            case ERROR_UN_INIT:
                return "Please initialize Tga sdk ";
            case ERROR_NETWORK:
                return "Network or server error";
            case ERROR_NON_MAIN_THREAD:
                return "Please call on Main Thread";
            case ERROR_PARAMS:
                return "Parameter is empty or incorrect";
            case ERROR_NOT_FIND_THEME:
                return "Theme not found";
            case ERROR_LOGGIN_IN:
                return "Logging in";
            case ERROR_SDK_USER_EMPTY:
                return "User information is empty";
            case ERROR_LOGIN_FAILURE:
                return "Login Error";
            default:
                return "";
        }
    }
}
