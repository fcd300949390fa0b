/*
 * Carries claim reward figures and lets Android pass them through a Parcel. writeToParcel writes
 * each nullable field as an int flag (1 present, 0 absent), followed by the value only when
 * present. CREATOR reads the fields back in the same order, so both sides must change together.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class ClaimReward(val id:Long?,val platformId:Long?,val totalScore:Long?,val rewardStatus:RewardStatus?,val usedCount:Int?):
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        }?: parcel.writeInt(0)

        platformId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        }?: parcel.writeInt(0)

        totalScore?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        }?: parcel.writeInt(0)

        rewardStatus?.let {
            parcel.writeInt(1)
            // The status is stored by name, so reading it back needs that name to match a current
            // RewardStatus constant.
            parcel.writeString(rewardStatus.name)
        }?:parcel.writeInt(0)

        usedCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClaimReward> {
            override fun createFromParcel(source: Parcel) = ClaimReward(
                if(source.readInt()!=0) source.readLong() else null,
                if(source.readInt()!=0) source.readLong() else null,
                if(source.readInt()!=0) source.readLong() else null,
                if(source.readInt()!=0) RewardStatus.valueOf(source.readString()!!) else null,
                if(source.readInt()!=0) source.readInt() else null
            )
            override fun newArray(size: Int) = arrayOfNulls<ClaimReward?>(size)
        }
    }

}
