/*
 * Holds one home page item as paired left and right slots with matching text, link, image, offer,
 * animation and time-until-finish strings; every field defaults to null, so either slot may be
 * partly or wholly empty.
 */
package com.sysabex.data.network.dto.homePage

data class HomePageItemDto(
    val leftTitle: String? = null,
    val leftDescription: String? = null,
    val leftDeeplink: String? = null,
    val leftImageUrl: String? = null,
    val leftOfferId: String? = null,
    val rightTitle: String? = null,
    val rightDescription: String? = null,
    val rightDeeplink: String? = null,
    val rightImageUrl: String? = null,
    val rightOfferId: String? = null,
    val leftAnimationUrl: String? = null,
    val rightAnimationUrl: String? = null,
    val leftTimeUntilFinish: String? = null,
    val rightTimeUntilFinish: String? = null
)
