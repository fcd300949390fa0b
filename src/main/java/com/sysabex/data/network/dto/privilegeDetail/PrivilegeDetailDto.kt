/*
 * Carries one privilege's detail texts, images, favourite flag and up to two buttons, as read from
 * JSON.
 */
package com.sysabex.data.network.dto.privilegeDetail

import com.fasterxml.jackson.annotation.JsonProperty
import com.sysabex.data.network.dto.button.ButtonTypeDto

data class PrivilegeDetailDto(
    val adjustToken: String? = null,
    val detailDescription: String? = null,
    val imageUrl: String? = null,
    @get:JsonProperty("isFullPageBanner") val fullPageBanner: Boolean? = null,
    @get:JsonProperty("isFavourite")
    var isFavourite: Boolean? = null,
    val key: String? = null,
    val listImageLarge: String? = null,
    val listImageSmall: String? = null,
    val shortDescription: String? = null,
    val firstButton : ButtonTypeDto? = null,
    val secondButton: ButtonTypeDto? = null,
    val uniqueId: String? = null,
    val title: String? = null
)
