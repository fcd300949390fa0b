/*
 * Root home page response: an optional list of sections, defaulting to null.
 */
package com.sysabex.data.network.dto.homePage

data class HomePageDto(
    val sections: List<HomePageSectionDto>? = null
)
