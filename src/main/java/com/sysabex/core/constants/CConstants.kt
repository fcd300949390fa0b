/*
 * Exposes fixed configuration strings that come from native code; the object's initializer loads
 * the "constants" library on first access, and each external getter then returns one string from
 * it. Environment and Variants pass every result through p.c before use.
 */
package com.sysabex.core.constants

object CConstants {
    init {
        // This must run before any external call; if the library cannot be loaded,
        // System.loadLibrary throws and the object fails to initialize.
        System.loadLibrary("constants")
    }

    external fun getBaseUrlProd(): String
    external fun getBaseUrlStb(): String
    external fun getBaseUrlPrp(): String
    external fun getControlUrl(): String
    external fun getNetmmeraApiKeyDebug(): String
    external fun getNetmmeraApiKeyRelease(): String
    external fun getFirebaseSenderIdDebug(): String
    external fun getFirebaseSenderIdRelease(): String
    external fun getGameCenterAppId(): String
    external fun getGameCenterAppKey(): String
    external fun getHmsProjectAppId(): String
    external fun getAdjustAppToken(): String
    external fun getFastloginId(): String
    external fun getTcellCerLeaf(): String
    external fun getTcellCerIntermediate(): String
    external fun getTcellCerRoot(): String
    external fun getSysabexCertificate1Sha(): String
}
