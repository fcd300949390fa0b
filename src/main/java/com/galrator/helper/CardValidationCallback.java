/*
 * Reports either validated card expiry details with the card, or a failure.
 */
package com.galrator.helper;

import com.galrator.remote.model.Card;

public interface CardValidationCallback {
    void cardValidation(String expireMonth, String expireYear, Card card);

    void cardValidationError();
}
