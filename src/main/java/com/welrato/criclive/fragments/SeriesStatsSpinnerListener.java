package com.welrato.criclive.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.welrato.criclive.adapter.SeriesStatsAdapter;
import com.welrato.criclive.data.seriesstats.SeriesDetails;

class SeriesStatsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SeriesStatsFragment seriesStatsFragment;

    SeriesStatsSpinnerListener(SeriesStatsFragment seriesstatsfragment) {
        super();
        seriesStatsFragment = seriesstatsfragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        // Spinner position i indexes seriesDetails directly, so that list must follow the
        // spinner's order. The cast requires SeriesDetails elements.
        seriesStatsFragment.selectedSeries = (SeriesDetails)
                seriesStatsFragment.seriesDetails.get(i);
        // A new adapter is built for each selection, so stats from two series never mix.
        seriesStatsFragment.statTypeAdapter = new SeriesStatsAdapter(
                seriesStatsFragment.context,
                seriesStatsFragment.statTypes,
                seriesStatsFragment.statTypeList,
                seriesStatsFragment.selectedSeries);
        seriesStatsFragment.statTypeAdapter.setEmptyState(false);
        seriesStatsFragment.statTypeList.setAdapter(seriesStatsFragment.statTypeAdapter);
        seriesStatsFragment.statTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
