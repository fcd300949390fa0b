package com.meltemex.gnc2.ui.crack.regular.prize

import java.time.DateTimeException
import java.time.LocalDateTime

import kotlinx.datetime.DateTimeArithmeticException

import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.Instant as InstantWrapper
import kotlinx.datetime.LocalDateTime as ExpiryDate
import kotlinx.datetime.TimeZone as DateTimeRegistry

/**
 * Rethrows a java.time range failure, such as an instant beyond LocalDateTime limits, as
 * DateTimeArithmeticException.
 */
fun InstantWrapper.toLocalDateTime(timeZone: DateTimeRegistry): ExpiryDate {
    try {
        return LocalDateTime.ofInstant(toJavaInstant(), timeZone.toJavaZoneId()).toKotlinLocalDateTime()
    }
    catch (e: DateTimeException) {
        throw DateTimeArithmeticException(e)
    }
}
