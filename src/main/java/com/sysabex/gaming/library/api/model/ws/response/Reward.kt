/*
 * Holds one reward's data and converts it to and from an Android Parcel. writeToParcel and the
 * private Parcel constructor must handle the fields in the same order, because a Parcel is read
 * back strictly in sequence. Nullable numbers carry a presence flag, strings are written directly,
 * and the status is stored as its enum name. CREATOR is the factory the platform calls to rebuild
 * instances.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class Reward(
    val id: Long?,
    val startTime: Long?,
    val endTime: Long?,
    val definition: String?,
    val requiredScore: Long?,
    val count: Int?,
    val rewardStatus: RewardStatus = RewardStatus.NOT_READY_TO_CLAIM,
    val usedCount: Int?
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(parcel)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes. A flag of 0 gives null; any other value reads
     * the number that follows. For example, a null id writes only 0, so the next readInt is
     * startTime's flag.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString().let {
            // A null status string fails with IllegalStateException instead of using the default
            // NOT_READY_TO_CLAIM, and valueOf throws IllegalArgumentException for an unknown name.
            checkNotNull(it)
            RewardStatus.valueOf(it)
        },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable number is preceded by a presence flag (1 = value follows, 0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id)
        } else {
            dest.writeInt(0)
        }

        if (startTime != null) {
            dest.writeInt(1)
            dest.writeLong(startTime)
        } else {
            dest.writeInt(0)
        }

        if (endTime != null) {
            dest.writeInt(1)
            dest.writeLong(endTime)
        } else {
            dest.writeInt(0)
        }

        // Has no presence flag because writeString and readString handle null themselves.
        dest.writeString(definition)

        if (requiredScore != null) {
            dest.writeInt(1)
            dest.writeLong(requiredScore)
        } else {
            dest.writeInt(0)
        }

        if (count != null) {
            dest.writeInt(1)
            dest.writeInt(count)
        } else {
            dest.writeInt(0)
        }

        // Stored by constant name, so the reader's valueOf needs the same name to exist.
        dest.writeString(rewardStatus.name)

        if (usedCount != null) {
            dest.writeInt(1)
            dest.writeInt(usedCount)
        } else {
            dest.writeInt(0)
        }
    }
}
