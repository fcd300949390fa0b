/*
 * Holds the server's registration-agreement reply, with a display flag, agreement list and EULA
 * id, each nullable.
 */
package com.galrator.remote.model

import com.galrator.remote.model.base.ResponseHeader

data class RegisterAgreementsResponse(
    val responseHeader: ResponseHeader,
    val showAgreement : Boolean? = null,
    val agreementList : List<AgreementResponseModel>? = null,
    val eulaId: String? = null
)
