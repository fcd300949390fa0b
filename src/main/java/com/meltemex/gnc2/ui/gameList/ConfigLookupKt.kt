package com.meltemex.gnc2.ui.gameList

import dagger.hilt.internal.GeneratedComponent as Component
import dagger.hilt.internal.GeneratedComponentManager as Supplier
import app.strings.StringTable
import com.google.gson.Gson

// Unwraps nested holders until a component is reached, then casts it to the requested type.
fun resolveComponent(o: Any, c: Class<*>): Any? {
    if (o is Component) {
        // Throws ClassCastException if the component is not an instance of the requested type.
        return c.cast(o)
    } else if (o is Supplier<*>) {
        // Follows supplier chains of any depth; a supplier returning null fails here with a
        // NullPointerException.
        return resolveComponent(o.generatedComponent()!!, c)
    } else {
        throw IllegalStateException(
            String.format(
                "Given component holder %s does not implement %s or %s",
                o.javaClass, Component::class.java, Supplier::class.java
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
    fun resolveComponent(o: Any, c: Class<*>): Any? = com.meltemex.gnc2.ui.gameList.resolveComponent(o, c)

    @JvmStatic
    fun getStringSetting(key: String): String = com.meltemex.gnc2.ui.gameList.getStringSetting(key)

    @JvmStatic
    fun <T> fromJsonOrNew(clazz: Class<T>, key: String): T = com.meltemex.gnc2.ui.gameList.fromJsonOrNew(clazz, key)
}
