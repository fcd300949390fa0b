package app.net;

import android.webkit.URLUtil;

import com.sysabex.dssgate.c;
import com.sysabex.dssgate.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.dssgate.model.DGEnv;

public final class ServerUrls {

    public static String getStaticUrl() {
        ContextUrlAppIdContext urlAppIdContext = c.b().g;
        // The context URL is used only when it is https and its app id equals c.b().d. Otherwise
        // the environment default applies.
        if (urlAppIdContext != null && URLUtil.isHttpsUrl(urlAppIdContext.getContextUrl()) && urlAppIdContext.getAppId().equals(c.b().d)) {
            // The trailing "/" gives the same shape as the fixed defaults.
            return urlAppIdContext.getContextUrl() + "/";
        } else {
            // A null c.b().i counts as PROD, and any value other than TEST or PRP also ends at
            // production.
            if (DGEnv.TEST.equals((c.b().i == null) ? DGEnv.PROD : c.b().i)) {
                return "https://test.fastlogin.com.tr/fast_static/";
            } else if (DGEnv.PRP.equals((c.b().i == null) ? DGEnv.PROD : c.b().i)) {
                return "https://prp.fastlogin.com.tr/fast_static/";
            } else {
                return "https://fastlogin.com.tr/fast_static/";
            }
        }
    }

    public static String getWebAppUrl() {
        if (DGEnv.TEST.equals((c.b().i == null) ? DGEnv.PROD : c.b().i)) {
            return "https://test.fastlogin.com.tr/fastlogin_web_app/";
        } else if (DGEnv.PRP.equals((c.b().i == null) ? DGEnv.PROD : c.b().i)) {
            return "https://prp.fastlogin.com.tr/fastlogin_web_app/";
        } else {
            return "https://fastlogin.com.tr/fastlogin_web_app/";
        }
    }
}
