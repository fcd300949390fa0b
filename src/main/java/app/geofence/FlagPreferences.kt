/*
 * Stores or clears one boolean flag under key a1. Passing true writes true, while false removes
 * the key, so readers see it absent rather than false.
 */
package app.geofence

import android.content.SharedPreferences

class FlagPreferences {
  fun setFlag(flag: Boolean) {
    if (flag) {
      save("a1", java.lang.Boolean.valueOf(true))
    } else {
      prefs.edit().remove("a1").apply()
    }
  }

  /**
   * Must be assigned before setFlag, or access throws UninitializedPropertyAccessException.
   */
  lateinit var prefs: SharedPreferences

  private fun save(key: String, value: Any) {
    val editor: SharedPreferences.Editor = prefs.edit()
    if (value is String) {
      editor.putString(key, value)
    } else if (value is Boolean) {
      editor.putBoolean(key, value)
    } else if (value is Int) {
      editor.putInt(key, value)
    } else if (value is Long) {
      editor.putLong(key, value)
    } else if (value is Float) {
      editor.putFloat(key, value)
    }

    editor.apply()
  }
}
