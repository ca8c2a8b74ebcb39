/*
 * Wraps a progress row layout and exposes its ProgressWheel, found by id progressBar, so a binder
 * can call spin() on it.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.welrato.criclive.R;

public class ProgressWheelHolder extends RecyclerView.ViewHolder{
	public ProgressWheel progressWheel;
	public ProgressWheelHolder(View view) {
		super(view);
		this.progressWheel = (ProgressWheel) view.findViewById(R.id.progressBar);
	}

}
