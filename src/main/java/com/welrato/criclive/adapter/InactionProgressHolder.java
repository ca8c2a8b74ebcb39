/*
 * Holds the ProgressWheel of a loading row, found once by R.id.progressBar and cast. That view
 * must be a ProgressWheel, or construction throws ClassCastException.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.welrato.criclive.R;

/**
 * Loading row for InactionAdapter. progress_item must contain R.id.progressBar.
 */
public class InactionProgressHolder extends RecyclerView.ViewHolder {
    public ProgressWheel progressWheel;

    public InactionProgressHolder(View view) {
        super(view);
        this.progressWheel = (ProgressWheel) view.findViewById(R.id.progressBar);
    }
}
