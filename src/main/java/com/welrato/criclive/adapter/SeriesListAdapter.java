/*
 * Lists series names in a RecyclerView, or one spinning progress row while loading. Each series
 * row gets a SeriesListClickListener, which reads this adapter's package-private context,
 * schedule, recycler view and series list to open that series' matches.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.schedule.Schedule;
import com.welrato.criclive.data.schedule.Series;

import java.util.List;

public class SeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeLoading = 0;
    private final int viewTypeSeries = 1;
    /**
     * Package-private so that SeriesListClickListener can read them when a row is clicked.
     */
    Context context;
    Schedule schedule;
    RecyclerView recyclerView;
    List<Series> seriesList;
    private boolean loading = true;

    public SeriesListAdapter(Context context, List<Series> seriesList,
                             RecyclerView recyclerView, Schedule schedule) {
        this.context = context;
        this.seriesList = seriesList;
        this.recyclerView = recyclerView;
        this.schedule = schedule;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == viewTypeSeries) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_series, parent, false);
            // The listener is attached once when the view is created, not on each bind; it finds
            // the row's position at click time, so a recycled view still opens the series it
            // currently shows.
            v.setOnClickListener(new SeriesListClickListener(this));
            vh = new SeriesHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.progress_item, parent, false);
            vh = new SeriesListProgressHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (eHolder instanceof SeriesHolder) {
            SeriesHolder holder = (SeriesHolder) eHolder;
            // The row position indexes seriesList directly, since there is no header row.
            holder.seriesName.setText(seriesList.get(position).getName());
        } else {
            SeriesListProgressHolder holder = (SeriesListProgressHolder) eHolder;
            holder.progressWheel.spin();
        }
    }

    /**
     * Only flips the flag; the caller must signal a data change before the list switches rows.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;

    }

    @Override
    public int getItemViewType(int position) {
        return (loading) ? viewTypeLoading : viewTypeSeries;
    }

    @Override
    public int getItemCount() {
        return (loading) ? 1 : seriesList.size();
    }

}
