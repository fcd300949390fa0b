package com.meltemex.gnc2.utils

import com.meltemex.gnc2.core.CConstants
import com.meltemex.gnc2.extensions.decodeCConstants
import com.sysabex.dssgate.model.DGEnv
import com.sysabex.gaming.library.common.constant.Environment

/**
 * Every value is decoded once, when the object is first accessed.
 */
object ApplicationConstants {

    var SYSABEX_FASTLOGIN_APPID : Int = Integer.parseInt(decodeCConstants(CConstants.fastLoginAppIdProd))
    var SYSABEX_FASTLOGIN_ENV : DGEnv = DGEnv.PROD

    /**
     * parseInt throws NumberFormatException if a decoded value is not a plain integer, so the
     * whole object then fails to initialize.
     */
    val SYSABEX_FASTLOGIN_APPID_PROD : Int = Integer.parseInt(decodeCConstants(CConstants.fastLoginAppIdProd))
    val SYSABEX_FASTLOGIN_APPID_PRP : Int = Integer.parseInt(decodeCConstants(CConstants.fastLoginAppIdPrp))
    val SYSABEX_FASTLOGIN_APPID_STB : Int = Integer.parseInt(decodeCConstants(CConstants.fastLoginAppIdStb))

    val OBSALIO_API_KEY_PROD = decodeCConstants(CConstants.obsalioApiKeyProd)
    val OBSALIO_API_KEY_TEST = decodeCConstants(CConstants.obsalioApiKeyTest)
    /**
     * Each mutable selection starts with its production value; the matching test value is kept
     * beside it for switching.
     */
    var OBSALIO_API_KEY = OBSALIO_API_KEY_PROD

    val GOOGLE_PROJECT_NUMBER_TEST = decodeCConstants(CConstants.googleProjectNumberTest)
    val GOOGLE_PROJECT_NUMBER_PROD = decodeCConstants(CConstants.googleProjectNumberProd)
    var GOOGLE_PROJECT_NUMBER = GOOGLE_PROJECT_NUMBER_PROD

    val BICEVAP_ENV_PROD = Environment.PROD
    val BICEVAP_ENV_TEST = Environment.TEST
    var BICEVAP_ENV = BICEVAP_ENV_PROD

    val HUAWEI_APP_ID_TEST = decodeCConstants(CConstants.huaweiAppIdTest)
    val HUAWEI_APP_ID_PROD = decodeCConstants(CConstants.huaweiAppIdProd)
    var HUAWEI_APP_ID = HUAWEI_APP_ID_PROD

    val AUTH_SERVICE_APP_ID_PROD = decodeCConstants(CConstants.authServiceAppIdProd)
    val AUTH_SERVICE_APP_ID_TEST = decodeCConstants(CConstants.authServiceAppIdTest)
    var AUTH_SERVICE_APP_ID = AUTH_SERVICE_APP_ID_PROD

    val ADJUST_APP_TOKEN = decodeCConstants(CConstants.adjustAppToken)
    val SSL_KEY = decodeCConstants(CConstants.sslKey)
    val SSL_KEY2 = decodeCConstants(CConstants.sslKey2)
    val SSL_KEY3 = decodeCConstants(CConstants.sslKey3)

}
