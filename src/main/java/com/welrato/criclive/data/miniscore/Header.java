/*
 * Holds a commentary card's match header: state, type, description, match number and number of
 * innings, all as strings. FullScoreCard reuses this same class as its header. The five values go
 * through a Parcel in one fixed order, both when written and when read.
 */
package com.welrato.criclive.data.miniscore;

import android.os.Parcel;
import android.os.Parcelable;

public class Header implements Parcelable {

    private String mchState;
    private String type;
    private String mchDesc;
    private String mnum;
    /**
     * The innings count is text, so using it as a number needs a parse. Integer.parseInt throws
     * NumberFormatException on a null or empty value.
     */
    private String noOfIngs;

    public Header() {
    }

    /**
     * Reads mchState, type, mchDesc, mnum and noOfIngs in the order writeToParcel wrote them. Any
     * change must be made in both places.
     */
    Header(Parcel in) {
        mchState = in.readString();
        type = in.readString();
        mchDesc = in.readString();
        mnum = in.readString();
        noOfIngs = in.readString();
    }

    public String getMchState() {
        return mchState;
    }

    public void setMchState(String mchState) {
        this.mchState = mchState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMchDesc() {
        return mchDesc;
    }

    public void setMchDesc(String mchDesc) {
        this.mchDesc = mchDesc;
    }

    public String getMnum() {
        return mnum;
    }

    public void setMnum(String mnum) {
        this.mnum = mnum;
    }

    public String getNoOfIngs() {
        return noOfIngs;
    }

    public void setNoOfIngs(String noOfIngs) {
        this.noOfIngs = noOfIngs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mchState);
        dest.writeString(type);
        dest.writeString(mchDesc);
        dest.writeString(mnum);
        dest.writeString(noOfIngs);
    }

    public static final Creator<Header> CREATOR = new Creator<Header>() {
        @Override
        public Header createFromParcel(Parcel in) {
            return new Header(in);
        }

        @Override
        public Header[] newArray(int size) {
            return new Header[size];
        }
    };
}
