/*
 * Opens SeriesStatsActivity for the clicked stat row, passing its URL, an empty series name and
 * its header as the stat type.
 */
package com.welrato.criclive.adapter;

import android.content.Intent;
import android.view.View;

import com.welrato.criclive.SeriesStatsActivity;

class StatClickListener implements View.OnClickListener {

	final StatSeriesAdapter adapter;

	StatClickListener(StatSeriesAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		int position = adapter.recyclerView.getChildAdapterPosition(v);
		Intent i = new Intent(adapter.context, SeriesStatsActivity.class);
		// Appends the overall-seasons path, so a stat URL "U" is sent as "U/overallseasons/all".
		i.putExtra("url", adapter.stats.get(position).getUrl()+"/overallseasons/all");
		i.putExtra("series_name", "");
		i.putExtra("statType", adapter.stats.get(position).getHeader());
		adapter.context.startActivity(i);

	}

}
