/*
 * Holds a nullable list of top scores and one nullable separate score, and writes both into an
 * Android Parcel. writeToParcel and createFromParcel must stay in lockstep. Each field starts with
 * an int flag: 0 means null and 1 means present. The list also adds a size before its items, and
 * every GameScore writes itself.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class LeaderBoard(
    val topGameScores: ArrayList<GameScore>? = arrayListOf(),
    val userGameScore: GameScore?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two scores write 1, then 2, then both scores; a null list writes only 0.
        if (topGameScores != null) {
            parcel.writeInt(1)
            parcel.writeInt(topGameScores.size)
            for (score in topGameScores) {
                score.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // This flag is read right after the list, so field order must match createFromParcel.
        if (userGameScore != null) {
            parcel.writeInt(1)
            userGameScore.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaderBoard> {
        override fun createFromParcel(source: Parcel): LeaderBoard {
            return source.readInt().let {
                LeaderBoard(
                    if (it == 0) {
                        null
                    } else {
                        // Size prefix followed by each score written without a null marker
                        var size = source.readInt()
                        val list = ArrayList<GameScore>(size)
                        // A size of 0 gives an empty list, unlike the null case.
                        while (size != 0) {
                            list.add(GameScore.CREATOR.createFromParcel(source) as GameScore)
                            size--
                        }
                        list
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        GameScore.CREATOR.createFromParcel(source) as GameScore
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<LeaderBoard?> {
            return arrayOfNulls(size)
        }
    }
}
