package com.welrato.criclive.adapter;

import android.content.Intent;
import android.view.View;

import com.welrato.criclive.SeriesStatsActivity;

/**
 * Opens SeriesStatsActivity for the tapped stat type of the selected series: its table is at the
 * series' url followed by the type.
 */
class StatTypeClickListener implements View.OnClickListener {

    final SeriesStatsAdapter adapter;

    StatTypeClickListener(SeriesStatsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = adapter.recyclerView.getChildAdapterPosition(v);
        Intent i = new Intent(adapter.context, SeriesStatsActivity.class);
        i.putExtra("url", adapter.series.getUrl() + adapter.statTypes.get(position).getType());
        i.putExtra("series_name", adapter.series.getSeriesName());
        i.putExtra("statType", adapter.statTypes.get(position).getHeader());
        adapter.context.startActivity(i);
    }
}
