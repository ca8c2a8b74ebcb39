/*
 * Keeps a separate Ranks for each of three formats. Ranking holds two of these, one for teams and
 * one for players, and any format that is never set stays null.
 */
package com.welrato.criclive.data.ranking;

/**
 * The TEST, ODI and T20 tables of one ranking kind.
 */
public class Formats {

    private Ranks TEST;
    private Ranks ODI;
    private Ranks T20;

    public Ranks getTEST() {
        return TEST;
    }

    public void setTEST(Ranks TEST) {
        this.TEST = TEST;
    }

    public Ranks getODI() {
        return ODI;
    }

    public void setODI(Ranks ODI) {
        this.ODI = ODI;
    }

    public Ranks getT20() {
        return T20;
    }

    public void setT20(Ranks T20) {
        this.T20 = T20;
    }
}
