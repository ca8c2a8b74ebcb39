/*
 * Holds one stat row of StatSeriesAdapter, keeping the seriesName TextView that is found once by
 * id.
 */
package com.welrato.criclive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrato.criclive.R;

public class StatSeriesHolder extends RecyclerView.ViewHolder{
	protected TextView seriesName;
	public StatSeriesHolder(View view) {
		super(view);
		this.seriesName=(TextView) view.findViewById(R.id.seriesName);
	}

}
