/*
 * Ten named states, including a NONE value and three upload-money variants.
 */
package com.galrator.remote.model

enum class UrlRefState {
    SEND_MONEY,
    UPLOAD_MONEY,
    HAZIR_LIMIT,
    QR_TRANSFER,
    IBAN_TRANSFER,
    LOGIN,
    RAFFLE,
    NONE,
    UPLOAD_MONEY_CONTACT,
    UPLOAD_MONEY_QR
}
