/*
 * Game holds one game's schedule, award, life and question settings, and can be written to and
 * rebuilt from an Android Parcel. writeToParcel writes the fields in a fixed order and
 * createFromParcel reads them back in exactly that order. Any added, removed or reordered field
 * must change in both places at the same position. Nullable Ints go in as a 1/0 presence flag
 * followed by the value, gameType goes in as its enum name, the list goes in as its size followed
 * by its elements, and the QuestionSet is written by its own parcel code.
 */
package com.sysabex.gaming.library.api.model.ws.response

import android.os.Parcel
import android.os.Parcelable

data class Game(
    val id: Int,
    val name: String,
    val startTime: Long,
    val endTime: Long,
    val mediaUrl: String?,
    val awardText: String?,
    val awardMediaUrl: String?,
    val awardCount: Int? = 0,
    val quizLimit: Int? = 0,
    val rules: String?,
    val gameType: GameType,
    val numberOfQuestions: Int = 0,
    val extraLives:Int = 0,
    val maxLiveCount: Int = 0,
    val gainingLiveTypes: List<Int> = emptyList(),
    val questionSet: QuestionSet,
    var isLock: Boolean = false,
    var applicationId: Int = 0,
    val remainingQuizLimit: Int? = 0
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(parcel: Parcel): Game {
            return with(parcel){
                Game(
                    readInt(),
                    readString()!!,
                    readLong(),
                    readLong(),
                    readString(),
                    readString(),
                    readString(),
                    if(readInt() == 0) null else readInt(),
                    if(readInt() == 0) null else readInt(),
                    readString(),
                    GameType.valueOf(readString()!!),
                    readInt(),
                    readInt(),
                    readInt(),
                    mutableListOf<Int>().apply { repeat(readInt()) { add(readInt()) } },
                    QuestionSet.CREATOR.createFromParcel(parcel),
                    readInt() != 0,
                    readInt(),
                    if(readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeInt(id)
            writeString(name)
            writeLong(startTime)
            writeLong(endTime)
            writeString(mediaUrl)
            writeString(awardText)
            writeString(awardMediaUrl)
            // For example, awardCount 5 writes 1 then 5, while null writes a lone 0, which
            // createFromParcel reads back as null.
            awardCount?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            quizLimit?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(rules)
            // The name is turned back into a constant with GameType.valueOf, which throws if no
            // constant has that name.
            writeString(gameType.name)
            writeInt(numberOfQuestions)
            writeInt(extraLives)
            writeInt(maxLiveCount)
            // The size goes first so that the reader's repeat knows how many ints follow; for
            // example, [2, 7] writes 2, 2, 7.
            writeInt(gainingLiveTypes.size); gainingLiveTypes.forEach { writeInt(it) }
            // No presence flag is written, so the reader always calls QuestionSet.CREATOR at this
            // point.
            questionSet.writeToParcel(dest,0)
            // The reader takes any nonzero value as true.
            writeInt(if(isLock) 1 else 0)
            writeInt(applicationId)
            remainingQuizLimit?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        }
    }
}
