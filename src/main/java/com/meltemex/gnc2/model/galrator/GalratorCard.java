/*
 * Describes one card of the wallet list, read only through getters. It is Serializable so a card
 * can be handed to another screen in a Bundle.
 */
package com.meltemex.gnc2.model.galrator;

import java.io.Serializable;

/**
 * A wallet card of the user; the balance is in kuruş.
 */
public class GalratorCard implements Serializable {
    private String paymentMethodId;
    private String maskedCardNumber;
    private String cardType;
    /**
     * The balance arrives as a String and must be parsed before any arithmetic; since it is in
     * kuruş, "1250" means 12.50 lira.
     */
    private String cardBalance;
    private String expireDateMonth;
    private String expireDateYear;

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getExpireDateMonth() {
        return expireDateMonth;
    }

    public String getExpireDateYear() {
        return expireDateYear;
    }
}
