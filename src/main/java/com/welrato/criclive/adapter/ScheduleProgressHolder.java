/*
 * Holds the loading row of ScheduleMatchAdapter and exposes the ProgressWheel found by id
 * progressBar, so the adapter can start it spinning on bind.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.welrato.criclive.R;

public class ScheduleProgressHolder extends RecyclerView.ViewHolder {
    public ProgressWheel progressWheel;

    public ScheduleProgressHolder(View view) {
        super(view);
        this.progressWheel = (ProgressWheel) view
                .findViewById(R.id.progressBar);
    }

}
