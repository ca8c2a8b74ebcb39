/*
 * Holds one scheduled match as eleven strings and makes it Parcelable so that Schedule can write
 * and read lists of it. The Parcel constructor and writeToParcel handle the same fields in the
 * same order, seriesid through result, and CREATOR builds instances from that layout.
 */
package com.welrato.criclive.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;

public class Matches implements Parcelable {

    /**
     * Every field stays the string it arrived as; nothing here parses dates, times or ids.
     */
    private String seriesid;
    private String desc;
    private String matchTypeId;
    private String team1;
    private String team2;
    private String strtdt;
    private String mnth_yr;
    private String dt;
    private String strttm;
    private String vnu;
    private String result;

    public Matches() {
    }

    /**
     * The field order here mirrors writeToParcel exactly. An added field has to go at the same
     * position in both, or every later value shifts into its neighbouring field.
     */
    Matches(Parcel in) {
        seriesid = in.readString();
        desc = in.readString();
        matchTypeId = in.readString();
        team1 = in.readString();
        team2 = in.readString();
        strtdt = in.readString();
        mnth_yr = in.readString();
        dt = in.readString();
        strttm = in.readString();
        vnu = in.readString();
        result = in.readString();
    }

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMatchTypeId() {
        return matchTypeId;
    }

    public void setMatchTypeId(String matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getStrtdt() {
        return strtdt;
    }

    public void setStrtdt(String strtdt) {
        this.strtdt = strtdt;
    }

    public String getMnth_yr() {
        return mnth_yr;
    }

    public void setMnth_yr(String mnth_yr) {
        this.mnth_yr = mnth_yr;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getStrttm() {
        return strttm;
    }

    public void setStrttm(String strttm) {
        this.strttm = strttm;
    }

    public String getVnu() {
        return vnu;
    }

    public void setVnu(String vnu) {
        this.vnu = vnu;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes through writeString, which accepts null and reads back as null, so a
        // match with missing fields survives the round trip.
        dest.writeString(seriesid);
        dest.writeString(desc);
        dest.writeString(matchTypeId);
        dest.writeString(team1);
        dest.writeString(team2);
        dest.writeString(strtdt);
        dest.writeString(mnth_yr);
        dest.writeString(dt);
        dest.writeString(strttm);
        dest.writeString(vnu);
        dest.writeString(result);
    }

    /**
     * Schedule's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild its
     * match list.
     */
    public static final Creator<Matches> CREATOR = new Creator<Matches>() {
        @Override
        public Matches createFromParcel(Parcel in) {
            return new Matches(in);
        }

        @Override
        public Matches[] newArray(int size) {
            return new Matches[size];
        }
    };
}
