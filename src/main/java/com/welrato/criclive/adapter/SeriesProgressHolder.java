/*
 * Holds the loading row of StatSeriesAdapter and exposes the ProgressWheel found by id progressBar
 * for the adapter to spin.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.welrato.criclive.R;

public class SeriesProgressHolder extends RecyclerView.ViewHolder{
	public ProgressWheel progressWheel;
	public SeriesProgressHolder(View view) {
		super(view);
		this.progressWheel = (ProgressWheel) view.findViewById(R.id.progressBar);
	}

}
