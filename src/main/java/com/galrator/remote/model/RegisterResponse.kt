/*
 * Holds the server's registration reply, with a nullable auth state and validation id.
 */
package com.galrator.remote.model

import com.galrator.remote.model.base.ResponseHeader

data class RegisterResponse(
    val responseHeader: ResponseHeader,
    val authState: AuthState?,
    val validationId: String?,
)
