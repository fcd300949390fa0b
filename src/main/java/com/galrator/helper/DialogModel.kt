package com.galrator.helper

/**
 * What GalratorDialog shows: the loading animation, or a message with a button (buttonText null
 * keeps the layout's label).
 */
data class DialogModel(
    val isLoading: Boolean,
    val message: String? = null,
    val buttonText: String? = null
)
