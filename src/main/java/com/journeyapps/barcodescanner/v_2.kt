package com.journeyapps.barcodescanner

import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.ui.gameList.getStringSetting
import dagger.internal.Preconditions

/**
 * Short names under which the AI screens and the generated DI factories call the settings helpers
 * of ui/gameList/ConfigLookupKt.kt and Dagger's provision check.
 */
object v_2 {
    /** The string setting of [key], or the key itself when the table has none. */
    @JvmStatic
    fun e(key: String): String = getStringSetting(key)

    /** The JSON setting of [key] read as [clazz], or a new instance when it does not parse. */
    @JvmStatic
    fun <T> f(clazz: Class<T>, key: String): T = fromJsonOrNew(clazz, key)

    /** Returns [value]; a @Provides method that gave null fails here. */
    @JvmStatic
    fun <T> b(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
