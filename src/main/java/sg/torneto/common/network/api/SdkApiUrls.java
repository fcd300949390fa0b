package sg.torneto.common.network.api;

/**
 * Relative paths need a host prefixed by the caller. LoginRequest chooses that host per platform.
 * The later constants are already absolute URLs.
 */
public class SdkApiUrls {

    /**
     * System property that, when set, stands for every host of the SDK's servers (e.g. a local server on this
     * machine, such as http://127.0.0.1:8080/game).
     */
    public static final String SERVER_URL_PROPERTY = "tga.server.url";

    /**
     * The given host, or the base URL set in SERVER_URL_PROPERTY.
     */
    public static String host(String host) {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        return url == null || url.isEmpty() ? host : url;
    }

    /**
     * getSdkConfig writes this path inline rather than using this constant.
     */
    public static final String SDK_INFO = "/api/v1/app/config/info";
    // 根据请求获取返回用户信息
    public static final String SDK_USER_INFO = "/api/v1/user-center/user-info";
    /**
     * Sent as a POST with a sign header computed over the JSON body params.
     */
    public static final String SDK_LOGIN = "/api/v1/user-center/login";
    public static final String SDK_REFRESH_TOKEN = "/api/v1/auth/token/refresh";


    /**
     * 获取系统消息
     */
    public static final String SDK_SYSTEM_MSG = "https://api.example/sb/tgaapp/Message/GetNotificationList";

    /**
     * 我的好友
     */
    public static final String SDK_FRIEND_IS = "https://api.example/sb/tgaapp/UserFriend/GetFriendList";

    /**
     * 查找好友
     */
    public static final String SDK_FRIEND_FIND_LIST = "https://api.example/sb/tgaapp/UserFriend/SearchFriends";

    /**
     * 添加好友申请
     */
    public static final String SDK_FRIEND_ADD_FRIEND_APPLY = "https://api.example/sb/tgaapp/UserFriend/AddFriendApply";

    /**
     * 好友申请数量
     */
    public static final String SDK_FRIEND_APPLY_COUNT = "https://api.example/sb/tgaapp/UserFriend/GetFriendsApplyCount";

    /**
     * 好友申请列表
     */
    public static final String SDK_FRIEND_APPLY_LIST = "https://api.example/sb/tgaapp/UserFriend/GetFriendsApplyList";


    /**
     * 同意/忽略好友申请
     */
    public static final String SDK_FRIEND_PASS = "https://api.example/sb/tgaapp/UserFriend/FriendApplyPass";

    /**
     * 查找用户
     */
    public static final String SDK_USER_FIND_LIST = "https://api.example/sb/tgaapp/User/Search";

}
