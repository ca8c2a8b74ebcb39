/*
 * Lists stat headers in a RecyclerView, or one spinning progress row while loading. Stat rows
 * reuse the series row layout, and each gets a StatClickListener, which reads the package-private
 * context, stats list and recycler view to open the clicked stat.
 */
package com.welrato.criclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrato.criclive.R;
import com.welrato.criclive.data.records.Stat;

import java.util.List;

public class StatSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private final int viewTypeLoading = 0;
	private final int viewTypeSeries = 1;

	private boolean loading = true;
	/**
	 * Package-private so that StatClickListener can reach them.
	 */
	Context context;
	List<Stat> stats;
	RecyclerView recyclerView;
	public StatSeriesAdapter(Context context, List<Stat> stats,
			RecyclerView recyclerView) {
		this.context = context;
		this.stats = stats;
		this.recyclerView = recyclerView;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh;
		if (viewType == viewTypeSeries) {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.view_series, parent, false);
			// Attached once for each created view; the listener looks up the row's position when
			// clicked, so recycling does not tie it to a stale stat.
			v.setOnClickListener(new StatClickListener(this));
			vh = new StatSeriesHolder(v);
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.progress_item, parent, false);
			vh = new SeriesProgressHolder(v);
		}

		return vh;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder eHolder, int position) {
		if (eHolder instanceof StatSeriesHolder) {
			StatSeriesHolder holder = (StatSeriesHolder) eHolder;
			holder.seriesName.setText(stats.get(position).getHeader());
		} else {
			SeriesProgressHolder holder = (SeriesProgressHolder) eHolder;
			holder.progressWheel.spin();
		}
	}
	/**
	 * Only flips the flag; the caller must signal a data change before the rows switch.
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
		int count;
		if (loading) {
			count = 1;
		} else {
			count  = stats.size();
		}
		return count;
	}

}
