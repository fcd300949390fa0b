/*
 * Maps each processing status to its lowercase string, and fromString turns a string back into a
 * constant.
 */
package com.sysabex.data.network.dto.ai.image2image

enum class ImageProcessingStatus(val value: String) {
    WAITING("waiting"),
    PROCESSING("processing"),
    PENDING("pending"),
    SUCCESS("success"),
    FAIL("fail"),
    BAD_PROMPT("bad_prompt"),
    DONE("done"),
    FIRST_TIME("first_time");

    companion object {
        /**
         * Compares ignoring case without trimming, so "SUCCESS" gives SUCCESS, while "done " or
         * null gives null.
         */
        fun fromString(value: String?): ImageProcessingStatus? =
            entries.find { it.value.equals(value, ignoreCase = true) }
    }
}
