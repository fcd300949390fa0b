/*
 * Describes one home page section as a title, button, design type and list of items, each nullable
 * and defaulting to null.
 */
package com.sysabex.data.network.dto.homePage

import com.sysabex.data.network.dto.button.Button

data class HomePageSectionDto(
    val title: String? = null,
    val button: Button? = null,
    val designType: HomePageDesignType? = null,
    val items: List<HomePageItemDto>? = null,
)
