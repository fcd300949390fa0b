/*
 * Builds write-report requests for user actions and posts them to the backend through the
 * application's network service. Each public send method fills a WriteReportReq with an action
 * key, a page URL, a success flag and sometimes a type or fail reason. It then stores the request
 * in a field and passes this object to the application's tokenRefresh. When the
 * tokenRefresh(String) callback runs, it reads the stored request, classifies the current user as
 * Sysabex, non-Sysabex or anon, and picks the token. sendReq then adds the session id, connection
 * type and client IP:port, sends the request and logs any error.
 */
package com.meltemex.gnc2.events;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.model.appmodel.request.WriteReportRequest;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.model.loginmodel.response.ServiceLoginResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.TokenRefresh;

import rx.Observable;
import rx.Observer;

/**
 * This class provides util methods to send write report web requests
 */

public class WriteReportsUtils implements TokenRefresh {
    private NetworkService networkService;
    /**
     * Request waiting to be sent. sendWriteReport(WriteReportReq) sets it and tokenRefresh(String)
     * reads it, so the callback sends whatever request was stored last before it runs.
     */
    WriteReportReq writeReportReq;
    Context context;
    GncApplication application;

    /**
     * userType values sent with each report, chosen in tokenRefresh from the application's
     * UserType.
     */
    public static final String TYPE_SYSABEX = "Sysabex";
    public static final String TYPE_ANON = "anon";
    public static final String TYPE_NONTURKCELL = "nonSysabex";

    private static final String SUCCESS = "Success";
    /**
     * Sysabex and non-Sysabex logins share one action key; the userType field of the report
     * tells them apart.
     */
    public static String SYSABEX_LOGIN = "login.transaction";
    public static String NONTURKCELL_LOGIN = "login.transaction";
    /**
     * Action-key values for the actionKey argument of the send methods; the key goes into the
     * report unchanged.
     */
    public static String LOGOUT = "logout.transaction";
    public static String REMEMBER_ME = "login.rememberMe";
    public static String CLICK_GENCAVER = "click.gencaver";
    public static String CATLAT = "catlat";
    public static String CATLAT_PICK_DAYS = "catlat.pickDays";
    public static String CATLAT_PICK_DAYS_FAIL = "catlat.pickDaysFail";
    public static String CATLAT_LOCATION_DEFAULT = "catlat.defaultLocation";
    public static String CATLAT_JOIN_CAMPAIGN_FAIL = "catlat.joinCampaignFail";
    public static String CATLAT_HAPPY_HOUR_STATUS_FAIL = "catlat.getHappyHourStatusFail";
    public static String VIEW_CATLAT = "view.catlat";
    public static String BUY_PACKAGE = "buy.package";
    public static String GET_PRIVILEGE_CODE = "get.privilege.code";
    public static String SHOW_BILL = "myAcount.billings";
    public static String SHOW_BILL_DETAIL = "myAcount.billings.details";
    public static String VIEW_GALRATOR_CARD = "view.paycellcard";
    public static String SHARE_PRIVILEGE = "share.privilege";
    public static String SUCCESS_MONEY_TRANSFER = "money.transfer";
    public static String VIEW_FAV_LIST = "view.fav.list";
    public static String WATCH_VIDEO = "watch.video";
    public static String VIEW_VIDEO_DETAILS = "view.video.details";
    public static String MNT = "view.mnt";
    public static String REMAINING_USAGE = "remaining.usage";
    public static String REMAINING_USAGE_DETAILS = "remaining.usage.details";

    public static String REMAINING_TL = "kalan.tl.miktari.query";

    public static String EDIT_PROFILE = "edit.profile";
    /**
     * Same key as EDIT_PROFILE; a failed edit is told apart by success being false.
     */
    public static String EDIT_PROFILE_FAIL = "edit.profile";

    /**
     * Caches the application and its network service. The context's application context must be a
     * GncApplication, or the cast throws ClassCastException.
     */
    public WriteReportsUtils(Context context) {
        this.context = context;
        application = (GncApplication) context.getApplicationContext();
        networkService = application.getNetworkService();
    }

