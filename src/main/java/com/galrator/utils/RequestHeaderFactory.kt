/*
 * Builds the common header attached to remote requests from the cached device info, the SDK
 * settings and the last init response's auth token. A fresh timestamp and transaction ID are made
 * on every call.
 */
package com.galrator.utils

import com.galrator.ElteTraApp
import com.galrator.SdkConstants
import com.galrator.SdkEnvironment
import com.galrator.extensions.timestampFormat
import com.galrator.remote.model.base.DeviceInfo
import com.galrator.remote.model.base.Merchant
import com.galrator.remote.model.base.RequestHeader
import com.galrator.remote.model.base.TransactionInfo
import java.util.Date
import java.util.UUID

fun createRequestHeader() = RequestHeader().apply {
    deviceInfo = DeviceInfoHelper.deviceInfoFactory.value as DeviceInfo
    transactionInfo =
        TransactionInfo(
            application = SdkConstants.appId,
            mode = if (SdkConstants.environment == SdkEnvironment.PROD) "PROD" else "TEST",
            version = "86",
            applicationVersion = "1.3.3",
            authToken = ElteTraApp.initResponse?.authToken,
            transactionDateTime = timestampFormat.value.format(Date()),
            transactionId =
                UUID.randomUUID().mostSignificantBits.toString().replace("-", "").take(19)
        )
    merchant =
        Merchant(merchantCode = "-9999", terminalCode = "-9999", timeoutDuration = 0)
}
