package mapper

/**
 * Turns one model into another; the popup mapper (ui.popup.PopupMapper) turns a server PopupDto
 * into the PopupUI that NewPopup draws.
 */
interface Mapper<I, O> {
    fun map(input: I): O
}

/** The mapper type under the name that the popup screens inject it by. */
typealias PopupMapper<I, O> = Mapper<I, O>
