/*
 * Holds one player's quiz progress: per-question data arrives as comma-joined strings, which the
 * accessor functions split into lists, and canContinue and questionIndex work out progress by
 * comparing the lengths of those lists. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, and each nullable value is written with a leading int flag of 1 or 0.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class QuizState(
    val user: User? = null,
    val game: Game? = null,
    private val questionIds: String? = null,
    private val correctAnswers: String? = null,
    private val userAnswers: String? = null,
    private val answerReceiveTimesEpoch: String? = null,
    private val questionSendTimesEpoch: String? = null,
    val totalScore: Int? = null,
    val numberOfCorrectAnswers: Int? = null,
    val numberOfWrongAnswers: Int? = null,
    val mediaRequested: Boolean = false,
    val remainingProfileLives: Int = 0,
    val gameType: GameType,
    val remainingExtraLives: Int = 0,
    val maxLiveCountExceeded: Boolean = false,
    val usingLiveRequired: Boolean = false,
    val status: QuizStatus? = null
) : Parcelable {

    /**
     * A null string gives an empty list, but an empty string gives a list with one empty element,
     * which would count as one question.
     */
    fun questionIds(): List<String> {
        return questionIds?.split(",") ?: emptyList()
    }

    fun correctAnswers(): List<String> {
        return correctAnswers?.split(",") ?: emptyList()
    }

    fun userAnswers(): List<String> {
        return userAnswers?.split(",") ?: emptyList()
    }

    fun answerReceiveTimesEpoch(): List<String> {
        return answerReceiveTimesEpoch?.split(",") ?: emptyList()
    }

    fun questionSendTimesEpoch(): List<String> {
        return questionSendTimesEpoch?.split(",") ?: emptyList()
    }

    /**
     * Returns true only while the status is INITIAL and fewer questions have been sent than exist,
     * for example 3 send times against 5 ids; a null status gives false.
     */
    fun canContinue(): Boolean {
        return this.status == QuizStatus.INITIAL && this.questionSendTimesEpoch().size < this.questionIds()
            .size
    }

    /**
     * Gives the zero-based index of the next question as the number of send times, so 2 sent
     * questions gives index 2.
     */
    fun questionIndex(): Int {
        return this.questionSendTimesEpoch().size
    }

    /**
     * A flag of 0 means the value is null and no payload follows. gameType has no flag, so a
     * missing name makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Game.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readInt(),
        GameType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) QuizStatus.valueOf(parcel.readString()!!) else null
    )

    /**
     * A change to the order or to a flag here must be matched in the Parcel constructor, or later
     * fields will be read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        game?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(questionIds)
        parcel.writeString(correctAnswers)
        parcel.writeString(userAnswers)
        parcel.writeString(answerReceiveTimesEpoch)
        parcel.writeString(questionSendTimesEpoch)
        totalScore?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        numberOfCorrectAnswers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        numberOfWrongAnswers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (mediaRequested) 1 else 0)
        parcel.writeInt(remainingProfileLives)
        parcel.writeString(gameType.name)
        parcel.writeInt(remainingExtraLives)
        parcel.writeInt(if (maxLiveCountExceeded) 1 else 0)
        parcel.writeInt(if (usingLiveRequired) 1 else 0)
        // The status is written by its enum name, so QuizStatus.valueOf can restore it.
        status?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery can find the creator
     * it needs.
     */
    companion object CREATOR : Parcelable.Creator<QuizState> {
        override fun createFromParcel(parcel: Parcel): QuizState {
            return QuizState(parcel)
        }

        override fun newArray(size: Int): Array<QuizState?> {
            return arrayOfNulls(size)
        }
    }
}
