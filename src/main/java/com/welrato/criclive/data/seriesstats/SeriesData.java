/*
 * A Parcelable row for a series stats table, holding an id, an image string and six text columns
 * so it can be handed between screens in bundles. The Parcel constructor and writeToParcel walk
 * the eight fields in one order: id, img, then text1 to text6.
 */
package com.welrato.criclive.data.seriesstats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a stats table, up to six columns.
 */
public class SeriesData implements Parcelable {

    /**
     * id and img have only setters, yet they are still parcelled, so their values survive the
     * round trip even though no getter here reads them.
     */
    private String id;
    private String img;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;

    public SeriesData() {
    }

    /**
     * Reads the fields back in writeToParcel's order. Inserting a column means updating both
     * methods at the same position, or every later text value shifts by one.
     */
    SeriesData(Parcel in) {
        id = in.readString();
        img = in.readString();
        text1 = in.readString();
        text2 = in.readString();
        text3 = in.readString();
        text4 = in.readString();
        text5 = in.readString();
        text6 = in.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public String getText5() {
        return text5;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public String getText6() {
        return text6;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and img come first, ahead of the six text columns; the constructor expects exactly
        // this sequence.
        dest.writeString(id);
        dest.writeString(img);
        dest.writeString(text1);
        dest.writeString(text2);
        dest.writeString(text3);
        dest.writeString(text4);
        dest.writeString(text5);
        dest.writeString(text6);
    }

    /**
     * Android uses this static CREATOR to rebuild single rows and arrays of rows from a Parcel.
     */
    public static final Creator<SeriesData> CREATOR = new Creator<SeriesData>() {
        @Override
        public SeriesData createFromParcel(Parcel in) {
            return new SeriesData(in);
        }

        @Override
        public SeriesData[] newArray(int size) {
            return new SeriesData[size];
        }
    };
}
