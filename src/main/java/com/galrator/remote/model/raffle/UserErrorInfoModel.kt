/*
 * Holds mutable error titles, texts, button labels, an image number and behaviour flags; being
 * Serializable works because every field is a String, Int or Boolean.
 */
package com.galrator.remote.model.raffle

import java.io.Serializable

data class UserErrorInfoModel(
	var errorTitle: String? = null,
	var errorDescription: String? = null,
	var firstButtonText: String? = null,
	var secondButtonText: String? = null,
	var errorImage: Int? = null,
	var isDeeplinkClick: Boolean? = null,
	var serverErrorState: Boolean = false,
	var isDismissBottomSheet: Boolean = false,
	var reclaimText: String? = null,
	var shouldTriggerUserCancelledCallback: Boolean? = false
) : Serializable
