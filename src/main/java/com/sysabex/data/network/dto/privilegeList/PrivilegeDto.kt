package com.sysabex.data.network.dto.privilegeList

data class PrivilegeDto(
    val title: String? = null,
    val deeplink: String? = null,
    val detailImage: String? = null,
    val smallImage: String? = null,
    val largeImage: String? = null,
    val urlPostfix: String? = null,
    val uniqueId: String? = null,
    val timeUntilFinish: String? = null
) {
    // Prefers the large image, then the detail image, and falls back to the small image.
    fun getSearchImage(): String? {
        when {
            // Empty strings count as missing here, but the final fallback returns smallImage
            // unchecked, so the result can still be null or empty.
            largeImage.isNullOrEmpty().not() -> return largeImage
            detailImage.isNullOrEmpty().not() -> return detailImage
            else -> return smallImage
        }
    }
}
