/*
 * Holds the numbers needed to start a quiz round and carries them between screens as a Parcelable.
 * It is built either from a library QuizInfo or from a Parcel. writeToParcel and the private
 * Parcel constructor must handle the six fields in the same order, with gameType stored as its
 * enum name.
 */
package com.meltemex.gnc2.view.fragment.bicevap

import android.os.Parcel
import android.os.Parcelable

import com.sysabex.gaming.library.api.model.ws.response.GameType
import com.sysabex.gaming.library.api.model.ws.response.QuizInfo

data class StartQuiz(
    val numberOfQuestions: Int = 0,
    val remainingExtraLives: Int = 0,
    val gameType: GameType,
    val remainingProfileLives: Int = 0,
    val startQuizInfo: String?,
    val gameId: Int = -1
) : Parcelable {
    constructor(quizInfo: QuizInfo) : this(
        quizInfo.numberOfQuestions,
        quizInfo.remainingExtraLives,
        quizInfo.gameType,
        quizInfo.remainingProfileLives,
        quizInfo.startQuizInfo,
        quizInfo.gameId
    )

    companion object CREATOR :
        Parcelable.Creator<StartQuiz> {
        override fun createFromParcel(parcel: Parcel): StartQuiz {
            return StartQuiz(parcel)
        }

        override fun newArray(size: Int): Array<StartQuiz?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. GameType.valueOf throws if
     * the stored string is null or does not name a GameType constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        GameType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberOfQuestions)
        parcel.writeInt(remainingExtraLives)
        parcel.writeString(gameType.name)
        parcel.writeInt(remainingProfileLives)
        parcel.writeString(startQuizInfo)
        parcel.writeInt(gameId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
