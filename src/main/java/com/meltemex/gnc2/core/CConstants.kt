/*
 * Loads the native library "constants" and exposes a set of string getters whose values come from
 * native code; every getter is declared nullable, so callers must handle a null result.
 */
package com.meltemex.gnc2.core

object CConstants {
    /**
     * Runs once, on first access to the object, so the library is loaded before any external
     * getter is called; if it cannot be loaded, that first access throws.
     */
    init {
        System.loadLibrary("constants")
    }

    external fun getHostStbUrl(): String?

    external fun getHostPrpUrl(): String?

    external fun getHostProdUrl(): String?

    external fun getBaseUrl(): String?

    external fun getFastLoginAppIdPrp(): String?

    external fun getFastLoginAppIdStb(): String?

    external fun getFastLoginAppIdProd(): String?

    external fun getSslKey(): String?

    external fun getSslKey2(): String?

    external fun getSslKey3(): String?

    external fun getAdjustAppToken(): String?

    external fun getAuthServiceAppIdProd(): String?

    external fun getAuthServiceAppIdTest(): String?

    external fun getObsalioApiKeyTest(): String?

    external fun getObsalioApiKeyProd(): String?

    external fun getGoogleProjectNumberTest(): String?

    external fun getGoogleProjectNumberProd(): String?

    external fun getHuaweiAppIdTest(): String?

    external fun getHuaweiAppIdProd(): String?

}
