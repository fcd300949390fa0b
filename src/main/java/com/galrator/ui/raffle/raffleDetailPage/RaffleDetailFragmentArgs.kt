/*
 * Carries one optional EligibleRaffleItem between navigation destinations under the key
 * "eligibleListResponse", writing it into a Bundle or SavedStateHandle and reading it back. The
 * write methods choose putParcelable or putSerializable by checking at runtime which interface
 * EligibleRaffleItem implements. The read methods check the same two interfaces and cast the
 * stored value back. When the key is absent, reading yields null, so an args object without an
 * item still round-trips.
 */
package com.galrator.ui.raffle.raffleDetailPage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.galrator.remote.model.raffle.EligibleRaffleItem
import java.io.Serializable

data class RaffleDetailFragmentArgs(
  val eligibleListResponse: EligibleRaffleItem? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // If it implements neither, the key is never written, and fromBundle later returns null for
    // it.
    if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
      result.putParcelable("eligibleListResponse", this.eligibleListResponse)
    } else if (Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
      // The cast only selects the putSerializable overload; the suppression silences the
      // compiler's warning about it.
      result.putSerializable("eligibleListResponse", this.eligibleListResponse as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
      // A null item is still set under the key, so contains() is true on reading and the cast
      // gives null.
      result.set("eligibleListResponse", this.eligibleListResponse)
    } else if (Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
      result.set("eligibleListResponse", this.eligibleListResponse as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RaffleDetailFragmentArgs {
      // The class loader is set so that unparcelling can instantiate app classes such as
      // EligibleRaffleItem.
      bundle.setClassLoader(RaffleDetailFragmentArgs::class.java.classLoader)
      val __eligibleListResponse : EligibleRaffleItem?
      if (bundle.containsKey("eligibleListResponse")) {
        if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java) ||
            Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
          // Bundle.get returns the value whichever put method stored it, and a stored null casts
          // to null.
          __eligibleListResponse = bundle.get("eligibleListResponse") as EligibleRaffleItem?
        } else {
          // This is reached only when the key exists but EligibleRaffleItem implements neither
          // interface.
          throw
              UnsupportedOperationException(EligibleRaffleItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __eligibleListResponse = null
      }
      return RaffleDetailFragmentArgs(__eligibleListResponse)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RaffleDetailFragmentArgs {
      val __eligibleListResponse : EligibleRaffleItem?
      if (savedStateHandle.contains("eligibleListResponse")) {
        if (Parcelable::class.java.isAssignableFrom(EligibleRaffleItem::class.java) ||
            Serializable::class.java.isAssignableFrom(EligibleRaffleItem::class.java)) {
          // This is the same lookup as fromBundle, except that SavedStateHandle needs no class
          // loader setup.
          __eligibleListResponse = savedStateHandle.get<Any?>("eligibleListResponse") as
              EligibleRaffleItem?
        } else {
          throw
              UnsupportedOperationException(EligibleRaffleItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __eligibleListResponse = null
      }
      return RaffleDetailFragmentArgs(__eligibleListResponse)
    }
  }
}
