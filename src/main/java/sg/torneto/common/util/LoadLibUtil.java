/*
 * Detects optional plugin modules at runtime by looking up their class names, then creates them by
 * reflection, so this module runs whether or not they are packaged. checkLib must run first: it
 * sets the SdkConfig IS_HAS_* flags, and each loader reads its flag before touching the class.
 * Every loader makes a new IWebPlugin through its public no-argument constructor, or returns null
 * when the flag is off or any step throws. openIMMainActivity reaches the IM module the same way,
 * through a static method call.
 */
package sg.torneto.common.util;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import sg.torneto.common.data.SdkConfig;
import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.web.plugins.IWebPlugin;

/**
 * 通用插件加载工具，用于加载各个类库插件依赖，免得导致崩溃
 */

public class LoadLibUtil {

    /*
    检查依赖库是否存在
     */
    public static void checkLib() {
        // 语音检查
        try {
            // Class.forName also initializes the class. Throwable is caught, not only
            // ClassNotFoundException, so a module that is present but fails to link or initialize
            // also counts as absent.
            Class.forName("sg.torneto.youmevoice.plugins.WebTalkPlugin");
            SdkConfig.IS_HAS_VOICE = true;
        } catch (Throwable e) {
            SdkConfig.IS_HAS_VOICE = false;
        }

        // im检查
        try {
            // All three IM classes must resolve; if any one is missing, IS_HAS_IM is false.
            Class.forName("sg.torneto.im.WebIMPlugin");
            Class.forName("sg.torneto.im.SdkImUtil");
            Class.forName("sg.torneto.im.ui.MainIMActivity");
            SdkConfig.IS_HAS_IM = true;
        } catch (Throwable e) {
            SdkConfig.IS_HAS_IM = false;
        }

        // google pay检查
        try {
            Class.forName("sg.torneto.googlepay.WebGooglePayPlugin");
            SdkConfig.IS_HAS_GOOGLE_PAY = true;
        } catch (Throwable e) {
            SdkConfig.IS_HAS_GOOGLE_PAY = false;
        }

        // Applovin检查
        try {
            Class.forName("sg.torneto.applovin.plugin.WebAdsPlugin");
            SdkConfig.IS_HAS_APPLOVIN = true;
        } catch (Throwable e) {
            SdkConfig.IS_HAS_APPLOVIN = false;
        }

        // bippay检查
        try {
            Class.forName("sg.torneto.bippay.WebBipPayPlugin");
            SdkConfig.IS_HAS_BIP_PAY = true;
        } catch (Throwable e) {
            SdkConfig.IS_HAS_BIP_PAY = false;
        }
    }

    public static IWebPlugin loadApplovinPlugin() {
        if (SdkConfig.IS_HAS_APPLOVIN) {
            try {
                // A failed cast, when the class does not implement IWebPlugin, is caught too and
                // yields null.
                Class<?> clz = Class.forName("sg.torneto.applovin.plugin.WebAdsPlugin");
                Constructor<?> ctor = clz.getConstructor();
                return (IWebPlugin) ctor.newInstance();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public static IWebPlugin loadBipPayPlugin() {
        if (SdkConfig.IS_HAS_BIP_PAY) {
            try {
                Class<?> clz = Class.forName("sg.torneto.bippay.WebBipPayPlugin");
                Constructor<?> ctor = clz.getConstructor();
                return (IWebPlugin) ctor.newInstance();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public static IWebPlugin loadGooglePayPlugin() {
        if (SdkConfig.IS_HAS_GOOGLE_PAY) {
            try {
                Class<?> clz = Class.forName("sg.torneto.googlepay.WebGooglePayPlugin");
                Constructor<?> ctor = clz.getConstructor();
                return (IWebPlugin) ctor.newInstance();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public static IWebPlugin loadIMPlugin() {
        if (SdkConfig.IS_HAS_IM) {
            try {
                Class<?> clz = Class.forName("sg.torneto.im.WebIMPlugin");
                Constructor<?> ctor = clz.getConstructor();
                return (IWebPlugin) ctor.newInstance();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    public static IWebPlugin loadVoicePlugin(boolean isLandscape) {
        // The voice plugin is loaded only in landscape; portrait returns null even when the module
        // is present.
        if (SdkConfig.IS_HAS_VOICE && isLandscape) {
            try {
                Class<?> clz = Class.forName("sg.torneto.youmevoice.plugins.WebTalkPlugin");
                Constructor<?> ctor = clz.getConstructor();
                return (IWebPlugin) ctor.newInstance();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Invokes the static SdkImUtil.openIM(Context, boolean, String) with a null receiver. It does
     * not check IS_HAS_IM; a missing module ends in the catch and is only logged, and a null
     * context does nothing.
     */
    public static void openIMMainActivity(Context context, boolean isPortrait, String postOfficeUser) {
        if (context != null) {
            try {
                Class<?> clz = Class.forName("sg.torneto.im.SdkImUtil");
                Method method = clz.getMethod("openIM", Context.class, boolean.class, String.class);
                method.invoke(null, context, isPortrait, postOfficeUser);
            } catch (Throwable e) {
                SdkLogUtils.e(e);
            }
        }
    }
}
