/*
 * Lists three backend environments, each fixing a base URL, API path, fast login id and DGEnv,
 * timeouts, control URL and a list of SSL key strings. All values are computed when the enum class
 * initializes, from CConstants strings passed through p.c. First use therefore also loads the
 * native library and parses AndroidDeviceInfo.fastLoginId.
 */
package com.sysabex.data

import com.facebook.share.internal.p
import com.sysabex.core.constants.CConstants
import com.sysabex.dssgate.model.DGEnv

enum class Environment {

    PROD {
        override val baseUrl = p.c(CConstants.getBaseUrlProd())
        override val apiPath = "/gnc_native/"
        override val fastLoginId = AndroidDeviceInfo.fastLoginId
        override val fastLoginEnv = DGEnv.PROD
        override val isRemote = true
        // PROD uses 10 for connect and 20 for read and write; STB and PRP use 60 for all three.
        override val connectTimeout = 10L
        override val readTimeout = 20L
        override val writeTimeout = 20L
        // controlUrl is the same in all three constants.
        override val controlUrl = p.c(CConstants.getControlUrl())
        // Every constant has the same four entries in the same order: certificate SHA, then leaf,
        // intermediate and root.
        override val sslKeys =
            listOf(
                p.c(CConstants.getSysabexCertificate1Sha()),
                p.c(CConstants.getTcellCerLeaf()),
                p.c(CConstants.getTcellCerIntermediate()),
                p.c(CConstants.getTcellCerRoot())
            )
    },

    STB {
        override val baseUrl = p.c(CConstants.getBaseUrlStb())
        override val apiPath = "/gnc_native/"
        override val fastLoginId = AndroidDeviceInfo.fastLoginId
        // STB reuses DGEnv.PRP rather than a value of its own.
        override val fastLoginEnv = DGEnv.PRP
        override val isRemote = true
        override val connectTimeout = 60L
        override val readTimeout = 60L
        override val writeTimeout = 60L
        override val controlUrl = p.c(CConstants.getControlUrl())
        override val sslKeys =
            listOf(
                p.c(CConstants.getSysabexCertificate1Sha()),
                p.c(CConstants.getTcellCerLeaf()),
                p.c(CConstants.getTcellCerIntermediate()),
                p.c(CConstants.getTcellCerRoot())
            )
    },

    PRP {
        override val baseUrl = p.c(CConstants.getBaseUrlPrp())
        override val apiPath = "/gnc_native/"
        override val fastLoginId = AndroidDeviceInfo.fastLoginId
        override val fastLoginEnv = DGEnv.PRP
        override val isRemote = true
        override val connectTimeout = 60L
        override val readTimeout = 60L
        override val writeTimeout = 60L
        override val controlUrl = p.c(CConstants.getControlUrl())
        override val sslKeys =
            listOf(
                p.c(CConstants.getSysabexCertificate1Sha()),
                p.c(CConstants.getTcellCerLeaf()),
                p.c(CConstants.getTcellCerIntermediate()),
                p.c(CConstants.getTcellCerRoot())
            )
    };

    abstract val baseUrl: String
    abstract val apiPath: String
    abstract val fastLoginId: Int
    abstract val fastLoginEnv: DGEnv
    abstract val isRemote: Boolean
    abstract val connectTimeout: Long
    abstract val readTimeout: Long
    abstract val writeTimeout: Long
    abstract val sslKeys: List<String>
    abstract val controlUrl: String

    /**
     * The empty companion lets other code declare extension functions on Environment.Companion.
     */
    companion object
}
