package com.welrato.criclive.data.fullscore;

import com.welrato.criclive.data.miniscore.Header;
import com.welrato.criclive.data.miniscore.Player;

import java.util.List;

/**
 * A match's scorecard file. Batting and bowling rows name players by id; players gives the names.
 */
public class FullScoreCard {

    private Header header;
    private Innings innings;
    private List<Player> players;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public Innings getInnings() {
        return innings;
    }

    public void setInnings(Innings innings) {
        this.innings = innings;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void setPlayers(List<Player> players) {
        this.players = players;
    }
}
