/*
 * Holds the single title TextView of a section header row, found once by tv_title so that binding
 * only sets its text.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrato.criclive.R;

/**
 * "Batsman" or "Bowler" header row of InactionAdapter.
 */
public class InactionHeaderHolder extends RecyclerView.ViewHolder {
    protected TextView title;

    public InactionHeaderHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.tv_title);
    }
}
