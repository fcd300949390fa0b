package com.galrator

/**
 * The host app the module runs in. It is sent as the application of every request header.
 */
enum class Merchant {
    BIP,
    GNC,
    TU
}
