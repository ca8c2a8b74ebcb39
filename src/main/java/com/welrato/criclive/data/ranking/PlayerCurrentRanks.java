/*
 * Holds one player's line in a ranking table: id, name, country, country id, current rank and
 * current rating, all as strings. It carries these six values through a Parcel. They are written
 * in field order and read back in that order by the package-private constructor that CREATOR
 * calls.
 */
package com.welrato.criclive.data.ranking;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerCurrentRanks implements Parcelable {

    private String id;
    private String name;
    private String country;
    private String countryId;
    /**
     * Rank and rating are text, so sorting a list by them compares strings. For example, "10"
     * sorts before "9" unless each value is parsed first.
     */
    private String currentRank;
    private String currentRating;

    public PlayerCurrentRanks() {
    }

    /**
     * Each read lines up with one write in writeToParcel. country and countryId sit next to each
     * other, so swapping them in only one place would swap them after the round trip.
     */
    PlayerCurrentRanks(Parcel in) {
        id = in.readString();
        name = in.readString();
        country = in.readString();
        countryId = in.readString();
        currentRank = in.readString();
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    public void setCurrentRank(String currentRank) {
        this.currentRank = currentRank;
    }

    public String getCurrentRating() {
        return currentRating;
    }

    public void setCurrentRating(String currentRating) {
        this.currentRating = currentRating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(country);
        dest.writeString(countryId);
        dest.writeString(currentRank);
        dest.writeString(currentRating);
    }

    public static final Creator<PlayerCurrentRanks> CREATOR = new Creator<PlayerCurrentRanks>() {
        @Override
        public PlayerCurrentRanks createFromParcel(Parcel in) {
            return new PlayerCurrentRanks(in);
        }

        @Override
        public PlayerCurrentRanks[] newArray(int size) {
            return new PlayerCurrentRanks[size];
        }
    };
}
