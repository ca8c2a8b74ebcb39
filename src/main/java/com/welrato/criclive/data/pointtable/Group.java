/*
 * Holds one team's row in a points table: its identity, match results, points, rate figures and
 * position in the table. It is a plain holder with no logic. The counts are ints, the run rate and
 * the for and against values are strings, and the quotient is a double.
 */
package com.welrato.criclive.data.pointtable;

public class Group {

    private int teamId;
    private String teamName;
    /**
     * The int counts start at 0 on a new instance. A count that is never set therefore reads as 0
     * and can't be told apart from a real zero.
     */
    private int played;
    private int won;
    private int lost;
    private int noresults;
    private int tie;
    private int pointsscored;
    /**
     * runrate stays text, so a value like "+0.512" keeps its sign and digits as given. Ordering
     * rows by it needs a parse first.
     */
    private String runrate;
    private int draw;
    private String forValue;
    private double quotient;
    private String againstValue;
    /**
     * pos is set by callers; nothing in this class derives it from the points or the quotient.
     */
    private int pos;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getPlayed() {
        return played;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public int getWon() {
        return won;
    }

    public void setWon(int won) {
        this.won = won;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public int getNoresults() {
        return noresults;
    }

    public void setNoresults(int noresults) {
        this.noresults = noresults;
    }

    public void setTie(int tie) {
        this.tie = tie;
    }

    public int getPointsscored() {
        return pointsscored;
    }

    public void setPointsscored(int pointsscored) {
        this.pointsscored = pointsscored;
    }

    public String getRunrate() {
        return runrate;
    }

    public void setRunrate(String runrate) {
        this.runrate = runrate;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public String getForValue() {
        return forValue;
    }

    public void setForValue(String forValue) {
        this.forValue = forValue;
    }

    public void setQuotient(double quotient) {
        this.quotient = quotient;
    }

    public void setAgainstValue(String againstValue) {
        this.againstValue = againstValue;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
