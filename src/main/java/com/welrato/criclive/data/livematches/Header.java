/*
 * Carries the header of one live-matches entry through a Parcel: its description, type and status
 * text. It is a different class from the Header in the miniscore package. Its fields are written
 * in the order match_desc, type, status.
 */
package com.welrato.criclive.data.livematches;

import android.os.Parcel;
import android.os.Parcelable;

public class Header implements Parcelable {

    private String match_desc;
    private String type;
    private String status;

    public Header() {
    }

    /**
     * The reads must follow writeToParcel's order exactly, because a Parcel stores values without
     * field names. Swapping two reads would put the status text into type.
     */
    Header(Parcel in) {
        match_desc = in.readString();
        type = in.readString();
        status = in.readString();
    }

    public String getMatch_desc() {
        return match_desc;
    }

    public void setMatch_desc(String match_desc) {
        this.match_desc = match_desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(match_desc);
        dest.writeString(type);
        dest.writeString(status);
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
