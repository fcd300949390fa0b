package app.net;

import android.webkit.URLUtil;

import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.dssgate.model.DGEnv;

public final class ServerUrls {

    public static String getStaticUrl() {
        ContextUrlAppIdContext urlAppIdContext = DGSessionManager.getInstance().contextList;
        // The context URL is used only when it is https and its app id equals the session's appId.
        // Otherwise the local server setting or the environment default applies.
        if (urlAppIdContext != null && URLUtil.isHttpsUrl(urlAppIdContext.getContextUrl()) && urlAppIdContext.getAppId().equals(DGSessionManager.getInstance().appId)) {
            // The trailing "/" gives the same shape as the fixed defaults.
            return urlAppIdContext.getContextUrl() + "/";
        } else if (getLocalServerUrl() != null) {
            return getLocalServerUrl() + "fast_static/";
        } else {
            // A null env counts as PROD, and any value other than TEST or PRP also ends at
            // production.
            if (DGEnv.TEST.equals((DGSessionManager.getInstance().env == null) ? DGEnv.PROD : DGSessionManager.getInstance().env)) {
                return "https://test.fastlogin.com.tr/fast_static/";
            } else if (DGEnv.PRP.equals((DGSessionManager.getInstance().env == null) ? DGEnv.PROD : DGSessionManager.getInstance().env)) {
                return "https://prp.fastlogin.com.tr/fast_static/";
            } else {
                return "https://fastlogin.com.tr/fast_static/";
            }
        }
    }

    public static String getWebAppUrl() {
        if (getLocalServerUrl() != null) {
            return getLocalServerUrl() + "fastlogin_web_app/";
        } else if (DGEnv.TEST.equals((DGSessionManager.getInstance().env == null) ? DGEnv.PROD : DGSessionManager.getInstance().env)) {
            return "https://test.fastlogin.com.tr/fastlogin_web_app/";
        } else if (DGEnv.PRP.equals((DGSessionManager.getInstance().env == null) ? DGEnv.PROD : DGSessionManager.getInstance().env)) {
            return "https://prp.fastlogin.com.tr/fastlogin_web_app/";
        } else {
            return "https://fastlogin.com.tr/fastlogin_web_app/";
        }
    }

    /** Screen-view analytics go to the local server when it is set. */
    public static String getAnalyticsUrl() {
        return getLocalServerUrl() != null ? getLocalServerUrl() + "analytics/" : "https://www.google-analytics.com/";
    }

    /**
     * The setting that points the SDK at a login server on this machine: the system property
     * gnc.server.url (for example http://127.0.0.1:8080), under which the service answers at
     * /login/. Unset, the environment's servers are used.
     */
    private static String getLocalServerUrl() {
        String url = System.getProperty("gnc.server.url");
        return url == null || url.isEmpty() ? null : url + "/login/";
    }
}
