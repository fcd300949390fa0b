/*
 * Nullable title and content for one agreement entry.
 */
package com.sysabex.data.network.dto.crack

data class AgreementDetail(
    val title: String? = null,
    val content: String? = null
)