    /**
     * Sets only the action key, page URL and success, and leaves type, fail reason and product
     * fields unset.
     */
    public void sendWriteReport(String actionKey, String pageUrl, boolean success) {
        WriteReportReq writeReportReq = new WriteReportReq();

        writeReportReq.setActionKey(actionKey);
        writeReportReq.setPageUrl(pageUrl);
        writeReportReq.setSuccess(success);
        sendWriteReport(writeReportReq);
    }


    /**
     * Builds the same request as sendWriteReport(String, String, boolean), with the same three
     * fields set.
     */
    public void sendWriteReportWarn(String actionKey, String pageUrl, boolean success) {
        WriteReportReq writeReportReq = new WriteReportReq();
        writeReportReq.setActionKey(actionKey);
        writeReportReq.setPageUrl(pageUrl);
        writeReportReq.setSuccess(success);
        sendWriteReport(writeReportReq);
    }

    /**
     * Reports a successful login, so success is always true. The type is "rememberMe" when
     * rememberMe is true and "normal.login" otherwise.
     */
    public void sendWriteReportLogin(String actionKey, String pageUrl, boolean rememberMe) {
        WriteReportReq writeReportReq = new WriteReportReq();

        writeReportReq.setActionKey(actionKey);
        writeReportReq.setPageUrl(pageUrl);
        writeReportReq.setSuccess(true);
        if (rememberMe) {
            writeReportReq.setType("rememberMe");
        } else {
            writeReportReq.setType("normal.login");
        }

        sendWriteReport(writeReportReq);
    }



    /**
     * Reports a failed anonymous action with success false, type "anon" and the given reason. This
     * request type is separate from the userType that tokenRefresh derives from the application.
     */
    public void sendWriteReportAnonFail(String actionKey, String pageUrl, String failReason) {
        WriteReportReq writeReportReq = new WriteReportReq();
        writeReportReq.setActionKey(actionKey);
        writeReportReq.setPageUrl(pageUrl);
        writeReportReq.setFailReason(failReason);
        writeReportReq.setSuccess(false);
        writeReportReq.setType("anon");
        sendWriteReport(writeReportReq);
    }


    /**
     * Success counterpart of sendWriteReportAnonFail, with type "anon" and no fail reason.
     */
    public void sendWriteReportAnon(String actionKey, String pageUrl) {
        WriteReportReq writeReportReq = new WriteReportReq();
        writeReportReq.setActionKey(actionKey);
        writeReportReq.setPageUrl(pageUrl);
        writeReportReq.setSuccess(true);
        writeReportReq.setType("anon");
        sendWriteReport(writeReportReq);
    }



    /**
     * Failure counterpart of sendWriteReportLogin: success is false, the reason is attached, and
     * rememberMe maps to the type the same way.
     */
    public void sendWriteReportLoginFail(String actionKey, String pageUrl, String failReason, boolean rememberMe) {
        WriteReportReq writeReportReq = new WriteReportReq();

        writeReportReq.setActionKey(actionKey);
        writeReportReq.setPageUrl(pageUrl);
        writeReportReq.setFailReason(failReason);
        writeReportReq.setSuccess(false);
        if (rememberMe) {
            writeReportReq.setType("rememberMe");
        } else {
            writeReportReq.setType("normal.login");
        }

        sendWriteReport(writeReportReq);
    }


    /**
     * Reports a failure with a reason and success false, but sets no type.
     */
    public void sendWriteReportFail(String actionKey, String pageUrl, String failReason) {
        WriteReportReq writeReportReq = new WriteReportReq();
        writeReportReq.setActionKey(actionKey);
        writeReportReq.setPageUrl(pageUrl);
        writeReportReq.setFailReason(failReason);
        writeReportReq.setSuccess(false);

        sendWriteReport(writeReportReq);
    }


