package imagedata

/** The picture shown for a highlighted AI category or filter. */
data class Highlight(val imageUrl: String? = null)
