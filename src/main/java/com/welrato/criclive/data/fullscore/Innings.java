/*
 * Gives the four innings of a match fixed slots, first through fourth, instead of a list. Any slot
 * that is never set stays null, as Java defaults it, so a reader should check each slot before
 * using it.
 */
package com.welrato.criclive.data.fullscore;

public class Innings {

    private Inning first;
    private Inning second;
    private Inning third;
    private Inning fourth;

    public Inning getFirst() {
        return first;
    }

    public void setFirst(Inning first) {
        this.first = first;
    }

    public Inning getSecond() {
        return second;
    }

    public void setSecond(Inning second) {
        this.second = second;
    }

    public Inning getThird() {
        return third;
    }

    public void setThird(Inning third) {
        this.third = third;
    }

    public Inning getFourth() {
        return fourth;
    }

    public void setFourth(Inning fourth) {
        this.fourth = fourth;
    }
}
