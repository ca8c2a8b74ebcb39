/*
 * One batsman's row: id, short name, runs, balls faced, fours and sixes, all kept as text. It
 * appears both in the commentary card and in full scorecard innings. It travels in a Parcel by
 * writing its six strings in field order and reading them back in that same order.
 */
package com.welrato.criclive.data.miniscore;

import android.os.Parcel;
import android.os.Parcelable;

public class Batsman implements Parcelable {

    private String id;
    private String sName;
    /**
     * The stats are strings, so a value such as "45" is kept exactly as given. It must be parsed
     * before any sum or strike-rate calculation.
     */
    private String runs;
    private String ballsFaced;
    private String fours;
    private String sixes;

    public Batsman() {
    }

    /**
     * Each readString must line up with a writeString in writeToParcel. A new field has to be
     * added at the same position in both, or every later value shifts by one.
     */
    Batsman(Parcel in) {
        id = in.readString();
        sName = in.readString();
        runs = in.readString();
        ballsFaced = in.readString();
        fours = in.readString();
        sixes = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getsName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public void setBallsFaced(String ballsFaced) {
        this.ballsFaced = ballsFaced;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sName);
        dest.writeString(runs);
        dest.writeString(ballsFaced);
        dest.writeString(fours);
        dest.writeString(sixes);
    }

    public static final Creator<Batsman> CREATOR = new Creator<Batsman>() {
        @Override
        public Batsman createFromParcel(Parcel in) {
            return new Batsman(in);
        }

        @Override
        public Batsman[] newArray(int size) {
            return new Batsman[size];
        }
    };
}
