/*
 * Holds one team's ranking row as six strings (id, name, matches, rank, points, rating) and lets
 * it cross Android component boundaries as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together.
 */
package com.welrato.criclive.data.ranking;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamCurrentRank implements Parcelable {

    private String id;
    private String name;
    private String matches;
    private String currentRank;
    private String currentPoints;
    private String currentRating;

    public TeamCurrentRank() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel wrote them. A Parcel keeps no field
     * names, so reordering only one side would put values into the wrong fields.
     */
    TeamCurrentRank(Parcel in) {
        id = in.readString();
        name = in.readString();
        matches = in.readString();
        currentRank = in.readString();
        currentPoints = in.readString();
        currentRating = in.readString();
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

    public String getMatches() {
        return matches;
    }

    public void setMatches(String matches) {
        this.matches = matches;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    public void setCurrentRank(String currentRank) {
        this.currentRank = currentRank;
    }

    public String getCurrentPoints() {
        return currentPoints;
    }

    public void setCurrentPoints(String currentPoints) {
        this.currentPoints = currentPoints;
    }

    public String getCurrentRating() {
        return currentRating;
    }

    public void setCurrentRating(String currentRating) {
        this.currentRating = currentRating;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and none of them is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor depends on. A field added here must be
        // read at the same position there.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(matches);
        dest.writeString(currentRank);
        dest.writeString(currentPoints);
        dest.writeString(currentRating);
    }

    /**
     * Android looks up the static CREATOR by name to rebuild single instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<TeamCurrentRank> CREATOR = new Creator<TeamCurrentRank>() {
        @Override
        public TeamCurrentRank createFromParcel(Parcel in) {
            return new TeamCurrentRank(in);
        }

        @Override
        public TeamCurrentRank[] newArray(int size) {
            return new TeamCurrentRank[size];
        }
    };
}
