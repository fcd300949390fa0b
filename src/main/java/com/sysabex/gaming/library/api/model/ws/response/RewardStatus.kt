/*
 * Lists a reward's claim states. Gson maps the JSON values "0", "1" and "2" to these states
 * through SerializedName. Each constant is parcelled as its name, which createFromParcel turns
 * back into the constant with valueOf.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class RewardStatus : Parcelable {
    @SerializedName("0")
    NOT_READY_TO_CLAIM,

    @SerializedName("1")
    READY_TO_CLAIM,

    @SerializedName("2")
    CLAIMED;

    companion object CREATOR : Parcelable.Creator<RewardStatus> {
        override fun createFromParcel(parcel: Parcel): RewardStatus {
            return valueOf(parcel.readString().let { checkNotNull(it) })
        }

        override fun newArray(size: Int): Array<RewardStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
