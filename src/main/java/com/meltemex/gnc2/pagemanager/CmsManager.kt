/*
 * Looks up text values for a page section in a two-level map, and in a flat property map, and
 * converts them to strings, ints or booleans. A lookup that finds no value returns the key itself,
 * and the typed getters treat that as absent. getString then swaps in the caller's default, and
 * the int getters fall back when parsing fails. Both maps are public and mutable and are filled
 * from outside this class. getInstance lazily creates one shared instance.
 */
package com.meltemex.gnc2.pagemanager

import android.text.TextUtils

class CmsManager {
    val cmsBulkMap: MutableMap<String, Any> = LinkedHashMap()
    val propertyMap: MutableMap<String, Any> = LinkedHashMap()

    private fun getCmsValue(pm: PageManager, key: String): String {
        val defaultString = key
        // The section entry must itself be a Map; any other type counts as missing and yields the
        // key.
        val pmMap = cmsBulkMap[pm.pageManager] as? Map<*, *>
        if (pmMap == null) {
            return defaultString
        }
        val value = pmMap[key] as? String
        // A missing, non-String or empty value returns the key, so "title" stored as "" yields
        // "title".
        return if (value != null && !TextUtils.isEmpty(value)) value else defaultString
    }

    fun getString(pm: PageManager, key: String, defaultValue: String? = null): String {
        var stringValue = getCmsValue(pm, key)
        // Absence is detected by comparing with the key, so a stored value equal to its own key is
        // also replaced.
        if (defaultValue != null && stringValue == key) {
            stringValue = defaultValue
        }
        return stringValue
    }

    fun getInt(pm: PageManager, key: String, defaultValue: Int = 0): Int {
        return try {
            // A missing entry returns the key, which normally fails toInt and gives defaultValue;
            // "42" gives 42.
            getString(pm, key).toInt()
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getBoolean(pm: PageManager, key: String): Boolean {
        val stringValue = getCmsValue(pm, key)
        // Only "true", "1" or "yes" in any case give true; a missing entry gives false.
        return "true".equals(stringValue, ignoreCase = true) || "1".equals(stringValue, ignoreCase = true) || "yes".equals(
            stringValue,
            ignoreCase = true
        )
    }

    private fun getProperyValue(key: String): String {
        val value = propertyMap[key]?.toString()
        return value ?: key
    }

    fun getPropertyBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return try {
            // String.toBoolean accepts only "true" in any case, so a stored "1" gives false, not
            // defaultValue.
            if (propertyMap[key] == null) defaultValue else getProperyValue(key).toBoolean()
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getPropertyInteger(key: String, defValue: Int = 0): Int {
        // An absent key returns the key text, so the parse fails unless the key itself is numeric.
        val value = getProperyValue(key)
        return try {
            value.toInt()
        } catch (e: Exception) {
            defValue
        }
    }

    companion object {
        private var INSTANCE: CmsManager? = null
        fun getInstance(): CmsManager {
            if (INSTANCE == null) {
                INSTANCE = CmsManager()
            }
            return INSTANCE!!
        }
    }
}
