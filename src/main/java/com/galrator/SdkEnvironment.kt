package com.galrator

/**
 * The server environment of the running module, set by ElteTraApp.init from the SdkRunMode. Request
 * headers send PROD as "PROD" and anything else as "TEST".
 */
enum class SdkEnvironment {
    DEV,
    PROD
}
