/*
 * Holds the single userPass string given to the email and conditions destination and converts it
 * between a Bundle, a SavedStateHandle and this typed object. The two companion readers accept
 * input only when the "userPass" key is present and non-null, and throw IllegalArgumentException
 * otherwise, so a built instance always holds a string. The two to-methods write under that same
 * key, so toBundle feeds fromBundle and toSavedStateHandle feeds fromSavedStateHandle without
 * loss.
 */
package com.galrator.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateEmailAndConditionFragmentArgs(
    val userPass: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userPass", this.userPass)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userPass", this.userPass)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateEmailAndConditionFragmentArgs {
            // Sets the class loader before any read so that values unparcelled from this Bundle
            // resolve through this class's loader.
            bundle.setClassLoader(CreateEmailAndConditionFragmentArgs::class.java.classLoader)
            val __userPass : String?
            if (bundle.containsKey("userPass")) {
                __userPass = bundle.getString("userPass")
                // A key that is present but mapped to null is rejected just like a missing key,
                // because the field is non-null. An empty string passes.
                if (__userPass == null) {
                    throw IllegalArgumentException("Argument \"userPass\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userPass\" is missing and does not have an android:defaultValue")
            }
            return CreateEmailAndConditionFragmentArgs(__userPass)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateEmailAndConditionFragmentArgs {
            // The checks mirror fromBundle but need no class loader, since SavedStateHandle keeps
            // values in a map.
            val __userPass : String?
            if (savedStateHandle.contains("userPass")) {
                __userPass = savedStateHandle["userPass"]
                if (__userPass == null) {
                    throw IllegalArgumentException("Argument \"userPass\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userPass\" is missing and does not have an android:defaultValue")
            }
            return CreateEmailAndConditionFragmentArgs(__userPass)
        }
    }
}
