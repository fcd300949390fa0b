/*
 * Holds a player's platform id, msisdn, total score and reward list, and moves them through an
 * Android Parcel. Nullable longs and the list carry a leading 1/0 presence flag. The list is
 * written as its size followed by each Reward's own parcel data, and the constructor reads these
 * back in the same order.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class QuestsAndRewards(
    val platformId: Long?,
    val msisdn: String?,
    val totalScore: Long?,
    val rewards: List<Reward>?
) : Parcelable {
    /**
     * The read order mirrors writeToParcel. msisdn needs no flag because readString returns null
     * when a null string was written.
     */
    constructor(source: Parcel) : this(
        if (source.readInt() != 0) source.readLong() else null,
        source.readString(),
        if (source.readInt() != 0) source.readLong() else null,
        if (source.readInt() != 0) {
            // Size followed by the rewards, without per-item null markers
            val size = source.readInt()
            // Allocating with the read size avoids regrowth. Reward's creator must consume exactly
            // what Reward.writeToParcel wrote, or every later item is misread.
            ArrayList<Reward>(size).apply {
                repeat(size) { add(Reward.CREATOR.createFromParcel(source) as Reward) }
            }
        } else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(platformId?.run {
            1
        } ?: 0)
        platformId?.also { dest.writeLong(it) }
        dest.writeString(msisdn)
        dest.writeInt(totalScore?.run {
            1
        } ?: 0)
        totalScore?.also { dest.writeLong(it) }
        // An empty list still writes flag 1 and size 0, so it comes back as an empty list, not
        // null.
        dest.writeInt(rewards?.run {
            1
        } ?: 0)
        rewards?.also { dest.writeInt(it.size) }
        rewards?.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestsAndRewards> = object : Parcelable.Creator<QuestsAndRewards> {
            override fun createFromParcel(source: Parcel): QuestsAndRewards = QuestsAndRewards(source)
            override fun newArray(size: Int): Array<QuestsAndRewards?> = arrayOfNulls(size)
        }
    }
}
