package com.meltemex.gnc2.model.game;

/**
 * Result of claiming a tournament prize.
 */
public class ClaimTournamentResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
