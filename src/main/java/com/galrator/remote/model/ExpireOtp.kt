/*
 * Pairs nullable expireDate and reclaimDate strings; with no SerializedName, Gson matches the
 * property names.
 */
package com.galrator.remote.model

data class ExpireOtp(
     val expireDate: String?,
     val reclaimDate: String?
)
