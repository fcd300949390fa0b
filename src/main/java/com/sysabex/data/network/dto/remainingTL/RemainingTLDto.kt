/*
 * Carries a single nullable tlAmount float that defaults to null when not supplied.
 */
package com.sysabex.data.network.dto.remainingTL

data class RemainingTLDto(val tlAmount: Float? = null)
