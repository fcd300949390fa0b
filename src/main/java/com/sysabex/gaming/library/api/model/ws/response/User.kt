/*
 * Carries a user's msisdn and deviceId through a Parcel as two strings, written and read in the
 * same order.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class User(
    val msisdn: String,
    val deviceId: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel) = User(parcel)

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A string read back as null fails checkNotNull with IllegalStateException, because both
     * properties are non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString().let { checkNotNull(it) },
        parcel.readString().let { checkNotNull(it) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(deviceId)
    }
}
