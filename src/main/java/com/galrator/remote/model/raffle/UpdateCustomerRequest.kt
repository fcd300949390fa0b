/*
 * Request body for updating a customer's identity, name, birth date and profession; only the
 * header and professionId accept null.
 */
package com.galrator.remote.model.raffle

import com.galrator.remote.model.base.RequestHeader

data class UpdateCustomerRequest(
    val requestHeader: RequestHeader? = null,
    val identityNo: String,
    val firstName: String,
    val lastName: String,
    val birthDate: String,
    val professionId: Int?
)
