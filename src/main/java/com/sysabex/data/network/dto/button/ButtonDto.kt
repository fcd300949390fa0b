package com.sysabex.data.network.dto.button

/**
 * type defaults to FILLED; url is var, so it can change after construction.
 */
data class ButtonDto(
    val title: String? = null,
    var url: String? = null,
    val type: ButtonType = ButtonType.FILLED,
) {
    companion object {
        /**
         * The constructor under the other argument names that callers use: the text as text or
         * name, the link as action or link, the style as buttonType. A canonical name wins over
         * its aliases.
         */
        operator fun invoke(
            title: String? = null,
            url: String? = null,
            type: ButtonType? = null,
            text: String? = null,
            name: String? = null,
            action: String? = null,
            link: String? = null,
            buttonType: ButtonType? = null,
        ): ButtonDto = ButtonDto(
            title = title ?: text ?: name,
            url = url ?: action ?: link,
            type = type ?: buttonType ?: ButtonType.FILLED,
        )
    }
}
