/*
 * Holds the three text views of a live-match row (description, teams, status), found once by id so
 * that LiveMatchesAdapter only sets their text.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrato.criclive.R;

/**
 * Row of LiveMatchesAdapter, looked up once from view_live_match.
 */
public class LiveMatchHolder extends RecyclerView.ViewHolder {
    protected TextView matchDesc, teams, status;

    public LiveMatchHolder(View view) {
        super(view);
        this.matchDesc = (TextView) view.findViewById(R.id.tv_match_desc);
        this.teams = (TextView) view.findViewById(R.id.tv_teams);
        this.status = (TextView) view.findViewById(R.id.tv_status);
    }
}
