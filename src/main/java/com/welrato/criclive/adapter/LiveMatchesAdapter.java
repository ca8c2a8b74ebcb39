/*
 * Binds each Matches entry to a LiveMatchHolder row and attaches a LiveMatchClickListener to every
 * row it creates. The context, list and RecyclerView fields are package-visible because the
 * listener reads them to resolve the tapped row and start the activity.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.livematches.Matches;

import java.util.List;

/**
 * One row per live match: description, teams and status. A tap opens the match.
 */
public class LiveMatchesAdapter extends RecyclerView.Adapter<LiveMatchHolder> {
    Context context;
    List<Matches> matches;
    RecyclerView recyclerView;

    public LiveMatchesAdapter(Context context, List<Matches> matches, RecyclerView recyclerView) {
        this.context = context;
        this.matches = matches;
        this.recyclerView = recyclerView;
    }

    @Override
    public LiveMatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_match, parent, false);
        // The listener is added once per created row, not on each bind, because it looks up the
        // position at tap time.
        view.setOnClickListener(new LiveMatchClickListener(this));
        return new LiveMatchHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveMatchHolder holder, int position) {
        Matches match = matches.get(position);
        holder.matchDesc.setText(match.getHeader().getMatch_desc());
        // Builds the teams text as team 1's name, " vs ", then team 2's name, for example "A vs
        // B".
        holder.teams.setText(match.getTeam1().getName() + " vs " + match.getTeam2().getName());
        holder.status.setText(match.getHeader().getStatus());
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}
