/*
 * Formats millisecond durations as minutes and seconds, and supplies one lazily created compact
 * timestamp formatter.
 */
package com.galrator.extensions

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The formatter is created on the first read of value and shared afterwards.
 */
val timestampFormat = lazy { createTimestampFormat() }

/**
 * Minutes are not capped at 60: 125000 ms gives "02 : 05", and 3600000 ms gives "60 : 00".
 */
fun formatDuration(duration: Long): String = String.format(
    Locale.getDefault(),
    "%02d : %02d",
    TimeUnit.MILLISECONDS.toMinutes(duration),
    TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
        TimeUnit.MILLISECONDS.toMinutes(duration)
    )
)

/**
 * The pattern yields 17 digits running from year to milliseconds.
 */
fun createTimestampFormat() =
    SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
