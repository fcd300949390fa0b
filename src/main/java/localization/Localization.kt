package localization

import com.meltemex.gnc2.ui.gameList.getStringSetting

/** The CMS text of this key (the start-app labels), or the key itself when the labels have none. */
fun String.localized(): String = getStringSetting(this)

/** The same CMS text lookup under the name the crack screens use. */
object StringResolver {
    fun resolve(key: String): String = getStringSetting(key)

    fun resolveString(key: String): String = getStringSetting(key)
}
