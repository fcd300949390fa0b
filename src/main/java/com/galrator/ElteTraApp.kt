package com.galrator

import android.app.Application
import android.content.Context
import android.content.Intent
import com.galrator.di.BasicDi
import com.galrator.remote.model.GetAccountResponse
import com.galrator.remote.model.PreAccountResponse
import com.galrator.remote.model.RegisterResponse
import com.galrator.remote.model.UrlRefState
import com.galrator.remote.model.ValidateOtpResponse
import com.galrator.remote.model.ValidatePinResponse
import com.galrator.remote.model.checkauthstate.CheckAuthStateResponse
import com.galrator.remote.model.customFont.FontTypefaces
import com.galrator.remote.model.init.InitResponse
import com.galrator.remote.model.template.TemplateResponse
import com.galrator.ui.GalratorActivity
import com.galrator.utils.AppPreferences
import com.galrator.utils.FontTypefacesHolder
import okhttp3.Interceptor

/**
 * Entry point of the wallet module. The host calls `ElteTraApp().init(...)` with the seamless token
 * it got for the wallet; init sets the module up and opens GalratorActivity. The companion holds the
 * state the screens share for one wallet session.
 */
class ElteTraApp {

    /**
     * [context] may be null: the application context is then taken from the running process.
     * [interceptor] is added to the module's HTTP client; [urlRefState] is the page the detail hub
     * opens after login (null: the logged-in page).
     */
    fun init(
        context: Context?,
        seamlessToken: String,
        sdkRunMode: SdkRunMode,
        fontTypefaces: FontTypefaces?,
        merchant: Merchant,
        interceptor: Interceptor?,
        urlRefState: UrlRefState?
    ) {
        val appContext = (context ?: currentApplication())?.applicationContext
            ?: throw IllegalStateException("ElteTraApp.init: no application context")
        ElteTraApp.appContext = appContext
        AppPreferences.preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        FontTypefacesHolder.fontTypefaces = fontTypefaces

        // The server of each run mode comes from a setting, never from a host named in the code.
        when (SdkSwitchMaps.`$SwitchMap$com$galrator$SdkRunMode`[sdkRunMode.ordinal]) {
            1 -> {
                SdkConstants.environment = SdkEnvironment.DEV
                SdkConstants.baseUrl = System.getProperty(URL_PROPERTY_DEV).orEmpty()
            }
            2 -> {
                SdkConstants.environment = SdkEnvironment.PROD
                SdkConstants.baseUrl = System.getProperty(URL_PROPERTY_PROD).orEmpty()
            }
            3 -> {
                SdkConstants.environment = SdkEnvironment.PROD
                SdkConstants.baseUrl = System.getProperty(URL_PROPERTY_PROD68).orEmpty()
            }
        }
        SdkConstants.appId = merchant.name

        reset()
        clientToken = seamlessToken
        loginMode = if (seamlessToken.isNotBlank()) LoginMode.FAST_TOKEN else null
        ElteTraApp.urlRefState = urlRefState ?: UrlRefState.LOGIN

        BasicDi.init(interceptor, appContext)
        sdkReady = true
        appContext.startActivity(
            Intent(appContext, GalratorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Listeners told when the wallet screens close. */
    object GALRATOR_SDK_LISTENER {
        val listeners: MutableList<() -> Unit> = mutableListOf()
    }

    companion object {
        const val PREFERENCES_NAME = "galrator_sdk"
        const val URL_PROPERTY_DEV = "galrator.url.dev"
        const val URL_PROPERTY_PROD = "galrator.url.prod"
        const val URL_PROPERTY_PROD68 = "galrator.url.prod68"

        @JvmField var appContext: Context? = null
        @JvmField var sdkReady: Boolean = false
        @JvmField var loginMode: LoginMode? = null
        @JvmField var clientToken: String? = null

        /** Hex key of the request hash: empty until init answers, then the encoded auth token. */
        @JvmField var secureCode: String = ""

        @JvmField var template: TemplateResponse? = null
        @JvmField var webTemplate: String? = null
        @JvmField val globalParameters: HashMap<String, Any?> = HashMap()

        @JvmField var initResponse: InitResponse? = null
        @JvmField var checkAuthStateResponse: CheckAuthStateResponse? = null
        @JvmField var validatePinResponse: ValidatePinResponse? = null
        @JvmField var validateOtpResponse: ValidateOtpResponse? = null
        @JvmField var preAccountResponse: PreAccountResponse? = null
        @JvmField var registerResponse: RegisterResponse? = null
        @JvmField var getAccountResponse: GetAccountResponse? = null
        @JvmField var cardValidationId: String? = null

        @JvmField var registerSwitch: String? = null
        @JvmField var urlRefState: UrlRefState = UrlRefState.LOGIN
        @JvmField var DETAIL_URL: String = ""
        @JvmField var KYC_DEEPLINK: String = "paycellapp://deeplink?screenId=kyc"
        @JvmField var GALRATOR_APP: String = "paycellapp://deeplink"
        @JvmField var isBackContactToQrScanPage: Boolean = false
        @JvmField var showDetailPage: Boolean = false
        @JvmField var registerCompleted: Boolean = false
        @JvmField var billPaymentDeeplink: String? = null
        @JvmField var istanbulkartDeeplink: String? = null

        /** Text of a global parameter sent by init, in the saved language; empty when absent. */
        @JvmStatic
        fun getLocalizedText(key: String): String {
            val name = initResponse?.getParameterNameForLanguage(key) ?: key
            return (globalParameters[name] ?: globalParameters[key])?.toString().orEmpty()
        }

        /** A session exists once init has answered with an auth token. */
        @JvmStatic
        fun hasSession(): Boolean = initResponse?.authToken != null

        /** Drops the web pages' cookies (the wallet pages keep their session there). */
        @JvmStatic
        fun clearCookies() {
            android.webkit.CookieManager.getInstance().removeAllCookies(null)
        }

        /** Forgets the session: called when a new session starts and when the wallet closes. */
        @JvmStatic
        fun reset() {
            secureCode = ""
            initResponse = null
            checkAuthStateResponse = null
            validatePinResponse = null
            validateOtpResponse = null
            preAccountResponse = null
            registerResponse = null
            getAccountResponse = null
            cardValidationId = null
            SdkConstants.phoneNumber = ""
            DETAIL_URL = ""
            isBackContactToQrScanPage = false
            showDetailPage = false
            registerCompleted = false
        }

        private fun currentApplication(): Application? = runCatching {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        }.getOrNull()
    }
}
