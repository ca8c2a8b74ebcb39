package com.welrato.criclive.data.overbyover;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One commentary line: a ball, an over's end or a text of the full commentary (ovr may be
 * empty), or one over of the mini commentary (ovr, what each ball gave in comm, the score after it).
 */
public class Commline implements Parcelable {

    private String ovr;
    private String comm;
    private String score;

    public Commline() {
    }

    Commline(Parcel in) {
        ovr = in.readString();
        comm = in.readString();
        score = in.readString();
    }

    public String getOvr() {
        return ovr;
    }

    public void setOvr(String ovr) {
        this.ovr = ovr;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ovr);
        dest.writeString(comm);
        dest.writeString(score);
    }

    public static final Creator<Commline> CREATOR = new Creator<Commline>() {
        @Override
        public Commline createFromParcel(Parcel in) {
            return new Commline(in);
        }

        @Override
        public Commline[] newArray(int size) {
            return new Commline[size];
        }
    };
}
