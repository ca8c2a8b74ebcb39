/*
 * Holds a team on the commentary card and carries it through a Parcel: its id, its name and its
 * list of players. The two strings go first and the player list last. The list is written with
 * writeTypedList and rebuilt with createTypedArrayList(Player.CREATOR), so each Player is read by
 * its own parcel code.
 */
package com.welrato.criclive.data.miniscore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Team implements Parcelable {

    private String id;
    private String name;
    private List<Player> players;

    public Team() {
    }

    Team(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A players list that was null when written reads back as null, not as an empty list.
        players = in.createTypedArrayList(Player.CREATOR);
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

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(players);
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
