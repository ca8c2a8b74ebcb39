/*
 * Holds the running score: the batting side's id, score and overs, and the bowling side's id,
 * score and overs, each as text. It passes these six strings through a Parcel in field order and
 * reads them back in that same order.
 */
package com.welrato.criclive.data.miniscore;

import android.os.Parcel;
import android.os.Parcelable;

public class Miniscore implements Parcelable {

    /**
     * batteamid and bowlteamid are ids kept as text. Nothing here links them to a Team object, so
     * any lookup has to compare strings.
     */
    private String batteamid;
    private String batteamscore;
    /**
     * This field holds the batting side's overs; the bowling side's overs are kept separately in
     * bowlteamovers.
     */
    private String overs;
    private String bowlteamid;
    private String bowlteamscore;
    private String bowlteamovers;

    public Miniscore() {
    }

    /**
     * The six readString calls follow writeToParcel's order. A missing or extra call shifts every
     * later field.
     */
    Miniscore(Parcel in) {
        batteamid = in.readString();
        batteamscore = in.readString();
        overs = in.readString();
        bowlteamid = in.readString();
        bowlteamscore = in.readString();
        bowlteamovers = in.readString();
    }

    public String getBatteamid() {
        return batteamid;
    }

    public void setBatteamid(String batteamid) {
        this.batteamid = batteamid;
    }

    public String getBatteamscore() {
        return batteamscore;
    }

    public void setBatteamscore(String batteamscore) {
        this.batteamscore = batteamscore;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getBowlteamid() {
        return bowlteamid;
    }

    public void setBowlteamid(String bowlteamid) {
        this.bowlteamid = bowlteamid;
    }

    public String getBowlteamscore() {
        return bowlteamscore;
    }

    public void setBowlteamscore(String bowlteamscore) {
        this.bowlteamscore = bowlteamscore;
    }

    public String getBowlteamovers() {
        return bowlteamovers;
    }

    public void setBowlteamovers(String bowlteamovers) {
        this.bowlteamovers = bowlteamovers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(batteamid);
        dest.writeString(batteamscore);
        dest.writeString(overs);
        dest.writeString(bowlteamid);
        dest.writeString(bowlteamscore);
        dest.writeString(bowlteamovers);
    }

    public static final Creator<Miniscore> CREATOR = new Creator<Miniscore>() {
        @Override
        public Miniscore createFromParcel(Parcel in) {
            return new Miniscore(in);
        }

        @Override
        public Miniscore[] newArray(int size) {
            return new Miniscore[size];
        }
    };
}
