/*
 * One scoreboard row, read only through getters. rank and totalScore are primitive ints and read
 * as 0 when nothing sets them.
 */
package com.meltemex.gnc2.model.game;

/**
 * A row of a tournament scoreboard.
 */
public class Score {
    private String nickname;
    private int rank;
    private int totalScore;

    public String getNickname() {
        return nickname;
    }

    public int getRank() {
        return rank;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
