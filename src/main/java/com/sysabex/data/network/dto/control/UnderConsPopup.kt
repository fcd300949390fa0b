/*
 * Holds UnderConsPopup text, shaped like ForceUpdatePopup; every field defaults to null.
 */
package com.sysabex.data.network.dto.control

data class UnderConsPopup (

	val title : String? = null,
	val description : String? = null,
	val buttonTitle : String? = null
)
