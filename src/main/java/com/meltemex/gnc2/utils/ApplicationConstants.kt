/*
 * Holds app-wide ids and keys, each read from a CConstants getter and passed through
 * decodeCConstants when the object is first accessed. Most values come as fixed per-environment
 * vals plus a var that starts at the production value, so other code can switch environments by
 * reassigning the vars. A null getter result throws from !!, and a non-numeric app id throws
 * NumberFormatException, so either fails initialisation of the whole object.
 */
package com.meltemex.gnc2.utils

import com.meltemex.gnc2.core.CConstants
import com.meltemex.gnc2.extensions.decodeCConstants
import com.sysabex.dssgate.model.DGEnv
import com.sysabex.gaming.library.common.constant.Environment

object ApplicationConstants {

    /**
     * Starts equal to SYSABEX_FASTLOGIN_APPID_PROD and pairs with the DGEnv on the next line; both
     * are vars that can be reassigned.
     */
    var SYSABEX_FASTLOGIN_APPID : Int = Integer.parseInt(CConstants.getFastLoginAppIdProd()!!.decodeCConstants())
    var SYSABEX_FASTLOGIN_ENV : DGEnv = DGEnv.PROD

    val SYSABEX_FASTLOGIN_APPID_PROD : Int = Integer.parseInt(CConstants.getFastLoginAppIdProd()!!.decodeCConstants())
    val SYSABEX_FASTLOGIN_APPID_PRP : Int = Integer.parseInt(CConstants.getFastLoginAppIdPrp()!!.decodeCConstants())
    val SYSABEX_FASTLOGIN_APPID_STB : Int = Integer.parseInt(CConstants.getFastLoginAppIdStb()!!.decodeCConstants())

    val OBSALIO_API_KEY_PROD = CConstants.getObsalioApiKeyProd()!!.decodeCConstants()
    val OBSALIO_API_KEY_TEST = CConstants.getObsalioApiKeyTest()!!.decodeCConstants()
    var OBSALIO_API_KEY = OBSALIO_API_KEY_PROD

    val GOOGLE_PROJECT_NUMBER_TEST = CConstants.getGoogleProjectNumberTest()!!.decodeCConstants()
    val GOOGLE_PROJECT_NUMBER_PROD = CConstants.getGoogleProjectNumberProd()!!.decodeCConstants()
    var GOOGLE_PROJECT_NUMBER = GOOGLE_PROJECT_NUMBER_PROD

    /**
     * These come from the imported library Environment, not the Environment enum in this package,
     * because the explicit import takes precedence.
     */
    val BICEVAP_ENV_PROD = Environment.PROD
    val BICEVAP_ENV_TEST = Environment.TEST
    var BICEVAP_ENV = BICEVAP_ENV_PROD

    val HUAWEI_APP_ID_TEST = CConstants.getHuaweiAppIdTest()!!.decodeCConstants()
    val HUAWEI_APP_ID_PROD = CConstants.getHuaweiAppIdProd()!!.decodeCConstants()
    var HUAWEI_APP_ID = HUAWEI_APP_ID_PROD

    val AUTH_SERVICE_APP_ID_PROD = CConstants.getAuthServiceAppIdProd()!!.decodeCConstants()
    val AUTH_SERVICE_APP_ID_TEST = CConstants.getAuthServiceAppIdTest()!!.decodeCConstants()
    var AUTH_SERVICE_APP_ID = AUTH_SERVICE_APP_ID_PROD

    /**
     * These have no per-environment variant or var, so every environment uses the same value.
     */
    val ADJUST_APP_TOKEN = CConstants.getAdjustAppToken()!!.decodeCConstants()
    val SSL_KEY = CConstants.getSslKey()!!.decodeCConstants()
    val SSL_KEY2 = CConstants.getSslKey2()!!.decodeCConstants()
    val SSL_KEY3 = CConstants.getSslKey3()!!.decodeCConstants()

}
