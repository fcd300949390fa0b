package com.galrator.utils

import com.galrator.GalratorConfig
import com.galrator.extensions.DateFormats
import com.galrator.remote.model.base.Merchant
import com.galrator.remote.model.base.RequestHeader
import com.galrator.remote.model.base.TransactionInfo
import java.util.Date
import java.util.UUID

fun createRequestHeader() = RequestHeader().apply {
    deviceInfo = DeviceInfoProvider.deviceInfo.value
    // Any environment other than PROD is sent as TEST.
    transactionInfo =
        TransactionInfo(
            application = GalratorConfig.application,
            mode = if (GalratorConfig.environment == "PROD") "PROD" else "TEST",
            version = "86",
            applicationVersion = "1.3.3",
            authToken = GalratorConfig.authToken,
            transactionDateTime = DateFormats.transactionDateFormat.value.format(Date()),
            transactionId =
                UUID.randomUUID().mostSignificantBits.toString().replace("-", "").take(19)
        )
    // Merchant and terminal codes and the zero timeout are the same on every request.
    merchant =
        Merchant(merchantCode = "-9999", terminalCode = "-9999", timeoutDuration = 0)
}
