/*
 * Describes a named question set and whether it is the default. It is parcelled as id, then name,
 * then the default flag as 1 or 0.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class QuestionSet(
    val id: Int,
    val name: String,
    val isDefault: Boolean = false
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionSet> = object : Parcelable.Creator<QuestionSet> {
            override fun createFromParcel(source: Parcel): QuestionSet = QuestionSet(source)
            override fun newArray(size: Int): Array<QuestionSet?> = arrayOfNulls(size)
        }
    }
}
