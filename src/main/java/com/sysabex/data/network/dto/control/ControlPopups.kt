/*
 * Groups three optional popup configurations; any one left out stays null.
 */
package com.sysabex.data.network.dto.control

data class ControlPopups (

	val forceUpdate : ForceUpdatePopup? = null,
	val normalUpdate : NormalUpdatePopup? = null,
	val underCons : UnderConsPopup? = null
)
