/*
 * Holds the text view of one series row, which the series adapter fills with that series' name
 * when binding.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrato.criclive.R;

public class SeriesViewHolder extends RecyclerView.ViewHolder {
    protected TextView seriesName;
    public SeriesViewHolder(View itemView) {
        super(itemView);
        seriesName = (TextView)itemView.findViewById(R.id.seriesName);
    }
}
