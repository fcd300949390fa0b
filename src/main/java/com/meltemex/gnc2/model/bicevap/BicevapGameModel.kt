/*
 * Holds a Game together with correct, wrong and point totals, and serializes them to a Parcel with
 * game first, then the three ints in declared order.
 */
package com.meltemex.gnc2.model.bicevap

import android.os.Parcel
import android.os.Parcelable
import com.sysabex.gaming.library.api.model.ws.response.Game

/**
 * All properties are var, and because this is a plain class, equality is by reference.
 */
class BicevapGameModel(
    var game: Game,
    var correctTotalAnswer: Int,
    var wrongTotalAnswers: Int,
    var totalPoint: Int,
) : Parcelable {
    /**
     * Must read in writeToParcel's order; game is loaded with this class's class loader, and !!
     * throws a NullPointerException if the Parcel held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(BicevapGameModel::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(game, flags)
        parcel.writeInt(correctTotalAnswer)
        parcel.writeInt(wrongTotalAnswers)
        parcel.writeInt(totalPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BicevapGameModel> {
            override fun createFromParcel(parcel: Parcel): BicevapGameModel {
                return BicevapGameModel(parcel)
            }

            override fun newArray(size: Int): Array<BicevapGameModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
