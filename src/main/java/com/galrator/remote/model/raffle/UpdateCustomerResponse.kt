/*
 * Gson reads the JSON reply to a customer update into this model: a required response header, a
 * mernis verification flag and nested result, and extra, profession and salary sections typed
 * Any?.
 */
package com.galrator.remote.model.raffle

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

/**
 * Gson fills the Any? fields with whatever it builds from the raw JSON, such as maps, lists,
 * strings or numbers.
 */
data class UpdateCustomerResponse(
	@SerializedName("responseHeader") val responseHeader: ResponseHeader,
	@SerializedName("extraParameters") val extraParameters: Any? = null,
	@SerializedName("mernisVerificated") val mernisVerificated: Boolean? = null,
	@SerializedName("mernisVerificationUpdateResponse") val mernisVerificationUpdateResponse: MernisVerificationUpdateResponse? = null,
	@SerializedName("professionUpdateResponse") val professionUpdateResponse: Any? = null,
	@SerializedName("salaryUpdateResponse") val salaryUpdateResponse: Any? = null
) {

	/**
	 * Code and description each stay null when the reply omits them.
	 */
	data class MernisVerificationUpdateResponse(
		@SerializedName("resultCode") val resultCode: String? = null,
		@SerializedName("resultDescription") val resultDescription: String? = null
	)
}
