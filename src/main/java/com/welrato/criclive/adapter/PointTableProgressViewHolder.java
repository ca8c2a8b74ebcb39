/*
 * Wraps a progress-item row and keeps its wheel view, which the point-table adapter starts
 * spinning when it binds the loading row.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.welrato.criclive.R;

public class PointTableProgressViewHolder  extends RecyclerView.ViewHolder {

    public ProgressWheel progressWheel;

    public PointTableProgressViewHolder(View itemView) {
        super(itemView);
        progressWheel = (ProgressWheel)itemView.findViewById(R.id.progressBar);
    }

}
