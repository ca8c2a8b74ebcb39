/*
 * Shows a list of series names in a RecyclerView, with a single spinning progress row while
 * loading is true. The caller flips the flag with setLoading. After that, each position maps one
 * to one onto seriesList, and every row is a clickable series row whose listener opens that
 * series' point table.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.pointtable.SeriesData;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible so that SeriesClickListener can read the context, list and recycler view
     * when a row is tapped.
     */
    Context context;
    List<SeriesData> seriesList;
    RecyclerView recyclerView;

    private final int TYPE_PROGRESS = 0;

    // view types

    private final int TYPE_SERIES = 1;

    private boolean loading = true;

    public SeriesAdapter(Context context,List<SeriesData> seriesList,RecyclerView recyclerView){
        this.context = context;
        this.seriesList = seriesList;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == TYPE_SERIES){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_series,parent,false);
            // Each created view gets its own listener, which looks up the position at click time,
            // so a recycled holder still opens the series it currently shows.
            view.setOnClickListener(new SeriesClickListener(this));

            viewHolder = new SeriesViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item,parent,false);
            viewHolder = new SeriesProgressViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof SeriesViewHolder){
            ((SeriesViewHolder)holder).seriesName.setText(seriesList.get(position).getSeriesName());
        }else {
            SeriesProgressViewHolder progressViewHolder = (SeriesProgressViewHolder)holder;
            progressViewHolder.progressWheel.spin();
        }
    }

    public void setLoading(boolean opt){
        loading = opt;
    }

    @Override
    public int getItemViewType(int position) {
        return loading ? TYPE_PROGRESS : TYPE_SERIES;
    }

    @Override
    public int getItemCount() {
        // Once loading ends, an empty list gives zero rows.
        return loading ? 1 : seriesList.size();
    }

}
