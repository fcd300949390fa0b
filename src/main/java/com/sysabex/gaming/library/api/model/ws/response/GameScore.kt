/*
 * GameScore is one player's score record for a game and is parceled in a fixed field order that
 * createFromParcel mirrors. The optional Game and the nullable ranking are each preceded by a 1/0
 * presence flag.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class GameScore(
    val game: Game? = null,
    val msisdn: String,
    val totalScore: Int,
    val maxScore: Int,
    val quizCount: Int,
    var ranking: Int? = -1,
    val correctAnswers: Int,
    val id: Int = -1,
    val remainingProfileLives: Int = -1,
    val wrongAnswers: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<GameScore> {
        override fun createFromParcel(parcel: Parcel): GameScore {
            return with(parcel){
                GameScore(
                    if(readInt() == 0) null else Game.CREATOR.createFromParcel(parcel),
                    readString()!!,
                    readInt(),
                    readInt(),
                    readInt(),
                    if(readInt() == 0) null else readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<GameScore?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            // This writes flag 1 and then the whole Game parcel, and the reader checks the flag
            // before calling Game.CREATOR.
            game?.let { parcel -> writeInt(1); parcel.writeToParcel(dest,0) } ?: writeInt(0)
            writeString(msisdn)
            writeInt(totalScore)
            writeInt(maxScore)
            writeInt(quizCount)
            // The default ranking of -1 is written as 1, -1, and only null writes a lone 0.
            ranking?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeInt(correctAnswers)
            writeInt(id)
            writeInt(remainingProfileLives)
            writeInt(wrongAnswers)
        }
    }
}
