package com.galrator.customviews

import com.galrator.helper.CardValidationCallback
import com.galrator.remote.model.Card

/**
 * The card list as the expiry date field sees it: the chosen card and whom to tell when a complete
 * expiry date is typed or rejected.
 */
interface CardSelectionListener {
    val callback: CardValidationCallback
    val selectedCard: Card?
}
