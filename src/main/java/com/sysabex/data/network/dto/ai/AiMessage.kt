/*
 * Mutable chat entry holding text, a user flag and an optional image URL.
 */
package com.sysabex.data.network.dto.ai

data class AiMessage(
    var message: String? = null,
    var isUser: Boolean? = null,
    var imageUrl: String? = null,
)
