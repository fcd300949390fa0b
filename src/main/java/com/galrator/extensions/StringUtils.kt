/*
 * String helpers for extracting a URL's host, screening digit strings for runs and repeats, and
 * testing a phone number's first three digits against a fixed list of mobile prefixes.
 */
package com.galrator.extensions

import java.net.URI
import java.util.regex.Pattern

fun String.hostOf(): String? = try {
    URI(this).host?.removePrefix("www.")
} catch (e: Exception) {
    ""
}

/**
 * Returns false for a four-digit ascending or descending run, a digit repeated three times, two or
 * more word characters repeated three times, or three or more repeated twice: "1357" passes, while
 * "1112" and "ababab" fail.
 */
fun String.hasNoSequence(): Boolean {
    return !(Pattern.compile(
        "^.*?(?:0123|1234|2345|3456|4567|5678|6789|7890).*$"
    ).matcher(this).find()) &&
            !(Pattern.compile(
                "^.*?(?:0987|9876|8765|7654|6543|5432|4321|3210).*$"
            ).matcher(this).find()) &&
            !(Pattern.compile("^.*?(\\d)\\1{2}.*$").matcher(this)
                .find()) &&
            !(Pattern.compile(
                "(\\w{2,})(?:\\1){2,}"
            ).matcher(this).find()) &&
            !(Pattern.compile("(\\w{3,})(?:\\1)+").matcher(this)
                .find())
}

/**
 * Checks the first three digits after normalization, so "0532 111" becomes "532111" and matches;
 * an empty result is false.
 */
@OptIn(ExperimentalStdlibApi::class)
fun String.isMobilePrefix() =
    this.normalizePhone().let {
        it.isNotEmpty() && listOf(
            "501",
            "505",
            "506",
            "507",
            "551",
            "552",
            "553",
            "554",
            "555",
            "559",
            "530",
            "531",
            "532",
            "533",
            "534",
            "535",
            "536",
            "537",
            "538",
            "539",
            "561",
            "540",
            "541",
            "542",
            "543",
            "544",
            "545",
            "546",
            "547",
            "548",
            "549"
        ).contains(this.normalizePhone().take(3))
    }


fun String?.nullToEmpty() = this ?: ""
fun String?.orEmptyString() = this ?: ""
