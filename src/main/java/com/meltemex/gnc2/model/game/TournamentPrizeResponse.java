/*
 * Describes the running tournament's prize and countdown. remainingTime is the only value code can
 * change, so a screen can count it down in place.
 */
package com.meltemex.gnc2.model.game;

import java.io.Serializable;

/**
 * The prize of the running tournament and the seconds until it ends.
 */
public class TournamentPrizeResponse implements Serializable {
    private boolean success;
    private String offerId;
    private String offerName;
    private int remainingTime;

    public boolean isSuccess() {
        return success;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    /**
     * This changes only this object. A copy already serialized into a Bundle keeps the value it
     * had when it was put there.
     */
    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }
}
