/*
 * Shows one row per StatType, using the type's header as the row text, and attaches a
 * StatTypeClickListener to each stat row it creates. The listener reads the package-visible
 * context, statTypes, recyclerView and series fields to find the tapped type and build the next
 * screen's extras. While loading is true the count is 1 and that row is a progress row.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.seriesstats.SeriesDetails;
import com.welrato.criclive.data.seriesstats.StatType;

import java.util.List;

/**
 * The stat types of the series-stats list; a tap opens that stat for the selected series. While
 * loading, the list is a single progress row.
 */
public class SeriesStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeLoading = 0;
    private final int viewTypeStat = 1;
    private boolean loading = true;
    /**
     * Package-visible so StatTypeClickListener can read them; series supplies the url prefix and
     * the name passed to the next screen.
     */
    Context context;
    List<StatType> statTypes;
    RecyclerView recyclerView;
    SeriesDetails series;

    public SeriesStatsAdapter(Context context, List<StatType> statTypes, RecyclerView recyclerView,
                              SeriesDetails series) {
        this.context = context;
        this.statTypes = statTypes;
        this.recyclerView = recyclerView;
        this.series = series;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeStat) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_series, parent, false);
            // Only stat rows get a listener, so the progress row does nothing when tapped.
            v.setOnClickListener(new StatTypeClickListener(this));
            return new StatSeriesHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
        return new ProgressWheelHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (eHolder instanceof StatSeriesHolder) {
            ((StatSeriesHolder) eHolder).seriesName.setText(statTypes.get(position).getHeader());
        } else {
            ((ProgressWheelHolder) eHolder).progressWheel.spin();
        }
    }

    @Override
    public int getItemCount() {
        // Loading overrides the list: the count is 1 even if statTypes already holds entries. An
        // empty list with loading false gives no rows at all.
        return loading ? 1 : statTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return loading ? viewTypeLoading : viewTypeStat;
    }

    /**
     * Only sets the flag. The caller must notify the adapter.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setEmptyState(boolean empty) {
        // Sets the same flag as setLoading, so true shows the progress row instead of an empty
        // list.
        this.loading = empty;
    }
}
