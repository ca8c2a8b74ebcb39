/*
 * Renders a list of SeriesData as six-column ScoreRowHolder rows, position for position. The
 * header row is simply the list's first entry and gets no special handling. A single loading flag
 * replaces the whole list with one progress row. getItemCount and getItemViewType read that same
 * flag, so they agree on every position.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.seriesstats.SeriesData;

import java.util.List;

/**
 * One stat table: the list's first entry is the shared header row, then one row per entry, each
 * with up to six text columns. While loading, the list is a single progress row.
 */
public class StatDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeLoading = 0;
    private final int viewTypeData = 1;
    /**
     * Starts true: until setLoading(false), the table shows only the progress row.
     */
    private boolean loading = true;
    private Context context;
    private List<SeriesData> seriesData;
    private RecyclerView recyclerView;

    public StatDataAdapter(Context context, List<SeriesData> seriesData, RecyclerView recyclerView) {
        this.context = context;
        this.seriesData = seriesData;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeData) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_score_row, parent, false);
            return new ScoreRowHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
        return new ProgressWheelHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
        if (eHolder instanceof ScoreRowHolder) {
            ScoreRowHolder holder = (ScoreRowHolder) eHolder;
            // No offset: position 0 is the header entry and position 1 the first data entry. All
            // six columns are set on every bind, so a recycled row does not keep an earlier row's
            // column text.
            SeriesData data = seriesData.get(position);
            holder.text1.setText(data.getText1());
            holder.text2.setText(data.getText2());
            holder.text3.setText(data.getText3());
            holder.text4.setText(data.getText4());
            holder.text5.setText(data.getText5());
            holder.text6.setText(data.getText6());
        } else {
            ((ProgressWheelHolder) eHolder).progressWheel.spin();
        }
    }

    @Override
    public int getItemCount() {
        // Example: a header plus 10 entries gives 11 rows once loading is false, and 1 row while
        // it is true.
        return loading ? 1 : seriesData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return loading ? viewTypeLoading : viewTypeData;
    }

    /**
     * Only sets the flag. The caller must notify the adapter.
     */
    public void setLoading(boolean loading) {
        // This flag is the only switch between the progress row and the table.
        this.loading = loading;
    }
}
