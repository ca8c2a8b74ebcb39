/*
 * Holds the views of one player-ranking row: rank, average, name, country and points texts, a
 * country flag, a player photo and the row's LinearLayout. Each is found once by id in the
 * constructor, so a binding adapter can set them directly.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrato.criclive.R;

public class PlayerRankHolder extends RecyclerView.ViewHolder {
    protected TextView rank, average, playerName, country, points;
    protected ImageView countryFlag, playerImage;
    protected LinearLayout layout;

    public PlayerRankHolder(View view) {
        super(view);

        this.rank = (TextView) view.findViewById(R.id.tv_rank_player);
        this.average = (TextView) view.findViewById(R.id.tv_avg);
        this.playerName = (TextView) view.findViewById(R.id.tv_player);
        this.country = (TextView) view.findViewById(R.id.tv_country);
        this.points = (TextView) view.findViewById(R.id.tv_points);
        this.countryFlag = (ImageView) view.findViewById(R.id.img_country);
        this.playerImage = (ImageView) view.findViewById(R.id.img_player);
        this.layout = (LinearLayout) view.findViewById(R.id.layoutRankingPlayer);

    }
}
