package com.meltemex.gnc2.ui.ai.img2img.home

/**
 * What the style and gender step shows: the chosen style and category (-1 is "all"), the chosen
 * gender and whether its menu is open, and the message under the photo (an error when isError).
 */
data class FilterScreenState(
    val selectedFilterId: Int? = null,
    val selectedCategoryId: Int = -1,
    val gender: String = "",
    val genderSelected: Boolean = false,
    val expanded: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
)
