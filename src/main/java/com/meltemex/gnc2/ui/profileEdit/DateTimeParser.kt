package com.meltemex.gnc2.ui.profileEdit

import java.time.format.DateTimeParseException
import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime

/**
 * Parses an ISO local date-time without offset; java parse errors are rethrown as
 * DateTimeFormatException with the original error as cause.
 */
fun String.parseIsoDateTime(): LocalDateTime {
    return try {
        java.time.LocalDateTime.parse(this).toKotlinLocalDateTime()
    } catch (e: DateTimeParseException) {
        throw DateTimeFormatException(e)
    }
}
