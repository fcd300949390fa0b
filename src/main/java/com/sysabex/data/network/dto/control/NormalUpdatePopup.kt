/*
 * Holds update popup text plus a buttonTitleAction string; all fields default to null.
 */
package com.sysabex.data.network.dto.control

data class NormalUpdatePopup (

	val title : String? = null,
	val description : String? = null,
	val buttonTitle : String? = null,
	val buttonTitleAction : String? = null
)
