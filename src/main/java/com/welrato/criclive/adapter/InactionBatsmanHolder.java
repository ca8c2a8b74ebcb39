/*
 * Holds the views of one batsman row, found once by id in the constructor so that binding only
 * sets text and images. Each lookup is cast to its view type. tv_score must therefore be a
 * ScoreView in the layout, or construction throws ClassCastException.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrato.criclive.R;

/**
 * Batsman row of InactionAdapter, looked up once from view_inaction_batsman.
 */
public class InactionBatsmanHolder extends RecyclerView.ViewHolder {
    protected TextView playerName, balls, strikeRate, fours, sixes;
    /**
     * A ScoreView, so the runs can be set through setTitleText.
     */
    protected ScoreView score;
    protected ImageView playerImage;

    public InactionBatsmanHolder(View view) {
        super(view);
        this.playerImage = (ImageView) view.findViewById(R.id.img_player);
        this.playerName = (TextView) view.findViewById(R.id.tv_player);
        this.score = (ScoreView) view.findViewById(R.id.tv_score);
        this.balls = (TextView) view.findViewById(R.id.tv_balls);
        this.fours = (TextView) view.findViewById(R.id.tv_fours);
        this.sixes = (TextView) view.findViewById(R.id.tv_sixes);
        this.strikeRate = (TextView) view.findViewById(R.id.tv_sr);
    }
}
