/*
 * Lists the three forms in which a promo code result returns.
 */
package com.sysabex.data.network.dto.offerCode

enum class PromoCodeType {
    PIN, QRCODE, MESSAGE
}
