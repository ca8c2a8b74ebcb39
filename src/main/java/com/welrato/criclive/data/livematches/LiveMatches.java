/*
 * Wraps the list of live matches so it can travel in a Parcel as one object. The list is written
 * with writeTypedList and read back with createTypedArrayList(Matches.CREATOR), which rebuilds
 * each entry through Matches' own parcel code.
 */
package com.welrato.criclive.data.livematches;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The live-matches list: what the splash passes to MainActivity under "liveMatches".
 */
public class LiveMatches implements Parcelable {

    private List<Matches> matches;

    public LiveMatches() {
    }

    LiveMatches(Parcel in) {
        // A list that was null when written comes back as null here, not as an empty list.
        matches = in.createTypedArrayList(Matches.CREATOR);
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
        dest.writeTypedList(matches);
    }

    public static final Creator<LiveMatches> CREATOR = new Creator<LiveMatches>() {
        @Override
        public LiveMatches createFromParcel(Parcel in) {
            return new LiveMatches(in);
        }

        @Override
        public LiveMatches[] newArray(int size) {
            return new LiveMatches[size];
        }
    };
}
