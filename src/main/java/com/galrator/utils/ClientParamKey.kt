package com.galrator.utils

/**
 * Client params (getClientParams) the module reads as switches, with the value used while the
 * server sends none.
 */
enum class ClientParamKey(val defaultValue: Any) {
    EXT_SDK_OTP_SIX_DIGIT(false),
    EXT_SDK_QR_KYC_CHECK(false)
}
