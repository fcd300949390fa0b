/*
 * Holds the arguments for the raffle transaction summary screen and converts them to and from a
 * Bundle or a SavedStateHandle. externalId is required and may not be null, while eligibleList is
 * optional and defaults to null. When writing, the storage type for eligibleList is picked from
 * EligibleRaffleItem's class, not from the value. When reading, an absent or null externalId
 * throws IllegalArgumentException.
 */
package com.galrator.ui.raffle.transactionSummaryPage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.galrator.remote.model.raffle.EligibleRaffleItem
import java.io.Serializable

data class RaffleTransactionSummaryFragmentArgs(
    val externalId: String,
    val eligibleList: EligibleRaffleItem? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is stored as Parcelable. A
        // null eligibleList is still written under its key. If the class implements neither, the
        // key is left out and fromBundle returns null for it.
        if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
            result.putParcelable("eligibleList", this.eligibleList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
            result.putSerializable("eligibleList", this.eligibleList as Serializable?)
        }
        result.putString("externalId", this.externalId)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
            result.set("eligibleList", this.eligibleList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
            result.set("eligibleList", this.eligibleList as Serializable?)
        }

        result.set("externalId", this.externalId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaffleTransactionSummaryFragmentArgs {
            var _eligibleList: EligibleRaffleItem?
            bundle.setClassLoader(RaffleTransactionSummaryFragmentArgs::class.java.getClassLoader())
            // A missing key and a key stored with a null value both end up as null, which matches
            // the constructor default.
            if (bundle.containsKey("eligibleList")) {
                if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java) || Serializable::class.java.isAssignableFrom(
                        EligibleRaffleItem::class.java
                    )
                ) {
                    _eligibleList = bundle.get("eligibleList") as EligibleRaffleItem?
                } else {
                    throw UnsupportedOperationException(
                        EligibleRaffleItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                _eligibleList = null
            }
            // Checking the key first separates a missing externalId from one stored as null, so
            // each case gets its own message. toBundle always writes this key, so a round trip
            // through toBundle and fromBundle passes both checks.
            if (!bundle.containsKey("externalId")) {
                throw IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue")
            } else {
                val _externalId = bundle.getString("externalId")
                if (_externalId == null) {
                    throw IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.")
                } else {
                    return RaffleTransactionSummaryFragmentArgs(_externalId, _eligibleList)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RaffleTransactionSummaryFragmentArgs {
            var _eligibleList: EligibleRaffleItem?
            if (savedStateHandle.contains("eligibleList")) {
                if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java) || Serializable::class.java.isAssignableFrom(
                        EligibleRaffleItem::class.java
                    )
                ) {
                    // The untyped get is cast directly, so a value of another type under this key
                    // throws ClassCastException.
                    _eligibleList = savedStateHandle.get<Any>("eligibleList") as EligibleRaffleItem?
                } else {
                    throw UnsupportedOperationException(
                        EligibleRaffleItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                _eligibleList = null
            }
            if (!savedStateHandle.contains("externalId")) {
                throw IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue")
            } else {
                // A non-String value here throws ClassCastException instead of the null-value
                // IllegalArgumentException below.
                val _externalId = savedStateHandle.get<Any>("externalId") as String?
                if (_externalId == null) {
                    throw IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value")
                } else {
                    return RaffleTransactionSummaryFragmentArgs(_externalId, _eligibleList)
                }
            }
        }
    }
}
