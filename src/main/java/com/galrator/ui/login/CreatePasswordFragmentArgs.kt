/*
 * Holds the oldUserPass string given to the password creation destination and converts it between
 * a Bundle, a SavedStateHandle and this typed object. Two senders write this key: the card
 * verification actions and the email and conditions actions. A caller rebuilds the object with
 * fromBundle or fromSavedStateHandle, and either one throws IllegalArgumentException when the key
 * is missing or null.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreatePasswordFragmentArgs(
    val oldUserPass: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("oldUserPass", this.oldUserPass)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("oldUserPass", this.oldUserPass)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreatePasswordFragmentArgs {
            // The loader is set before containsKey and getString touch the Bundle's contents.
            bundle.setClassLoader(CreatePasswordFragmentArgs::class.java.classLoader)
            val __oldUserPass : String?
            if (bundle.containsKey("oldUserPass")) {
                __oldUserPass = bundle.getString("oldUserPass")
                // A present-but-null value fails here with its own message, separate from the
                // missing-key error below.
                if (__oldUserPass == null) {
                    throw IllegalArgumentException("Argument \"oldUserPass\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"oldUserPass\" is missing and does not have an android:defaultValue")
            }
            return CreatePasswordFragmentArgs(__oldUserPass)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreatePasswordFragmentArgs {
            val __oldUserPass : String?
            if (savedStateHandle.contains("oldUserPass")) {
                // The indexed get is untyped, so a non-String value under this key would fail at
                // the assignment rather than in this null check.
                __oldUserPass = savedStateHandle["oldUserPass"]
                if (__oldUserPass == null) {
                    throw IllegalArgumentException("Argument \"oldUserPass\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"oldUserPass\" is missing and does not have an android:defaultValue")
            }
            return CreatePasswordFragmentArgs(__oldUserPass)
        }
    }
}
