/*
 * Describes one live match and carries it through a Parcel: the series name, the data path, the
 * header and the two teams. The two strings go first, then the three nested parcelables, and the
 * Parcel constructor reads them back in that same order. The nested objects go through
 * writeParcelable and readParcelable, which record the class name so that each object can be
 * rebuilt by its own CREATOR.
 */
package com.welrato.criclive.data.livematches;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live match. data_path locates its commentary and scorecard files.
 */
public class Matches implements Parcelable {

    private String series_name;
    private String data_path;
    private Header header;
    private Team team1;
    private Team team2;

    public Matches() {
    }

    Matches(Parcel in) {
        series_name = in.readString();
        data_path = in.readString();
        // readParcelable needs a class loader that can see the nested class. Passing each class's
        // own loader lets Header and Team be found when the Parcel is read.
        header = in.readParcelable(Header.class.getClassLoader());
        team1 = in.readParcelable(Team.class.getClassLoader());
        team2 = in.readParcelable(Team.class.getClassLoader());
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getData_path() {
        return data_path;
    }

    public void setData_path(String data_path) {
        this.data_path = data_path;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Team getTeam1() {
        return team1;
    }

    public void setTeam1(Team team1) {
        this.team1 = team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public void setTeam2(Team team2) {
        this.team2 = team2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(series_name);
        dest.writeString(data_path);
        // The flags are passed on unchanged, so the nested objects are written under the same
        // conditions as this one.
        dest.writeParcelable(header, flags);
        dest.writeParcelable(team1, flags);
        dest.writeParcelable(team2, flags);
    }

    public static final Creator<Matches> CREATOR = new Creator<Matches>() {
        @Override
        public Matches createFromParcel(Parcel in) {
            return new Matches(in);
        }

        @Override
        public Matches[] newArray(int size) {
            return new Matches[size];
        }
    };
}
