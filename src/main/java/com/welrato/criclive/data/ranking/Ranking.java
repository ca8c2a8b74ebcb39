/*
 * Top level of the ranking data: one Formats for team rankings and one for player rankings, each
 * split by format.
 */
package com.welrato.criclive.data.ranking;

public class Ranking {

    private Formats team;
    private Formats player;

    public Formats getTeam() {
        return team;
    }

    public void setTeam(Formats team) {
        this.team = team;
    }

    public Formats getPlayer() {
        return player;
    }

    public void setPlayer(Formats player) {
        this.player = player;
    }
}
