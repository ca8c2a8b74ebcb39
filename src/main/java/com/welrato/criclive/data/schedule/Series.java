/*
 * A series with an id, a name and a list of integer categories, made Parcelable so it can be used
 * inside Schedule.
 */
package com.welrato.criclive.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Series implements Parcelable {

    private String id;
    private String name;
    private List<Integer> srs_category;

    public Series() {
    }

    Series(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The categories go through the generic writeList/readArrayList pair, which tags each
        // element with its type. The Integer class loader is enough to read boxed integers back.
        srs_category = in.readArrayList(Integer.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getSrs_category() {
        return srs_category;
    }

    public void setSrs_category(List<Integer> srs_category) {
        this.srs_category = srs_category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // writeList must stay third so that it matches the reading order in the constructor.
        dest.writeList(srs_category);
    }

    public static final Creator<Series> CREATOR = new Creator<Series>() {
        @Override
        public Series createFromParcel(Parcel in) {
            return new Series(in);
        }

        @Override
        public Series[] newArray(int size) {
            return new Series[size];
        }
    };
}
