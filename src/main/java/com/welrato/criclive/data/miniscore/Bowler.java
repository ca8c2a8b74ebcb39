/*
 * One bowler's row: id, short name, overs, maidens, runs conceded and wickets, all held as text.
 * Like Batsman, it is shared by the commentary card and full scorecard innings. It parcels its six
 * strings in field order and reads them back in that same order.
 */
package com.welrato.criclive.data.miniscore;

import android.os.Parcel;
import android.os.Parcelable;

public class Bowler implements Parcelable {

    private String id;
    private String sName;
    /**
     * Overs stay a string, so a value like "4.3" is kept exactly as given and is never turned into
     * a number here.
     */
    private String ovrs;
    private String mdns;
    private String runs;
    private String wkts;

    public Bowler() {
    }

    /**
     * The read order here must match the write order in writeToParcel one to one, because the
     * Parcel stores only values. Swapping runs and wkts in just one of the two places would swap
     * them on the receiving side.
     */
    Bowler(Parcel in) {
        id = in.readString();
        sName = in.readString();
        ovrs = in.readString();
        mdns = in.readString();
        runs = in.readString();
        wkts = in.readString();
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

    public String getOvrs() {
        return ovrs;
    }

    public void setOvrs(String ovrs) {
        this.ovrs = ovrs;
    }

    public String getMdns() {
        return mdns;
    }

    public void setMdns(String mdns) {
        this.mdns = mdns;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWkts() {
        return wkts;
    }

    public void setWkts(String wkts) {
        this.wkts = wkts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sName);
        dest.writeString(ovrs);
        dest.writeString(mdns);
        dest.writeString(runs);
        dest.writeString(wkts);
    }

    public static final Creator<Bowler> CREATOR = new Creator<Bowler>() {
        @Override
        public Bowler createFromParcel(Parcel in) {
            return new Bowler(in);
        }

        @Override
        public Bowler[] newArray(int size) {
            return new Bowler[size];
        }
    };
}
