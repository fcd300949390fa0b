/*
 * Carries a question index, a question count and a wrong-answer flag, and can be written to and
 * rebuilt from a Parcel.
 */
package com.meltemex.gnc2.model.bicevap

import android.os.Parcel
import android.os.Parcelable

data class AnswerStatusModel(
    val questionIndex: Int,
    val questionCount: Int,
    val isWrongAnswer: Boolean
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and any nonzero int becomes
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionIndex)
        parcel.writeInt(questionCount)
        // Stores the Boolean as the int 1 for true and 0 for false.
        parcel.writeInt(if (isWrongAnswer) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerStatusModel> {
            override fun createFromParcel(parcel: Parcel): AnswerStatusModel {
                return AnswerStatusModel(parcel)
            }

            override fun newArray(size: Int): Array<AnswerStatusModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
