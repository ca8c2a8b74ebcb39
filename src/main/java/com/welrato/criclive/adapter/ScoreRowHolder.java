package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrato.criclive.R;

/**
 * A row of up to six text columns, the first one wide (scorecard and stat tables).
 */
public class ScoreRowHolder extends RecyclerView.ViewHolder {
    protected TextView text1, text2, text3, text4, text5, text6;

    public ScoreRowHolder(View view) {
        super(view);
        this.text1 = (TextView) view.findViewById(R.id.tv_col1);
        this.text2 = (TextView) view.findViewById(R.id.tv_col2);
        this.text3 = (TextView) view.findViewById(R.id.tv_col3);
        this.text4 = (TextView) view.findViewById(R.id.tv_col4);
        this.text5 = (TextView) view.findViewById(R.id.tv_col5);
        this.text6 = (TextView) view.findViewById(R.id.tv_col6);
    }
}
