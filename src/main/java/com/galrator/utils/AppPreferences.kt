/*
 * Stores app settings in SharedPreferences, with each key paired to a default value. Values are
 * written through extension functions that use only the pair's key. preferences is lateinit, so it
 * must be assigned before any call.
 */
package com.galrator.utils

import android.content.SharedPreferences

object AppPreferences {
    lateinit var preferences: SharedPreferences

    fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * Writes under the pair's key; the default in second is ignored and apply() saves
     * asynchronously.
     */
    private fun Pair<String, Any>.putString(value: String) {
        with(preferences.edit()) {
            putString(this@putString.first, value)
            apply()
        }
    }

    /**
     * Public, so callers can set any boolean pref.
     */
    fun Pair<String, Any>.putBoolean(value: Boolean) {
        with(preferences.edit()) {
            putBoolean(this@putBoolean.first, value)
            apply()
        }
    }

    // Adding prefs here
    val selectedLanguagePref = "selectedLanguage" to ""
    val onboardingPref = "onboarding" to false

    val securityQuestionBottomSheetShownOnPref = "securityQuestionBottomSheetShownOn" to ""

    val isSecurityQuestionBSShownOnThisSessionPref = "isSecurityQuestionBSShownOnThisSession" to false
    val isCameraPermissionAskedBeforePref = "isCameraPermissionAskedBefore" to false

    fun putSecurityQuestionBottomSheetShownOn(value: String) {
        securityQuestionBottomSheetShownOnPref.putString(value)
    }
}