    /**
     * Sending is deferred: the request is stored in the field and this object is passed to the
     * application's tokenRefresh, so the actual send happens in tokenRefresh(String).
     */
    public void sendWriteReport(WriteReportReq writeReportReq) {
        this.writeReportReq = writeReportReq;
        application.tokenRefresh(WriteReportsUtils.this);
    }

    public String getIpPort() {
        String ipxff = SharedPrefsUtils.getClientIP(context);
        String port = SharedPrefsUtils.getClientPORT(context);
        if (ipxff == null || port == null) {
            Log.wtf(getClass().getSimpleName(), "ipxff or port values are null");
            return null;
        }
        return ipxff + ":" + port;
    }

    /**
     * TokenRefresh callback that does the send. It reads writeReportReq without a null check, so
     * sendWriteReport(WriteReportReq) must have stored a request first.
     */
    @Override
    public void tokenRefresh(String token) {
        String actionKey, pageUrl, productId,
                type, failReason, productTitle;
        boolean success;
        String userType;

        // None of this class's send methods sets product id or title. Those two carry whatever a
        // caller-built request passed to sendWriteReport(WriteReportReq) holds.
        type = writeReportReq.getType();
        productId = writeReportReq.getProductId();
        actionKey = writeReportReq.getActionKey();
        pageUrl = writeReportReq.getPageUrl();
        productTitle = writeReportReq.getProductTitle();
        failReason = writeReportReq.getFailReason();
        success = writeReportReq.isSuccess();

        GncApplication application = (GncApplication) context.getApplicationContext();

        // POSTPAID and PREPAID count as Sysabex. Any other value, including null, falls through
        // to anon.
        if (application.getUserType() == UserType.POSTPAID || application.getUserType() == UserType.PREPAID) {
            userType = TYPE_SYSABEX;
        } else if (application.getUserType() == UserType.NON_SYSABEX) {
            userType = TYPE_NONTURKCELL;
        } else {
            userType = TYPE_ANON;
        }


        // Non-Sysabex users send the application's stored token instead of the one handed to this
        // callback.
        if (userType.equalsIgnoreCase(TYPE_NONTURKCELL)) {
            token = application.getToken();
            sendReq(token, type, productId, actionKey, pageUrl, productTitle, success, userType, true, failReason);
        } else {
            sendReq(token, type, productId, actionKey, pageUrl, productTitle, success, userType, false, failReason);
        }


    }

    private void sendReq(String token, String type, String productId, String actionKey, String pageUrl, String productTitle, boolean success, String userType, boolean isNonSysabex, String failReason) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Only the Wi-Fi network info is used to pick the connection type.
        NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        ServiceLoginResponse serviceLoginResponse;
        GncApplication gncApplication = (GncApplication) context.getApplicationContext();
        // The session id comes from the stored service login response and stays null when there is
        // none.
        serviceLoginResponse = gncApplication.getServiceLoginResponse();

        String gncSessionId = null;

        if (serviceLoginResponse != null) {
            gncSessionId = serviceLoginResponse.getSessionId();
        }

        // "WIFI" when getNetworkInfo(TYPE_WIFI) is non-null and connected, otherwise "CELLULAR".
        String connectionType = networkInfo != null && networkInfo.isConnected() ? "WIFI" : "CELLULAR";


        // Bundles the request fields with the user type, the connection type and the client
        // IP:port into the body posted with the token.
        WriteReportRequest writereportReq = new WriteReportRequest(actionKey, type, pageUrl,
                productId, productTitle, success, gncSessionId, userType,connectionType, getIpPort());


        Observable<Boolean> response = networkService.getAPI().getWriteReport(token, writereportReq);


        // onNext and onCompleted do nothing, so senders never learn whether the report was
        // accepted; only errors are logged.
        networkService.getPreparedObservable(response, Boolean.class,
                true, true).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("writeReportStatusErr: ", e.getLocalizedMessage());
            }

            @Override
            public void onNext(Boolean isSuccess) {

            }
        });
    }

}
