/*
 * Holds a team's display name for the live-matches list and carries it through a Parcel as a
 * single string. It is a different class from the Team in the miniscore package, which also has an
 * id and a player list.
 */
package com.welrato.criclive.data.livematches;

import android.os.Parcel;
import android.os.Parcelable;

public class Team implements Parcelable {

    private String name;

    public Team() {
    }

    Team(Parcel in) {
        name = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
