/*
 * Holds one tournamentId string, the only field, with a plain getter and setter.
 */
package com.meltemex.gnc2.model.game;

public class ScoreboardReq {

    String tournamentId;

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }
}
