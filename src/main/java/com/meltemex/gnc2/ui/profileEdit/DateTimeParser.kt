package com.meltemex.gnc2.ui.profileEdit

import java.time.format.DateTimeParseException
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime

/**
 * Parses an ISO local date-time without offset; java parse errors are rethrown as
 * IllegalArgumentException (kotlinx-datetime keeps its DateTimeFormatException internal) with the
 * original error as cause.
 */
fun String.parseIsoDateTime(): LocalDateTime {
    return try {
        java.time.LocalDateTime.parse(this).toKotlinLocalDateTime()
    } catch (e: DateTimeParseException) {
        throw IllegalArgumentException(e)
    }
}

/** The parser as its callers name it: DateTimeParser.parseIsoDateTime(text).dateTime. */
object DateTimeParser {
    fun parseIsoDateTime(text: String): LocalDateTime = text.parseIsoDateTime()
}

/** The java.time value of a parsed date-time. */
val LocalDateTime.dateTime: java.time.LocalDateTime
    get() = toJavaLocalDateTime()
