package com.meltemex.gnc2.ui.crack.regular.prize

import java.time.DateTimeException
import java.time.LocalDateTime

import kotlinx.datetime.DateTimeArithmeticException

import datetime.DateTimeRegistry
import datetime.ExpiryDate
import datetime.InstantWrapper

/**
 * Rethrows a java.time range failure, such as an instant beyond LocalDateTime limits, as
 * DateTimeArithmeticException.
 */
fun InstantWrapper.toLocalDateTime(timeZone: DateTimeRegistry): ExpiryDate {
    try {
        return ExpiryDate(LocalDateTime.ofInstant(instant, timeZone.zoneId))
    }
    catch (e: DateTimeException) {
        throw DateTimeArithmeticException(e)
    }
}
