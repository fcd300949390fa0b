package com.galrator.utils

/**
 * How a loaded image is fitted; the ordinal picks the Glide transformation.
 */
enum class ImageScaleType {
    CENTER_CROP,
    CENTER_INSIDE,
    CIRCLE_CROP,
    FIT_CENTER,
    NONE
}
