/*
 * Holds force-update popup text; each of the three fields defaults to null.
 */
package com.sysabex.data.network.dto.control

data class ForceUpdatePopup (

	val title : String? = null,
	val description : String? = null,
	val buttonTitle : String? = null
)
