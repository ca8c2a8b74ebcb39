/*
 * One class serves two shapes. A team table uses teamCurrentRanks. A player table uses batting,
 * bowling and allrounder, each itself a Ranks whose playerCurrentRanks holds the players. Fields a
 * given table does not use stay null, so a reader must know which level it is at.
 */
package com.welrato.criclive.data.ranking;

import java.util.List;

/**
 * A format's teams, or its batting, bowling and all-rounder tables, each holding players.
 */
public class Ranks {

    private List<TeamCurrentRank> teamCurrentRanks;
    /**
     * These nested Ranks fields make the class recursive. Nothing here limits the depth, so it is
     * set only by the data.
     */
    private Ranks batting;
    private Ranks bowling;
    private Ranks allrounder;
    private List<PlayerCurrentRanks> playerCurrentRanks;

    public List<TeamCurrentRank> getTeamCurrentRanks() {
        return teamCurrentRanks;
    }

    public void setTeamCurrentRanks(List<TeamCurrentRank> teamCurrentRanks) {
        this.teamCurrentRanks = teamCurrentRanks;
    }

    public Ranks getBatting() {
        return batting;
    }

    public void setBatting(Ranks batting) {
        this.batting = batting;
    }

    public Ranks getBowling() {
        return bowling;
    }

    public void setBowling(Ranks bowling) {
        this.bowling = bowling;
    }

    public Ranks getAllrounder() {
        return allrounder;
    }

    public void setAllrounder(Ranks allrounder) {
        this.allrounder = allrounder;
    }

    public List<PlayerCurrentRanks> getPlayerCurrentRanks() {
        return playerCurrentRanks;
    }

    public void setPlayerCurrentRanks(List<PlayerCurrentRanks> playerCurrentRanks) {
        this.playerCurrentRanks = playerCurrentRanks;
    }
}
