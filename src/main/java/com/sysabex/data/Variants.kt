/*
 * Selects per-build third-party identifiers, each computed at enum initialization from a
 * CConstants string passed through p.c, so first use loads the native library. Callers obtain a
 * constant through fromBuildType.
 */
package com.sysabex.data

import com.facebook.share.internal.p
import com.sysabex.core.constants.CConstants

enum class Variants {
    DEBUG {
        override val obsalioApiKey = p.c(CConstants.getNetmmeraApiKeyDebug())
        override val firebaseSenderId = p.c(CConstants.getFirebaseSenderIdDebug())
        // Game Center, HMS and Adjust values are the same in both variants; only the Obsalio key
        // and Firebase sender ID differ.
        override val gameCenterAppKey = p.c(CConstants.getGameCenterAppKey())
        override val gameCenterAppId = p.c(CConstants.getGameCenterAppId())
        override val hmsProjectAppId = p.c(CConstants.getHmsProjectAppId())
        override val adjustAppToken = p.c(CConstants.getAdjustAppToken())
    },
    RELEASE {
        override val obsalioApiKey = p.c(CConstants.getNetmmeraApiKeyRelease())
        override val firebaseSenderId = p.c(CConstants.getFirebaseSenderIdRelease())
        override val gameCenterAppKey = p.c(CConstants.getGameCenterAppKey())
        override val gameCenterAppId = p.c(CConstants.getGameCenterAppId())
        override val hmsProjectAppId = p.c(CConstants.getHmsProjectAppId())
        override val adjustAppToken = p.c(CConstants.getAdjustAppToken())
    };

    /**
     * Each constant must supply all six values, so adding a constant means adding six overrides.
     */
    abstract val obsalioApiKey: String
    abstract val firebaseSenderId: String
    abstract val gameCenterAppKey: String
    abstract val gameCenterAppId: String
    abstract val hmsProjectAppId: String
    abstract val adjustAppToken: String

    companion object {
        fun fromBuildType(): Variants {
            return try {
                // uppercase turns "release" into "RELEASE", so valueOf yields RELEASE; the catch
                // also falls back to RELEASE, so this returns RELEASE either way.
                valueOf("release".uppercase())
            } catch (e: Exception) {
                RELEASE
            }
        }
    }
}
