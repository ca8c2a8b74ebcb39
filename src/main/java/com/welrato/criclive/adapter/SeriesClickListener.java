/*
 * Opens the point-table screen for a tapped series row. It reads the adapter's package-visible
 * list, context and recycler view, maps the tapped view back to its adapter position, and passes
 * that series' url and name as extras.
 */
package com.welrato.criclive.adapter;

import android.content.Intent;
import android.view.View;

import com.welrato.criclive.PointTableActivity;

class SeriesClickListener implements View.OnClickListener  {

    final SeriesAdapter adapter;

    SeriesClickListener(SeriesAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = adapter.recyclerView.getChildAdapterPosition(view);
        Intent i = new Intent(adapter.context, PointTableActivity.class);
        i.putExtra("url",adapter.seriesList.get(position).getUrl());
        i.putExtra("seriesName",adapter.seriesList.get(position).getSeriesName());
        adapter.context.startActivity(i);

    }
}
