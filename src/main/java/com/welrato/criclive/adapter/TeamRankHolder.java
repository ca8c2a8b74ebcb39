/*
 * Holds one row of the team ranking list: rank, matches, rating, country and points texts, the
 * flag image and the row's LinearLayout, all found once by id when the holder is created.
 * TeamRankingAdapter uses this same holder for both its header row and its team rows.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrato.criclive.R;

public class TeamRankHolder extends RecyclerView.ViewHolder {
    protected TextView rank, matches, rating, country, points;
    protected ImageView flag;
    protected LinearLayout layout;

    public TeamRankHolder(View view) {
        super(view);

        this.rank = (TextView) view.findViewById(R.id.tv_rank_country);
        this.matches = (TextView) view.findViewById(R.id.tv_matches);
        this.rating = (TextView) view.findViewById(R.id.tv_rating);
        this.country = (TextView) view.findViewById(R.id.tv_country);
        this.points = (TextView) view.findViewById(R.id.tv_points);
        this.flag = (ImageView) view.findViewById(R.id.img_country);
        this.layout = (LinearLayout) view.findViewById(R.id.layoutRankingTeam);
    }
}
