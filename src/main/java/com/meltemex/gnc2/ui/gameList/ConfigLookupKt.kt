package com.meltemex.gnc2.ui.gameList

import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import app.strings.StringTable
import com.google.gson.Gson

// Unwraps nested holders until a component is reached, then casts it to the requested type.
fun resolveComponent(component: Any, entryPoint: Class<*>): Any? {
    if (component is GeneratedComponent) {
        // Throws ClassCastException if the component is not an instance of the requested type.
        return entryPoint.cast(component)
    } else if (component is GeneratedComponentManager<*>) {
        // Follows manager chains of any depth; a manager returning null fails here with a
        // NullPointerException.
        return resolveComponent(component.generatedComponent()!!, entryPoint)
    } else {
        throw IllegalStateException(
            String.format(
                "Given component holder %s does not implement %s or %s",
                component.javaClass, GeneratedComponent::class.java, GeneratedComponentManager::class.java
            )
        )
    }
}

fun parseBooleanSetting(key: String): Boolean? {
    // Keys are lowercased before lookup. Any value other than "true" (case-insensitive) gives
    // false.
    return StringTable.lookupValue(key.lowercase())?.toBoolean()
}
fun parseIntSetting(key: String): Int? {
    // A stored value that is not numeric throws NumberFormatException, which is not caught here.
    return StringTable.lookupValue(key.lowercase())?.toInt()
}
fun getIntSetting(key: String): Int? = parseIntSetting(key)
// Falls back to the original key when the table has no value for it.
fun getStringSetting(key: String): String {
    return StringTable.valuesById[key.lowercase()] ?: key
}
// The same lookups with the key as receiver: "key".getStringSetting()
@JvmName("getStringSettingOf")
fun String.getStringSetting(): String = getStringSetting(key = this)
@JvmName("parseBooleanSettingOf")
fun String.parseBooleanSetting(): Boolean? = parseBooleanSetting(key = this)
fun <T> fromJsonOrNew(clazz: Class<T>, key: String): T {
    return try {
        // An unknown key is itself parsed as JSON.
        Gson().fromJson(getStringSetting(key), clazz)
    } catch (e: Exception) {
        // Any parse failure yields a fresh instance. This requires a no-arg constructor, or it
        // throws here.
        clazz.getDeclaredConstructor().newInstance()
    }
}

/**
 * The helpers above under the name their Java and Kotlin callers write: ConfigLookupKt.x(...).
 */
object ConfigLookupKt {
    @JvmStatic
    fun resolveComponent(component: Any, entryPoint: Class<*>): Any? = com.meltemex.gnc2.ui.gameList.resolveComponent(component, entryPoint)

    @JvmStatic
    fun getStringSetting(key: String): String = com.meltemex.gnc2.ui.gameList.getStringSetting(key)

    @JvmStatic
    fun <T> fromJsonOrNew(clazz: Class<T>, key: String): T = com.meltemex.gnc2.ui.gameList.fromJsonOrNew(clazz, key)
}
