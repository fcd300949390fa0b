package formatting

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The month of a server date (yyyy-MM-dd'T'HH:mm:ss) by its Turkish name, e.g. "Mayıs"; an
 * unreadable date gives "".
 */
fun formatDateToLocale(date: String): String {
    val turkish = Locale("tr", "TR")
    return try {
        val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(date) ?: return ""
        SimpleDateFormat("LLLL", turkish).format(parsed).replaceFirstChar { it.titlecase(turkish) }
    } catch (e: Exception) {
        ""
    }
}
