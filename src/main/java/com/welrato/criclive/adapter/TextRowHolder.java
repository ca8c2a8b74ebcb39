package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrato.criclive.R;

/**
 * One line of text (a commentary line or a player's name). view_text_row must contain R.id.tv_text.
 */
public class TextRowHolder extends RecyclerView.ViewHolder {
    protected TextView text;

    public TextRowHolder(View view) {
        super(view);
        this.text = (TextView) view.findViewById(R.id.tv_text);
    }
}
