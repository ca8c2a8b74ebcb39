/*
 * A record-stat entry made of a header and a url, made Parcelable so it can travel in bundles
 * between screens. The Parcel constructor and writeToParcel handle the two fields in one shared
 * order.
 */
package com.welrato.criclive.data.records;

import android.os.Parcel;
import android.os.Parcelable;

public class Stat implements Parcelable {

    private String header;
    private String url;

    public Stat() {
    }

    /**
     * Reads header then url, the order writeToParcel writes them in; swapping either side alone
     * would swap the two values.
     */
    Stat(Parcel in) {
        header = in.readString();
        url = in.readString();
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeString(url);
    }

    public static final Creator<Stat> CREATOR = new Creator<Stat>() {
        @Override
        public Stat createFromParcel(Parcel in) {
            return new Stat(in);
        }

        @Override
        public Stat[] newArray(int size) {
            return new Stat[size];
        }
    };
}
