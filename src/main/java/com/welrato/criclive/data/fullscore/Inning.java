/*
 * Holds one innings of a full scorecard: the batting side, its total as runs, wickets and overs,
 * and one row per batsman and per bowler. It is a plain holder with no logic. It reuses the row
 * types from the miniscore package but does not implement Parcelable itself.
 */
package com.welrato.criclive.data.fullscore;

import com.welrato.criclive.data.miniscore.Batsman;
import com.welrato.criclive.data.miniscore.Bowler;

import java.util.List;

public class Inning {

    private String battingteam;
    /**
     * Runs, wickets and overs are kept as text, so nothing is parsed here, and any arithmetic on
     * them needs a parse first.
     */
    private String runs;
    private String wickets;
    private String overs;
    private List<Batsman> batsman;
    private List<Bowler> bowler;

    public String getBattingteam() {
        return battingteam;
    }

    public void setBattingteam(String battingteam) {
        this.battingteam = battingteam;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public List<Batsman> getBatsman() {
        return batsman;
    }

    public void setBatsman(List<Batsman> batsman) {
        this.batsman = batsman;
    }

    public List<Bowler> getBowler() {
        return bowler;
    }

    public void setBowler(List<Bowler> bowler) {
        this.bowler = bowler;
    }
}
