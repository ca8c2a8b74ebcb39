/*
 * Lists the player names of one team of a MiniScoreCard, chosen by the int passed at construction.
 * The player list is fetched through the scorecard on each count and bind rather than copied, so
 * the rows follow the scorecard's current lists. The loading flag turns the whole list into one
 * progress row.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.miniscore.MiniScoreCard;
import com.welrato.criclive.data.miniscore.Player;

import java.util.List;

/**
 * The players of team 1 or team 2 of a match, one name per row. While loading, the list is a single
 * progress row.
 */
public class TeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeLoading = 0;
    private final int viewTypePlayer = 1;
    private boolean loading = true;
    private MiniScoreCard scoreCard;
    /**
     * 1 selects team 1; any other value selects team 2.
     */
    private int team;

    public TeamAdapter(Context context, MiniScoreCard scoreCard, RecyclerView recyclerView, int team) {
        this.scoreCard = scoreCard;
        this.team = team;
    }

    /**
     * Example: a team value of 2, 0 or 3 all return getTeam2().getPlayers().
     */
    private List<Player> players() {
        return team == 1 ? scoreCard.getTeam1().getPlayers() : scoreCard.getTeam2().getPlayers();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypePlayer) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_text_row, parent, false);
            return new TextRowHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
        return new ProgressWheelHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (eHolder instanceof TextRowHolder) {
            ((TextRowHolder) eHolder).text.setText(players().get(position).getName());
        } else {
            ((ProgressWheelHolder) eHolder).progressWheel.spin();
        }
    }

    @Override
    public int getItemCount() {
        // Example: an 11-player team gives 11 rows once loading is false.
        return loading ? 1 : players().size();
    }

    @Override
    public int getItemViewType(int position) {
        return loading ? viewTypeLoading : viewTypePlayer;
    }

    /**
     * Only sets the flag. The caller must notify the adapter.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setEmptyState(boolean empty) {
        // Sets the same flag as setLoading, so true shows the progress row instead of an empty
        // team.
        this.loading = empty;
    }
}
