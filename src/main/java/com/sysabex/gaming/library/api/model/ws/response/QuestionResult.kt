/*
 * Carries the outcome of one answered question and flattens it into an Android Parcel so it can
 * pass between components. writeToParcel and the Parcel constructor must agree field by field.
 * Each nullable value is preceded by an int flag, 1 when present and 0 when absent, and the value
 * follows only when the flag is 1.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class QuestionResult(
    val question: Int,
    val correctAnswer: Int? = null,
    val correct: Boolean = false,
    val totalScore: Int? = null,
    val score: Int? = null,
    val numberOfCorrectAnswers: Int = 0,
    val numberOfWrongAnswers: Int = 0,
    val gameScore: GameScore? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. For example, a null correctAnswer leaves
     * only a 0 flag, so the next int read is the correct flag.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        if (source.readInt() != 0) source.readInt() else null,
        source.readInt() != 0,
        if (source.readInt() != 0) source.readInt() else null,
        if (source.readInt() != 0) source.readInt() else null,
        source.readInt(),
        source.readInt(),
        if (source.readInt() != 0) GameScore.CREATOR.createFromParcel(source) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(question)
        // run maps any non-null value to 1, even an answer of 0, so presence is never confused
        // with the value.
        dest.writeInt(correctAnswer?.run {
            1
        } ?: 0)
        correctAnswer?.also { dest.writeInt(it) }
        dest.writeInt(if (correct) 1 else 0)
        dest.writeInt(totalScore?.run {
            1
        } ?: 0)
        totalScore?.also { dest.writeInt(it) }
        dest.writeInt(score?.run {
            1
        } ?: 0)
        score?.also { dest.writeInt(it) }
        dest.writeInt(numberOfCorrectAnswers)
        dest.writeInt(numberOfWrongAnswers)
        // The nested score is read back by GameScore's own creator, so its layout must match
        // GameScore.writeToParcel.
        dest.writeInt(gameScore?.run {
            1
        } ?: 0)
        gameScore?.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionResult> = object : Parcelable.Creator<QuestionResult> {
            override fun createFromParcel(source: Parcel): QuestionResult = QuestionResult(source)
            override fun newArray(size: Int): Array<QuestionResult?> = arrayOfNulls(size)
        }
    }
}
