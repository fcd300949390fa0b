/*
 * Pairs the list of wallet cards with the call's success flag and message. getData returns the
 * stored list itself, not a copy, so changes to it show in this object.
 */
package com.meltemex.gnc2.model.galrator;

import java.util.List;

/**
 * The wallet cards of the user.
 */
public class ResponseGetGalratorCards {
    private boolean success;
    private String message;
    private List<GalratorCard> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<GalratorCard> getData() {
        return data;
    }
}
