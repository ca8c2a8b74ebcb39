/*
 * Wraps a progress-item row and keeps its wheel view, which the series adapter starts spinning
 * when it binds the single row shown while loading.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.welrato.criclive.R;

public class SeriesProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressWheel progressWheel;

    public SeriesProgressViewHolder(View itemView) {
        super(itemView);
        progressWheel = (ProgressWheel)itemView.findViewById(R.id.progressBar);
    }

}
