/*
 * Holds the text and flag views of one scheduled-match row, each looked up once by id when the
 * holder is created, so ScheduleMatchAdapter can fill them on every bind without searching the
 * view tree again.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrato.criclive.R;

public class MatchHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are protected, so adapters in the same package read them directly.
     */
    protected TextView date, venue, team1Name, team2Name, time, matchType;
    protected ImageView team1Flag, team2Flag;

    public MatchHolder(View view) {
        super(view);

        this.date = (TextView) view.findViewById(R.id.tv_date);
        this.time = (TextView) view.findViewById(R.id.tv_time);
        this.team1Name = (TextView) view.findViewById(R.id.tv_team1);
        this.team2Name = (TextView) view.findViewById(R.id.tv_team2);
        this.venue = (TextView) view.findViewById(R.id.tv_venue);
        this.matchType = (TextView) view.findViewById(R.id.matchtype);
        this.team1Flag = (ImageView) view
                .findViewById(R.id.flag_team1);
        this.team2Flag = (ImageView) view
                .findViewById(R.id.flag_team2);

    }
}
