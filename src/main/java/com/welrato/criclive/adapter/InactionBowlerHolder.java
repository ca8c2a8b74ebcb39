/*
 * Holds the views of one bowler row, found once by id in the constructor so that binding only sets
 * text and images. Each lookup is cast to its view type. tv_score must therefore be a ScoreView in
 * the layout, or construction throws ClassCastException.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrato.criclive.R;

/**
 * Bowler row of InactionAdapter, looked up once from view_inaction_bowler.
 */
public class InactionBowlerHolder extends RecyclerView.ViewHolder {
    protected TextView playerName, overs, maidens, wickets, economy;
    /**
     * A ScoreView, so the bowler's score can be set through setTitleText.
     */
    protected ScoreView score;
    protected ImageView playerImage;

    public InactionBowlerHolder(View view) {
        super(view);
        this.playerImage = (ImageView) view.findViewById(R.id.img_player);
        this.playerName = (TextView) view.findViewById(R.id.tv_player);
        this.score = (ScoreView) view.findViewById(R.id.tv_score);
        this.overs = (TextView) view.findViewById(R.id.tv_overs);
        this.maidens = (TextView) view.findViewById(R.id.tv_maidens);
        this.wickets = (TextView) view.findViewById(R.id.tv_wickets);
        this.economy = (TextView) view.findViewById(R.id.tv_economy);
    }
}
