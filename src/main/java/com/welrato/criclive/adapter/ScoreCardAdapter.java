/*
 * Flattens one Inning into a single list: row 0 is the batting header, then each batsman, then the
 * bowling header, then each bowler. ScoreRowHolder draws every row with five columns. Batsman and
 * bowler rows turn player ids into names by searching the players list. The loading flag turns the
 * whole list into one progress row, and getItemCount, getItemViewType and onBindViewHolder must
 * agree on this layout.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.fullscore.Inning;
import com.welrato.criclive.data.miniscore.Batsman;
import com.welrato.criclive.data.miniscore.Bowler;
import com.welrato.criclive.data.miniscore.Player;

import java.util.List;

/**
 * One innings of the scorecard: a batting header, the batsmen, a bowling header, the bowlers. Rows
 * name players by id, and the names come from the scorecard's players. While loading, the list is
 * a single progress row.
 */
public class ScoreCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeLoading = 0;
    private final int viewTypeRow = 1;
    /**
     * Starts true, so the list is one progress row until setLoading(false) or
     * setEmptyState(false).
     */
    private boolean loading = true;
    private Inning inning;
    private List<Player> players;

    public ScoreCardAdapter(Context context, Inning inning, RecyclerView recyclerView, List<Player> players) {
        this.inning = inning;
        this.players = players;
    }

    /**
     * Searches the list in order and returns the first matching name. When no id matches it
     * returns the id itself, so an unknown player still shows something. Each bound row scans the
     * list once.
     */
    private String playerName(String id) {
        for (Player player : players) {
            if (player.getId().equals(id)) {
                return player.getName();
            }
        }
        return id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeRow) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_score_row, parent, false);
            return new ScoreRowHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
        return new ProgressWheelHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (!(eHolder instanceof ScoreRowHolder)) {
            ((ProgressWheelHolder) eHolder).progressWheel.spin();
            return;
        }
        ScoreRowHolder holder = (ScoreRowHolder) eHolder;
        // Example with 4 batsmen and 3 bowlers: positions 1 to 4 are batsmen, 5 is the bowling
        // header, and 6 to 8 are bowlers 0 to 2.
        int batsmen = inning.getBatsman().size();
        // Row 0 and row batsmen + 1 are the two headers.
        if (position == 0) {
            setRow(holder, "Batsman", "R", "B", "4s", "6s");
        } else if (position <= batsmen) {
            Batsman batsman = inning.getBatsman().get(position - 1);
            setRow(holder, playerName(batsman.getId()), batsman.getRuns(), batsman.getBallsFaced(),
                    batsman.getFours(), batsman.getSixes());
        } else if (position == batsmen + 1) {
            setRow(holder, "Bowler", "O", "M", "R", "W");
        } else {
            // Subtracts the batsmen and both headers: position 6 with 4 batsmen gives bowler 6 - 4
            // - 2 = 0.
            Bowler bowler = inning.getBowler().get(position - batsmen - 2);
            setRow(holder, playerName(bowler.getId()), bowler.getOvrs(), bowler.getMdns(),
                    bowler.getRuns(), bowler.getWkts());
        }
    }

    private void setRow(ScoreRowHolder holder, String name, String c2, String c3, String c4, String c5) {
        holder.text1.setText(name);
        holder.text2.setText(c2);
        holder.text3.setText(c3);
        holder.text4.setText(c4);
        holder.text5.setText(c5);
    }

    @Override
    public int getItemCount() {
        // The two headers add 2, so 4 batsmen and 3 bowlers give 4 + 3 + 2 = 9 rows.
        return loading ? 1 : inning.getBatsman().size() + inning.getBowler().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers and players share one view type when not loading, and differ only in the text
        // setRow writes.
        return loading ? viewTypeLoading : viewTypeRow;
    }

    /**
     * Only sets the flag. The caller must notify the adapter.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setEmptyState(boolean empty) {
        this.loading = empty;
    }
}
