package com.sysabex.analytics.obsalio.user

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioUser

class GncObsalioUser : ObsalioUser() {
    @SerializedName("ow")
    var paymentType: String? = null

    @SerializedName("qv")
    var customerType: String? = null

    /**
     * JvmName keeps the Java setter as setIsSysabexCalisan instead of the name Kotlin derives
     * from an is-prefixed property.
     */
    @SerializedName("qb")
    @set:JvmName("setIsSysabexCalisan")
    var isSysabexCalisan: Boolean? = null

    @SerializedName("et")
    @set:JvmName("setIsSysabex")
    var isSysabex: Boolean? = null

    @SerializedName("af")
    var segmentType: String? = null
}
