/*
 * Carries a match's commentary card through a Parcel: the match id, the nested header, score and
 * two teams, then the batsman, bowler and commentary lists. writeToParcel writes the id first,
 * then the four single objects with writeParcelable, then the three lists with writeTypedList. The
 * Parcel constructor reads them back in exactly that order, using each nested class's loader or
 * CREATOR. Commline comes from the overbyover package, so this card links the score data to the
 * commentary lines.
 */
package com.welrato.criclive.data.miniscore;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrato.criclive.data.overbyover.Commline;

import java.util.ArrayList;
import java.util.List;

/**
 * A match's commentary file: header, score, the teams, the batsmen and bowlers in action and the
 * latest commentary lines. A new card has an empty line list.
 */
public class MiniScoreCard implements Parcelable {

    private String matchId;
    private Header header;
    private Miniscore miniscore;
    private Team team1;
    private Team team2;
    private List<Batsman> batsman;
    private List<Bowler> bowler;
    /**
     * Only the no-argument constructor leaves the list empty. setCommlines stores whatever list it
     * is given, including null, and the Parcel constructor replaces the list with what it reads.
     */
    private List<Commline> commlines = new ArrayList<>();

    public MiniScoreCard() {
    }

    MiniScoreCard(Parcel in) {
        matchId = in.readString();
        // Single objects use readParcelable with their class's own loader, while lists use
        // createTypedArrayList with a CREATOR. Each read must use the same form as its matching
        // write.
        header = in.readParcelable(Header.class.getClassLoader());
        miniscore = in.readParcelable(Miniscore.class.getClassLoader());
        team1 = in.readParcelable(Team.class.getClassLoader());
        team2 = in.readParcelable(Team.class.getClassLoader());
        batsman = in.createTypedArrayList(Batsman.CREATOR);
        bowler = in.createTypedArrayList(Bowler.CREATOR);
        // A list that was written as null comes back null here, not empty, so the default empty
        // list does not survive a round trip of a null value.
        commlines = in.createTypedArrayList(Commline.CREATOR);
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Miniscore getMiniscore() {
        return miniscore;
    }

    public void setMiniscore(Miniscore miniscore) {
        this.miniscore = miniscore;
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

    public List<Batsman> getBatsman() {
        return batsman;
    }

    public void setBatsman(List<Batsman> batsman) {
        this.batsman = batsman;
    }

    public List<Bowler> getBowler() {
        return bowler;
    }

    public void setBowler(List<Bowler> bowler) {
        this.bowler = bowler;
    }

    public List<Commline> getCommlines() {
        return commlines;
    }

    public void setCommlines(List<Commline> commlines) {
        this.commlines = commlines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchId);
        dest.writeParcelable(header, flags);
        dest.writeParcelable(miniscore, flags);
        dest.writeParcelable(team1, flags);
        dest.writeParcelable(team2, flags);
        dest.writeTypedList(batsman);
        dest.writeTypedList(bowler);
        dest.writeTypedList(commlines);
    }

    public static final Creator<MiniScoreCard> CREATOR = new Creator<MiniScoreCard>() {
        @Override
        public MiniScoreCard createFromParcel(Parcel in) {
            return new MiniScoreCard(in);
        }

        @Override
        public MiniScoreCard[] newArray(int size) {
            return new MiniScoreCard[size];
        }
    };
}
