/*
 * Holds tournament status values: a button label, a countdown, an active flag, an id and two date
 * strings. Each has a plain getter and setter and no validation.
 */
package com.meltemex.gnc2.model.game;

public class ResponseTournamentInfo {

    /**
     * The fields have package-private access, so classes in this package can bypass the accessors.
     */
    String buttonText;
    /**
     * Any int is accepted, including negatives. Nothing here counts it down or ties it to active.
     */
    int remainingSeconds;
    boolean active;
    String tournamentId;
    /**
     * Both dates are raw Strings, and neither is parsed or checked against the other here.
     */
    String tournamentLastSubmit;
    String startDate;



    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTournamentLastSubmit() {
        return tournamentLastSubmit;
    }

    public void setTournamentLastSubmit(String tournamentLastSubmit) {
        this.tournamentLastSubmit = tournamentLastSubmit;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
