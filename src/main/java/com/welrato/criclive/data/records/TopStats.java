/*
 * Groups three lists of Stat entries for batting, bowling and fastest records under one object.
 * None of the lists is created here, so each getter returns null until its setter has run.
 */
package com.welrato.criclive.data.records;

import java.util.List;

public class TopStats {

    private List<Stat> battingStats;
    private List<Stat> bowlingStats;
    private List<Stat> fastestStats;

    public List<Stat> getBattingStats() {
        return battingStats;
    }

    public void setBattingStats(List<Stat> battingStats) {
        this.battingStats = battingStats;
    }

    public List<Stat> getBowlingStats() {
        return bowlingStats;
    }

    public void setBowlingStats(List<Stat> bowlingStats) {
        this.bowlingStats = bowlingStats;
    }

    public List<Stat> getFastestStats() {
        return fastestStats;
    }

    public void setFastestStats(List<Stat> fastestStats) {
        this.fastestStats = fastestStats;
    }
}
