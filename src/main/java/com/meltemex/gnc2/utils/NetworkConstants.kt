/*
 * Holds the base URL and three host URLs, each decoded once from CConstants when the object is
 * first used. A null from any CConstants getter makes initialization throw NullPointerException.
 */
package com.meltemex.gnc2.utils

import com.meltemex.gnc2.core.CConstants
import com.meltemex.gnc2.extensions.decodeCConstants
import com.meltemex.gnc2.extensions.removeUrlProtocol

object NetworkConstants {

    var BASE_URL: String = CConstants.getBaseUrl()!!.decodeCConstants()
    /**
     * This is computed once from the initial BASE_URL, so assigning BASE_URL later does not update
     * it.
     */
    var BASE_URL_WITHOUT_PROTOCOL: String = BASE_URL.removeUrlProtocol()

    val HOST_PROD: String = CConstants.getHostProdUrl()!!.decodeCConstants()
    val HOST_STB: String = CConstants.getHostStbUrl()!!.decodeCConstants()
    val HOST_PRP: String = CConstants.getHostPrpUrl()!!.decodeCConstants()
}
