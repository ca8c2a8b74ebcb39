/*
 * Rebuilds the series stats list when a series is picked in the spinner. The series at that
 * position in seriesDetails becomes selectedSeries, and a new SeriesStatsAdapter over the
 * fragment's statTypes for that series replaces the one on statTypeList.
 */
package com.welrato.criclive.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.welrato.criclive.adapter.SeriesStatsAdapter;

class SeriesStatsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SeriesStatsFragment seriesStatsFragment;

    SeriesStatsSpinnerListener(SeriesStatsFragment seriesStatsFragment) {
        super();
        this.seriesStatsFragment = seriesStatsFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position indexes seriesDetails directly, so that list must follow the
        // spinner's order.
        seriesStatsFragment.selectedSeries = seriesStatsFragment.seriesDetails.get(position);
        // Reached only when get succeeds, since a position beyond seriesDetails throws
        // IndexOutOfBoundsException and no adapter is built. statTypeList is passed to the
        // constructor and also receives the adapter below.
        seriesStatsFragment.statTypeAdapter = new SeriesStatsAdapter(
                seriesStatsFragment.context,
                seriesStatsFragment.statTypes,
                seriesStatsFragment.statTypeList,
                seriesStatsFragment.selectedSeries);
        seriesStatsFragment.statTypeAdapter.setEmptyState(false);
        seriesStatsFragment.statTypeList.setAdapter(seriesStatsFragment.statTypeAdapter);
        seriesStatsFragment.statTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves selectedSeries and the current adapter as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
