/*
 * Looks up, once per inflated row, the seven column text views and the layout of a points-table
 * row, so the adapter can fill them on each bind. The point-table adapter uses this one holder
 * type for group titles, column headers and team rows alike, and switches the column visibility,
 * text size and colors between them.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrato.criclive.R;

public class PointDataViewHolder extends RecyclerView.ViewHolder {

    protected TextView teamName;
    protected TextView played;
    protected TextView won;
    protected TextView lost;
    protected TextView noResults;
    protected TextView pointsScored;
    protected TextView runRate;
    protected LinearLayout dataLayout;


    public PointDataViewHolder(View itemView) {
        super(itemView);

        teamName = (TextView) itemView.findViewById(R.id.tv_teams);
        played = (TextView) itemView.findViewById(R.id.tv_p);
        won = (TextView) itemView.findViewById(R.id.tv_w);
        lost = (TextView) itemView.findViewById(R.id.tv_l);
        noResults = (TextView) itemView.findViewById(R.id.tv_nr);
        pointsScored = (TextView) itemView.findViewById(R.id.tv_pts);
        runRate = (TextView) itemView.findViewById(R.id.tv_nrr);
        dataLayout = (LinearLayout) itemView.findViewById(R.id.layoutpointdata);

    }

}
