/*
 * Pairs a list of Series with a list of Matches and parcels both as typed lists, series first, so
 * the whole schedule can be passed in one bundle entry.
 */
package com.welrato.criclive.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Schedule implements Parcelable {

    private List<Series> series;
    private List<Matches> matches;

    public Schedule() {
    }

    Schedule(Parcel in) {
        // createTypedArrayList rebuilds each element through its class's CREATOR, in the same
        // series-then-matches order that writeTypedList used. A null list written there comes back
        // as null here.
        series = in.createTypedArrayList(Series.CREATOR);
        matches = in.createTypedArrayList(Matches.CREATOR);
    }

    public List<Series> getSeries() {
        return series;
    }

    public void setSeries(List<Series> series) {
        this.series = series;
    }

    public List<Matches> getMatches() {
        return matches;
    }

    public void setMatches(List<Matches> matches) {
        this.matches = matches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(series);
        dest.writeTypedList(matches);
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
