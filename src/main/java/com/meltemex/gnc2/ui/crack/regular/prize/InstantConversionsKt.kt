/*
 * Converts a kotlinx Instant to a kotlinx LocalDateTime in a given time zone by going through
 * java.time.
 */
package com.meltemex.gnc2.ui.crack.regular.prize

import java.time.DateTimeException
import java.time.LocalDateTime

import kotlinx.datetime.DateTimeArithmeticException

import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

fun Instant.toLocalDateTime(timeZone: TimeZone): kotlinx.datetime.LocalDateTime {
    try {
        return LocalDateTime.ofInstant(toJavaInstant(), timeZone.toJavaZoneId()).toKotlinLocalDateTime()
    }
    catch (e: DateTimeException) {
        // A java.time DateTimeException, such as an out-of-range result, is rethrown wrapped in
        // DateTimeArithmeticException.
        throw DateTimeArithmeticException(e)
    }
}
