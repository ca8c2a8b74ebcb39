/*
 * Opens ScheduleActivity for the clicked series. It passes the series name and the schedule's
 * matches whose series id equals that series' id, kept in schedule order.
 */
package com.welrato.criclive.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.welrato.criclive.ScheduleActivity;
import com.welrato.criclive.data.schedule.Matches;

import java.util.ArrayList;
import java.util.List;

class SeriesListClickListener implements View.OnClickListener {

    final SeriesListAdapter adapter;

    SeriesListClickListener(SeriesListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // Resolves the clicked view to its current adapter position, which indexes seriesList.
        int position = adapter.recyclerView.getChildAdapterPosition(v);
        List<Matches> fMatchList = adapter.schedule
                .getMatches();
        List<Matches> matchList = new ArrayList<>();
        // Keeps each match whose seriesid equals the series id exactly: for id "42", only matches
        // with seriesid "42" are passed on.
        for (int i = 0; i < fMatchList.size(); i++) {
            if (fMatchList.get(i)
                    .getSeriesid()
                    .equals(adapter.seriesList
                            .get(position)
                            .getId()))
                matchList.add(fMatchList.get(i));
        }

        Intent i = new Intent(adapter.context, ScheduleActivity.class);
        i.putExtra("seriesName",
                adapter.seriesList.get(position)
                        .getName());
        // matchList was created as an ArrayList, which is the type this extra takes.
        i.putParcelableArrayListExtra("matchList",
                (ArrayList<? extends Parcelable>) matchList);
        adapter.context.startActivity(i);
    }
}
