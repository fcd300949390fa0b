package com.meltemex.gnc2.utils

import com.meltemex.gnc2.core.CConstants
import com.meltemex.gnc2.extensions.decodeCConstants
import com.meltemex.gnc2.extensions.removeUrlProtocol

object NetworkConstants {

    /**
     * BASE_URL is a var, but BASE_URL_WITHOUT_PROTOCOL is computed once at init and does not
     * follow later changes.
     */
    var BASE_URL: String = decodeCConstants(CConstants.baseUrl)
    var BASE_URL_WITHOUT_PROTOCOL: String = removeUrlProtocol(BASE_URL)

    val HOST_PROD: String = decodeCConstants(CConstants.hostProdUrl)
    val HOST_STB: String = decodeCConstants(CConstants.hostStbUrl)
    val HOST_PRP: String = decodeCConstants(CConstants.hostPrpUrl)
}
