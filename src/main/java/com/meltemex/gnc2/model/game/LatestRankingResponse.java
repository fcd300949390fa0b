/*
 * Holds the user's latest tournament result with the call's success flag and message. It is
 * Serializable so it can go to another screen in a Bundle.
 */
package com.meltemex.gnc2.model.game;

import java.io.Serializable;

/**
 * The user's place in the latest tournament.
 */
public class LatestRankingResponse implements Serializable {
    private boolean success;
    private String message;
    private String tournamentId;
    private String nickname;
    /**
     * Rank and score are primitive ints, so a value nothing sets reads as 0, the same as a real
     * zero.
     */
    private int rank;
    private int score;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }
}
